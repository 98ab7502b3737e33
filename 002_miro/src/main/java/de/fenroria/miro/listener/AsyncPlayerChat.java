package de.fenroria.miro.listener;

import de.fenroria.miro.utils.UTIL_Chatfilter;
import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {

	/**
	 * Chat events may arrive off the main thread, so the shared Vars lists are read from that
	 * thread here.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		// "%2$s" is the message argument of the chat format; the name is inserted as literal text.
		e.setFormat(Vars.pr + "§f" + p.getName() + " §7» §a" + "%2$s");

		// The check runs once per forbidden word, e.g. "4rsch" becomes "arsch" and matches.
		for (String badword : UTIL_Chatfilter.forbidden) {
			// Digits commonly used as letter substitutes are mapped back before matching
			if (e.getMessage().toLowerCase().replace("1", "i").replace("0", "o").replace("3", "e").replace("4", "a")
					.contains(badword)) {
				e.setCancelled(true);
				p.sendMessage(Vars.pr + "§cAchte auf deine Wortwahl!");
			}
		}

		// A roleplayer's message that the filter let through: "@a " sends it to everyone,
		// otherwise only roleplayers see it
		if (!e.isCancelled() && Vars.roleplay.contains(p)) {
			if (e.getMessage().startsWith("@a ")) {
				// Percent signs become "Prozent" because this text is used as the
				// format string, where "%" starts a specifier.
				e.setFormat(Vars.pr + "§f" + p.getName() + " §7» §a" + e.getMessage().replace("@a ", "").replace("%", "Prozent"));
			} else {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (Vars.roleplay.contains(all)) {
						all.sendMessage(Vars.pr + "§c[RP] §6" + p.getName() + " §7» §f" + e.getMessage());
						e.setCancelled(true);
					}
				}
			}
		}

	}

}
