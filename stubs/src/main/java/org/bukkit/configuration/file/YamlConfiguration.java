// Stand-in for the Bukkit API (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class YamlConfiguration extends FileConfiguration {
	/** Empty when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				config.load(file);
			}
		} catch (IOException e) {
			// Unlike Bukkit, which also logs malformed YAML, that error escapes here.
			Logger.getLogger("Minecraft").severe("Could not load " + file + ": " + e);
		}
		return config;
	}
}
