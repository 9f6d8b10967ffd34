// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> root = new LinkedHashMap<String, Object>();

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Does nothing here; in Bukkit it sets whether defaults are copied into the config.
	 */
	public void copyDefaults(boolean copy) {
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = section.get(keys[i]);
			if (!(o instanceof Map)) {
				if (value == null) {
					return;
				}
				o = new LinkedHashMap<String, Object>();
				section.put(keys[i], o);
			}
			section = (Map<String, Object>) o;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public String getString(String path) {
		// Casts, so a non-string value throws here; Bukkit returns the value's toString().
		return (String) get(path);
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object o = get(path);
		return o instanceof List ? (List<String>) o : new ArrayList<String>();
	}
}
