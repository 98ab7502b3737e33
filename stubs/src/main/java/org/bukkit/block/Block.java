// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(BlockFace face) {
		return new Block(x, y + face.getModY(), z);
	}

	// Every world is flat: ground below y 64, air from there up.
	public Material getType() {
		return y < 64 ? Material.GRASS : Material.AIR;
	}
}
