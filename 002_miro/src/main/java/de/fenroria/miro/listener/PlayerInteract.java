/*
 * Revives the ender dragon when a player right-clicks into the air while holding a dragon egg.
 * This only works in the world named "world_the_end", where the dragon spawns 30 blocks above the
 * player and the server is told who revived it. In any other world the player only gets a message.
 */
package de.fenroria.miro.listener;

import de.fenroria.miro.utils.Vars;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		if (e.getAction() == Action.RIGHT_CLICK_AIR) {
			// The null check covers an empty hand, where getItem() gives no item.
			if (e.getItem() != null && e.getItem().getType() != null
					&& e.getItem().getType() == Material.DRAGON_EGG) {
				if (p.getWorld().getName().equals("world_the_end")) {
					Location loc = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 30,
							p.getLocation().getZ());
					p.getWorld().spawnEntity(loc, EntityType.ENDER_DRAGON);

					Bukkit.broadcastMessage(
							Vars.pr + "§6§lDer Enderdrache wurde von §b§l" + p.getName() + " §6§lwiederbelebt.");
					p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 2);
					// remove(Material) takes every stack of dragon eggs out of the inventory, not
					// just one egg.
					p.getInventory().remove(Material.DRAGON_EGG);

				} else {
					p.sendMessage(Vars.pr + "§cDer Enderdrache lässt sich nur im End wiederbeleben.");
				}
			}
		}

	}

}
