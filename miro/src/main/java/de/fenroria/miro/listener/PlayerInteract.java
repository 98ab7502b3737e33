/*
 * Handles right clicks with two kinds of held item. A dragon egg clicked into the air in the world
 * named "world_the_end" spawns an ender dragon 30 blocks above the player, announces it to
 * everyone, plays a sound and takes the eggs away. Any bedrock item, whatever its name, toggles
 * the player's flight permission and relabels the held item to show the new state.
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		if (e.getItem() != null && e.getItem().getType() != null) {

			if (e.getItem().getType() == Material.DRAGON_EGG) {

				// Only clicks into the air count, so a right click on a block with the egg does
				// nothing here.
				if (e.getAction() == Action.RIGHT_CLICK_AIR) {

					if (p.getWorld().getName().equals("world_the_end")) {

					Location loc1 = new Location(p.getWorld(), p
							.getLocation().getX(), p.getLocation().getY() + 30D,
							p.getLocation().getZ());

					p.getWorld().spawnEntity(loc1, EntityType.ENDER_DRAGON);

					Bukkit.broadcastMessage(Vars.pr + "§6§lDer Enderdrache wurde von §b§l"
									+ p.getName() + " §6§lwiederbelebt.");
					p.playSound(p.getLocation(), Sound.WITHER_DEATH, 1, 2);

					// This removes every dragon egg stack in the inventory, not just one egg.
					p.getInventory().remove(Material.DRAGON_EGG);

					} else {
						
						p.sendMessage(Vars.pr + "§cDer Enderdrache lässt sich nur im End wiederbeleben.");
						
					}
				}
			} else if (e.getItem().getType() == Material.BEDROCK
					&& (e.getAction() == Action.RIGHT_CLICK_AIR || e
							.getAction() == Action.RIGHT_CLICK_BLOCK)) {
				
				// Cancelling keeps the bedrock from being placed when a block is clicked.
				e.setCancelled(true);

				// The current allowFlight value is the toggle state: for example, false becomes
				// true and the label reads "Aktiviert".
				if (!p.getAllowFlight()) {

					p.setAllowFlight(true);
					
					ItemStack isac = new ItemStack(Material.DRAGON_EGG);
					// The held item's meta is replaced by fresh meta that carries only the new
					// name.
					ItemMeta imac = isac.getItemMeta();
					imac.setDisplayName("§bAngelrock §8| §aAktiviert");
					e.getItem().setItemMeta(imac);

				} else {

					p.setAllowFlight(false);
					
					ItemStack isdeac = new ItemStack(Material.DRAGON_EGG);
					ItemMeta imdeac = isdeac.getItemMeta();
					imdeac.setDisplayName("§bAngelrock §8| §cDeaktiviert");
					e.getItem().setItemMeta(imdeac);
				}

			}

		}
	}

}
