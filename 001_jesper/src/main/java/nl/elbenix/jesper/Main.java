/*
 * Sets up ten configurable message lines when the plugin is enabled and sends them, with color
 * codes translated, to whoever runs the news or updates command without arguments.
 */
package nl.elbenix.jesper;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onEnable() {
        getConfig().addDefault("Line1", "");
        getConfig().addDefault("Line2", "");
        getConfig().addDefault("Line3", "");
        getConfig().addDefault("Line4", "");
        getConfig().addDefault("Line5", "&c&lPlease add a message in the config.yml");
        getConfig().addDefault("Line6", "");
        getConfig().addDefault("Line7", "");
        getConfig().addDefault("Line8", "");
        getConfig().addDefault("Line9", "");
        getConfig().addDefault("Line10", "");
        // copyDefaults(true) merges these defaults into the loaded config, so saveConfig writes
        // any missing LineN keys without overwriting values already set.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (cmd.getName().equalsIgnoreCase("news") || cmd.getName().equalsIgnoreCase("updates")) {
    		// Only the bare command prints; any argument leads to the else branch, which sends
    		// nothing.
    		if (args.length == 0) {
    			// Codes such as "&c&l" become color and bold; an empty line still sends a blank
    			// chat line.
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line1")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line2")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line3")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line4")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line5")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line6")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line7")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line8")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line9")));
    			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Line10")));
    			return true;
    		}
    		else {
				return true;
    		}
    	}
    	// Returning true for every command means Bukkit never shows the usage message.
    	return true;
	} 
}
