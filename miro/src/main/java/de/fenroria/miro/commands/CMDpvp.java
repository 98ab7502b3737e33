/*
 * Toggles the sending player's entry in Vars.pvpdisabled with /pvp and announces the new state to
 * every online player.
 */
package de.fenroria.miro.commands;

import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDpvp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("pvp")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				
				// Being in the list means PvP is off for that player, so the first call switches
				// it off.
				if (Vars.pvpdisabled.contains(p)) {
					Vars.pvpdisabled.remove(p);
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage(Vars.pr + "§6" + p.getName() + " hat PvP §aaktiviert.");
					}
				} else {
					Vars.pvpdisabled.add(p);
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.sendMessage(Vars.pr + "§6" + p.getName() + " hat PvP §cdeaktiviert.");
					}
				}
				
				return true;
			}

		}

		// Reached for a sender that is not a player or for another command name; returning false
		// lets Bukkit show the command's usage text.
		return false;

	}

}
