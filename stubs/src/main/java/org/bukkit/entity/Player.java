// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	final String name;
	final Set<String> perms;
	Location location = new Location(Bukkit.getWorlds().get(0), 0, 64, 0);
	public Inventory open;
	public final List<String> messages = new ArrayList<String>();

	public Player(String name, String... perms) {
		this.name = name;
		this.perms = new HashSet<String>(Arrays.asList(perms));
	}

	/**
	 * Exact name match only; Bukkit also grants operators permissions that default to op.
	 */
	public boolean hasPermission(String perm) {
		return perms.contains(perm);
	}

	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println(name + " is now at " + to);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(name + " opened " + inv.getTitle());
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack item = inv.getItem(i);
			if (item != null) {
				System.out.println("slot " + i + ": " + item.getItemMeta().getDisplayName() + " " + item);
			}
		}
	}
}
