// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Set<Player> players = new HashSet<>();
	private String prefix = "";
	private NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public NameTagVisibility getNameTagVisibility() {
		return nameTagVisibility;
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		nameTagVisibility = visibility;
	}

	/**
	 * Former teams are kept here; in Bukkit an entry belongs to only one team per scoreboard.
	 */
	public void addPlayer(Player player) {
		players.add(player);
	}

	public boolean removePlayer(Player player) {
		return players.remove(player);
	}

	public boolean hasPlayer(Player player) {
		return players.contains(player);
	}
}
