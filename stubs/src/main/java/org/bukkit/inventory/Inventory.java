// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class Inventory {
	final ItemStack[] items;
	final String title;

	/**
	 * Bukkit's Inventory is an interface; here it is constructed directly.
	 */
	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}
}
