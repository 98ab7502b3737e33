/*
 * Greets each joining player and welcomes first-time players with a broadcast and 64 cooked beef.
 * It also grants a short spawn protection, which means an entry in the shared Vars.sprotec list.
 * Protection is only given when the block under the player's feet is not air. A scheduled task
 * takes the entry out again 100 ticks later.
 */
package de.fenroria.miro.listener;

import de.fenroria.miro.main.Main;
import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		p.sendMessage(Vars.pr + "§6PvP ist auf 'aktiviert' gesetzt worden.");

		if (p.hasPlayedBefore() == false) {
			Bukkit.broadcastMessage(Vars.pr + "§aDer Spieler §6" + p.getName() + " §aist neu dazugekommen.");
			p.sendMessage(Vars.pr
					+ "§6§lWillkommen bei MiRo! Mit §b§l/pvp §6§lkannst du PvP de- bzw. aktivieren. Beachte aber, dass PvP nach jedem Join wieder auf 'aktiviert' gesetzt wird.");

			ItemStack is = new ItemStack(Material.COOKED_BEEF);
			is.setAmount(64);

			p.getInventory().addItem(is);
		}

		// Looks at the block directly below the player's position, so a player who joins mid-air
		// gets no protection.
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {

			Vars.sprotec.add(p);
			p.sendMessage(Vars.pr + "§aDu hast nun eine §65 Sekündige §aSchutzzeit.");

			// 100 ticks are five seconds at the normal 20 ticks per second, which matches the
			// message sent above.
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

		} else {
			p.sendMessage(Vars.pr + "§cDa du in der Luft bist, erhältst du keine Schutzzeit.");
		}

	}

}
