// Stand-in for the Bukkit API (see README.md).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml declares. */
public final class PluginDescriptionFile {
	private final Map<?, ?> yaml;

	/**
	 * Nothing is checked here, whereas Bukkit rejects a plugin.yml without name, main or version.
	 */
	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) yaml.get("commands");
	}
}
