// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {

	// The server's state, filled by the stand-in server.
	public static final List<Player> players = new ArrayList<>();
	public static final List<ShapedRecipe> recipes = new ArrayList<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static final PluginManager pluginManager = new PluginManager();

	public static Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Returns nothing here, while Bukkit returns how many players received the message.
	 */
	public static void broadcastMessage(String message) {
		for (Player p : players) {
			p.sendMessage(message);
		}
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}
}
