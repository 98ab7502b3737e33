// Bukkit API stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only DOWN exists here; Bukkit has every face.
	 */
	DOWN(-1);

	private final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}

	public int getModY() {
		return modY;
	}
}
