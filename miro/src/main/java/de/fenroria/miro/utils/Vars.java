/*
 * Shared static state: pr goes in front of the plugin's chat messages, and the three player lists
 * mark spawn protection, disabled PvP and roleplay mode.
 */
package de.fenroria.miro.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Vars {

	public static String pr = " §9MiRo §7» §f";
	
	public static ArrayList<Player> sprotec = new ArrayList<>();
	
	public static ArrayList<Player> pvpdisabled = new ArrayList<>();
	
	public static ArrayList<Player> roleplay = new ArrayList<>();
	
}
