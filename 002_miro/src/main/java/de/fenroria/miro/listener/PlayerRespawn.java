/*
 * Gives every respawning player the same five-second spawn protection as a grounded join. The
 * player is added to Vars.sprotec, and a task 100 ticks later removes one entry, telling the
 * player only when no other entry remains.
 */
package de.fenroria.miro.listener;

import de.fenroria.miro.main.Main;
import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {

		Player p = e.getPlayer();

		Vars.sprotec.add(p);
		p.sendMessage(Vars.pr + "§aDu hast nun eine §65 Sekündige §aSchutzzeit.");
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {

			@Override
			public void run() {
				Vars.sprotec.remove(p);
				// An entry from a later join or respawn keeps the protection going.
				if (!Vars.sprotec.contains(p)) {
					p.sendMessage(Vars.pr + "§cDeine Schutzzeit ist zuende.");
				}
			}
		}, 100);

	}

}
