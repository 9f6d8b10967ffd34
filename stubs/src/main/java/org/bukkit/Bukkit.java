// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	/**
	 * Only these two worlds exist; real Bukkit lists the server's loaded worlds.
	 */
	static final List<World> worlds = Arrays.asList(new World("world"), new World("world_nether"));
	public static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static World getWorld(String name) {
		for (World w : worlds) {
			if (w.getName().equals(name)) {
				return w;
			}
		}
		return null;
	}

	public static List<World> getWorlds() {
		return worlds;
	}
}
