/*
 * Binds a FileConfiguration to one YAML file in a plug-in's data folder. setup must run first: it
 * loads the file, or writes an empty one when the file is absent. saveData and reloadData then
 * write or reread that same file, logging an IOException rather than throwing it.
 */
package nl.elbenix.jesper;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the news lines in config.yml in the plug-in's data folder.
 */
public class Data {

	/**
	 * Shared holder for config.yml; getData gives null until setup has run.
	 */
	private static Data instance = new Data("config.yml");

	private Logger log = Logger.getLogger("Minecraft");
	private final String fileName;
	private File file;
	private FileConfiguration data;

	protected Data(String fileName) {
		this.fileName = fileName;
	}

	public static Data getInstance() {
		return instance;
	}

	public void setup(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), fileName);
		data = YamlConfiguration.loadConfiguration(file);
		if (!file.exists()) {
			saveData();
		}
	}

	public FileConfiguration getData() {
		return data;
	}

	public void saveData() {
		try {
			data.save(file);
		} catch (IOException e) {
			log.severe("Could not save " + file + ": " + e);
		}
	}

	public void reloadData() {
		try {
			data.load(file);
		} catch (IOException e) {
			log.severe("Could not reload " + file + ": " + e);
		}
	}
}
