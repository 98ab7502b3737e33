package de.fenroria.miro.listener;

import de.fenroria.miro.utils.Chatfilter;
import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		// %2$s is filled with the message by the chat event; the player name is inserted literally
		// in place of %1$s.
		e.setFormat(Vars.pr + "§f" + p.getName() + " §7» §a" + "%2$s");
		
		// Each forbidden word is checked on its own, so a message matching several words gets the
		// warning once per match.
		for (String badword : Chatfilter.forbidden) {
			
			// digits are mapped back to the letters they commonly stand in for
			if (e.getMessage().toLowerCase().replace("1", "i").replace("0", "o").replace("3", "e").replace("4", "a").contains(badword)) {
				e.setCancelled(true);
				p.sendMessage(Vars.pr + "§cAchte auf deine Wortwahl!");
			}
		}
		
		// A roleplayer's message that the filter let through goes to the roleplayers only, unless it
		// starts with "@a ".
		if (!e.isCancelled() && Vars.roleplay.contains(p)) {
			if (e.getMessage().startsWith("@a ")) {
				// The message is put into the format string itself, so '%' is replaced to keep
				// it from being read as a format specifier.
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
