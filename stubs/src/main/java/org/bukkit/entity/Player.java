// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A class here, where Bukkit has an interface.
 */
public class Player implements Entity, CommandSender {

	private final String name;
	private final Location location;
	private final boolean playedBefore;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean allowFlight;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public Player(String name, Location location, boolean playedBefore) {
		this.name = name;
		this.location = location;
		this.playedBefore = playedBefore;
	}

	public String getName() {
		return name;
	}

	// What the player receives is printed with the name in front.
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Only prints and ignores the location, volume and pitch, unlike Bukkit, which plays the
	 * sound.
	 */
	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " to " + name);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
