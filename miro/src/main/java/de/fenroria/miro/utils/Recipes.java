/*
 * Registers a shaped crafting recipe that yields a bedrock item named "Angelrock", the kind of
 * item whose right click toggles flight. Each call adds the recipe once more.
 */
package de.fenroria.miro.utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Recipes {
	
	public static void load() {

		ItemStack is1 = new ItemStack(Material.BEDROCK);
		ItemMeta im1 = is1.getItemMeta();
		im1.setDisplayName("§bAngelrock");
		is1.setItemMeta(im1);
		ShapedRecipe recipe1 = new ShapedRecipe(is1);

		// Gold ingots sit in the corners, diamonds on the edges and a golden apple in the centre.
		recipe1.shape("GDG", "DND", "GDG");
		recipe1.setIngredient('G', Material.GOLD_INGOT);
		recipe1.setIngredient('D', Material.DIAMOND);
		recipe1.setIngredient('N', Material.GOLDEN_APPLE, 1);
		Bukkit.addRecipe(recipe1);

	}
	
}
