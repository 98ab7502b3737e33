// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		rows = shape;
		return this;
	}

	// Without data any data fits.
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, -1);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	// For the stand-in server: whether a 3x3 grid, row by row, holds the shape in its top left corner.
	public boolean matches(ItemStack[] grid) {
		for (int i = 0; i < 9; i++) {
			String row = i / 3 < rows.length ? rows[i / 3] : "";
			ItemStack want = i % 3 < row.length() ? ingredients.get(row.charAt(i % 3)) : null;
			ItemStack have = grid[i];
			if (want == null ? have != null : have == null || have.getType() != want.getType()
					|| want.getDurability() != -1 && want.getDurability() != have.getDurability()) {
				return false;
			}
		}
		return true;
	}
}
