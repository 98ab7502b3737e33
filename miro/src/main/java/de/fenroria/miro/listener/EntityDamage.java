package de.fenroria.miro.listener;

import de.fenroria.miro.utils.Vars;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamage implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		// Players in their protection time take no damage at all.
		if (Vars.sprotec.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent e) {
		
		// A hit between players counts only when both have PvP on.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player
				&& (Vars.pvpdisabled.contains(e.getEntity()) || Vars.pvpdisabled.contains(e.getDamager()))) {
			e.setCancelled(true);
		}
	}
	
}
