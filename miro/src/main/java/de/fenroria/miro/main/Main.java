/*
 * Enables the plugin by storing this instance for getPlugin, loading the chat filter and the
 * recipes, registering five listeners and binding the pvp and roleplay commands to their
 * executors.
 */
package de.fenroria.miro.main;

import de.fenroria.miro.commands.CMDpvp;
import de.fenroria.miro.commands.CMDroleplay;
import de.fenroria.miro.listener.AsyncPlayerChat;
import de.fenroria.miro.listener.EntityDamage;
import de.fenroria.miro.listener.PlayerInteract;
import de.fenroria.miro.listener.PlayerJoin;
import de.fenroria.miro.listener.PlayerRespawn;
import de.fenroria.miro.utils.Chatfilter;
import de.fenroria.miro.utils.Recipes;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;
	
	@Override
	public void onEnable() {
		// Set before anything else, so getPlugin answers this instance from here on; before
		// onEnable runs it answers null.
		plugin = this;
		
		Chatfilter.load();
		Recipes.load();
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new AsyncPlayerChat(), this);
		pm.registerEvents(new EntityDamage(), this);
		pm.registerEvents(new PlayerInteract(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerRespawn(), this);
		
		// Both commands must be declared in plugin.yml, because getCommand gives null for an
		// unknown name and this call would then throw.
		getCommand("pvp").setExecutor(new CMDpvp());
		getCommand("roleplay").setExecutor(new CMDroleplay());
	}
	
	public static Main getPlugin() {
		return plugin;
	}
	
}
