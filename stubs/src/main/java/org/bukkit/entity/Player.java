// Stand-in for the Bukkit API (see README.md).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
