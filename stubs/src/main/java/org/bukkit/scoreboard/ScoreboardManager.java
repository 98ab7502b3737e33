// Bukkit API stand-in.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	/**
	 * There is no getNewScoreboard here, unlike Bukkit's manager.
	 */
	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return main;
	}
}
