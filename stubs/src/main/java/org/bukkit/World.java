// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.EntityType;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only prints; Bukkit spawns the entity and returns it.
	 */
	public void spawnEntity(Location loc, EntityType type) {
		System.out.println("spawned " + type + " in " + name + " at " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
	}
}
