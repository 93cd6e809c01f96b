// Stand-in for the Bukkit API (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

/** Values and defaults by dotted path, saved as YAML sections; ".a..b" is "a.b". */
public abstract class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	/**
	 * Returns this object, unlike Bukkit, whose options() returns a separate options object;
	 * copyDefaults here returns void, where Bukkit's returns the options for chaining.
	 */
	public FileConfiguration options() {
		return this;
	}

	/** When true, save writes the defaults under the values set. */
	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	private static String key(String path) {
		return path.replaceAll("^\\.+|\\.+$", "").replaceAll("\\.+", ".");
	}

	public void addDefault(String path, Object value) {
		defaults.put(key(path), value);
	}

	public String getString(String path) {
		String key = key(path);
		return Objects.toString(values.getOrDefault(key, defaults.get(key)), null);
	}

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		Map<String, Object> root = new LinkedHashMap<>();
		saved.forEach((path, value) -> {
			String[] keys = path.split("\\.");
			Map<String, Object> section = root;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], value);
		});
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}

	/** Replaces the values; the defaults and options stay. */
	public void load(File file) throws IOException {
		Object loaded = new Yaml().load(Files.readString(file.toPath()));
		values.clear();
		read("", loaded);
	}

	private void read(String path, Object value) {
		if (value instanceof Map) {
			((Map<?, ?>) value).forEach((key, child) -> read(path + key + ".", child));
		} else if (value != null) {
			values.put(key(path), value);
		}
	}
}
