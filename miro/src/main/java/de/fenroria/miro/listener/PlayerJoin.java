/*
 * Greets joining players and may grant spawn protection. First-time players get their own join
 * message, a welcome text and 64 cooked beef, while returning players get a shorter message. A
 * player standing on a non-air block is then added to Vars.sprotec, and a task scheduled for later
 * removes that entry again. PlayerRespawn shares the same list.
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
		
		final Player p = e.getPlayer();
		
		if (!p.hasPlayedBefore()) {
			e.setJoinMessage(Vars.pr + "§a§lDer Spieler §6" + p.getName() + " §aist neu dazugekommen.");
			p.sendMessage(Vars.pr + "§6§lWillkommen bei MiRo!\n\n§6§lMit §b§l/pvp §6§lkannst du PvP de- bzw. aktivieren."
					+ " Beachte aber, dass PvP nach jedem Join wieder auf 'aktiviert' gesetzt wird.\n\n"
					+ "Mit §b§l/rp §6§lkannst du in den Roleplay-Modus gehen. Dein Name wird dann für andere Roleplayer unsichtbar sein und du hast einen eigenen Chat mit diesen Spielern.\n\n"
					+ "Nach jedem Respawn und Join bekommst du eine §b§l5 Sekündige §6§lSchutzzeit.");
			ItemStack is = new ItemStack(Material.COOKED_BEEF);
			is.setAmount(64);
			p.getInventory().addItem(is);
		} else {
			e.setJoinMessage(Vars.pr + "§6" + p.getName() + " §ahat den Server betreten");
			p.sendMessage(Vars.pr + "§6PvP ist auf 'aktiviert' gesetzt worden.");
		}
		
		// Only the block directly below the feet is checked, so a player who joins in the air gets
		// no protection.
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) {
			Vars.sprotec.add(p);
			p.sendMessage(Vars.pr + "§aDu hast nun eine §65 sekündige §aSchutzzeit.");
			
			// A delay of 100 ticks is 5 seconds at the standard 20 ticks per second.
			Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
				public void run() {
					Vars.sprotec.remove(p);
					// An entry from a later join or respawn keeps the protection going.
					if (!Vars.sprotec.contains(p)) {
						p.sendMessage(Vars.pr + "§cDeine Schutzzeit ist zuende.");
					}
				}
			}, 100L);
			
		} else {
			p.sendMessage(Vars.pr + "§cDa du in der Luft bist, erhältst du keine Schutzzeit.");
		}
		
	}
	
}
