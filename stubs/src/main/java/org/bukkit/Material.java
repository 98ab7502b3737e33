// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, GRASS, BEDROCK, DRAGON_EGG, COOKED_BEEF, GOLD_INGOT, DIAMOND, GOLDEN_APPLE
}
