// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final int id;
	final short data;
	ItemMeta meta;

	public ItemStack(int id) {
		this(id, 1, (short) 0);
	}

	/**
	 * The amount is dropped, unlike Bukkit's ItemStack, which keeps it.
	 */
	public ItemStack(int id, int amount, short data) {
		this.id = id;
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		return id == 0 ? null : meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public String toString() {
		return id + ":" + data;
	}
}
