/*
 * Toggles roleplay mode for the sending player with /roleplay. The mode is kept in two places that
 * change together. One is the main scoreboard team "9999Roleplayer", which puts a red [RP] prefix
 * before the name. The other is Vars.roleplay, which the chat listener reads to route messages.
 */
package de.fenroria.miro.commands;

import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class CMDroleplay implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("roleplay")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				Scoreboard sb = Bukkit.getScoreboardManager().getMainScoreboard();
				Team rp = sb.getTeam("9999Roleplayer");
				// The team is created on first use and reused after that, because registering an
				// existing team name again fails.
				if (rp == null) {
					rp = sb.registerNewTeam("9999Roleplayer");
				}
				// Prefix and name tag rule are set on every call, so they also hold for a team
				// that already existed.
				rp.setPrefix("§c[RP] §f");
				rp.setNameTagVisibility(NameTagVisibility.HIDE_FOR_OWN_TEAM);
				p.setScoreboard(sb);
				if (Vars.roleplay.contains(p)) {
					rp.removePlayer(p);
					p.sendMessage(Vars.pr + "§6Du hast den Roleplay-Modus §cverlassen.");
					Vars.roleplay.remove(p);
				} else {
					rp.addPlayer(p);
					p.sendMessage(Vars.pr + "§6Du hast den Roleplay-Modus §abetreten.");
					Vars.roleplay.add(p);
				}
				return true;
			}

		}

		return false;

	}

}
