// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {

	private final Map<String, Team> teams = new HashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team " + name + " already exists");
		}
		// Teams have no name here, unlike Bukkit's.
		Team team = new Team();
		teams.put(name, team);
		return team;
	}

	public Team getPlayerTeam(Player player) {
		for (Team team : teams.values()) {
			if (team.hasPlayer(player)) {
				return team;
			}
		}
		return null;
	}
}
