// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	// The meta handed out is a copy; only setItemMeta changes the stack.
	public ItemMeta getItemMeta() {
		ItemMeta copy = new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
		}
		return copy;
	}

	/**
	 * Always true here; Bukkit answers false when the meta cannot apply to the item.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + ":" + durability + " x" + amount + (meta == null ? "" : " " + meta.getDisplayName());
	}
}
