// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<>();

	/**
	 * Appends without merging stacks or a slot limit, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		contents.addAll(Arrays.asList(items));
	}

	// Removes every stack of the material.
	public void remove(Material material) {
		contents.removeIf(i -> i.getType() == material);
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}
}
