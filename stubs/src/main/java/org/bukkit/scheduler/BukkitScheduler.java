// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long currentTick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(currentTick + delay, task));
	}

	// Called by the stand-in server once a tick: runs each task whose delay has passed.
	public void tick() {
		currentTick++;
		List<Entry<Long, Runnable>> due = new ArrayList<>();
		tasks.removeIf(t -> t.getKey() <= currentTick && due.add(t));
		for (Entry<Long, Runnable> t : due) {
			t.getValue().run();
		}
	}
}
