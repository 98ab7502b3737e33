// Stand-in for a Bukkit server: loads plugin jars by their plugin.yml, ticks 20 times a second and
// lets the console act as players, one line at a time.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final String USAGE = "usage: join NAME [WORLD] [Y] | quit NAME | chat NAME TEXT... | cmd NAME COMMAND [ARGS...]"
			+ " | give NAME MATERIAL[:DATA] [AMOUNT] | use NAME MATERIAL air|block | respawn NAME | hit ATTACKER VICTIM"
			+ " | craft NAME I1 ... I9 | inv NAME | list";
	private static final Set<String> joined = new HashSet<>();
	private static final CommandSender console = message -> System.out.println(message);

	public static void main(String[] args) throws Exception {
		for (String jar : args) {
			load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			public void run() {
				tick();
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line(line);
		}
	}

	// Reads plugin.yml, creates the main class, binds its commands and aliases and enables it.
	@SuppressWarnings("unchecked")
	public static synchronized JavaPlugin load(ClassLoader loader) throws Exception {
		// Only main and commands are read here; Bukkit also requires name and version and rejects
		// a plugin.yml without them.
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
			PluginCommand command = new PluginCommand(c.getKey());
			Bukkit.commands.put(c.getKey(), command);
			for (Object alias : (List<?>) c.getValue().getOrDefault("aliases", Collections.emptyList())) {
				Bukkit.commands.put(alias.toString(), command);
			}
		}
		// onEnable runs straight after construction, without the onLoad call that Bukkit makes
		// first.
		plugin.onEnable();
		return plugin;
	}

	public static synchronized void tick() {
		Bukkit.getScheduler().tick();
	}

	public static synchronized void line(String line) {
		String[] a = line.trim().split(" +");
		try {
			switch (a[0]) {
			case "join":
				join(a[1], a.length > 2 ? a[2] : "world", a.length > 3 ? Double.parseDouble(a[3]) : 64);
				break;
			case "quit":
				// No quit event is fired here, unlike Bukkit, which fires PlayerQuitEvent.
				Bukkit.players.remove(player(a[1]));
				break;
			case "chat":
				chat(player(a[1]), line.trim().split(" +", 3)[2]);
				break;
			case "cmd":
				PluginCommand command = Bukkit.getPluginCommand(a[2]);
				if (command == null) {
					throw new IllegalArgumentException("unknown command " + a[2]);
				}
				CommandSender sender = a[1].equals("console") ? console : player(a[1]);
				command.execute(sender, a[2], Arrays.copyOfRange(a, 3, a.length));
				break;
			case "give":
				ItemStack give = item(a[2]);
				give.setAmount(a.length > 3 ? Integer.parseInt(a[3]) : 1);
				player(a[1]).getInventory().addItem(give);
				break;
			case "use":
				use(player(a[1]), Material.valueOf(a[2]), Action.valueOf("RIGHT_CLICK_" + a[3].toUpperCase()));
				break;
			case "respawn":
				// The respawn event is fired without a death and without moving the player, unlike
				// a Bukkit respawn.
				call(new PlayerRespawnEvent(player(a[1])));
				break;
			case "hit":
				// Only the damage event is fired and no health is taken, unlike Bukkit.
				Event hit = call(new EntityDamageByEntityEvent(player(a[1]), player(a[2])));
				System.out.println(hit.isCancelled() ? "damage cancelled" : "damage went through");
				break;
			case "craft":
				craft(player(a[1]), Arrays.copyOfRange(a, 2, a.length));
				break;
			case "inv":
				Player p = player(a[1]);
				for (ItemStack i : p.getInventory().getContents()) {
					System.out.println(i);
				}
				System.out.println("flight " + (p.getAllowFlight() ? "allowed" : "not allowed"));
				break;
			case "list":
				for (Player online : Bukkit.players) {
					Team team = online.getScoreboard().getPlayerTeam(online);
					System.out.println(team == null ? online.getName() : team.getPrefix() + online.getName() + " " + team.getNameTagVisibility());
				}
				break;
			default:
				throw new IllegalArgumentException("unknown line");
			}
		} catch (RuntimeException e) {
			System.out.println(e + "\n" + USAGE);
		}
	}

	private static void join(String name, String world, double y) {
		if (Bukkit.players.stream().anyMatch(p -> p.getName().equals(name))) {
			throw new IllegalArgumentException(name + " is online");
		}
		Player p = new Player(name, new Location(new World(world), 0, y, 0), !joined.add(name));
		Bukkit.players.add(p);
		PlayerJoinEvent e = call(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
		if (e.getJoinMessage() != null) {
			Bukkit.broadcastMessage(e.getJoinMessage());
		}
	}

	private static void chat(Player p, String message) {
		// The chat event runs on the calling thread under the server lock, whereas Bukkit fires
		// player chat asynchronously.
		AsyncPlayerChatEvent e = call(new AsyncPlayerChatEvent(p, message));
		if (!e.isCancelled()) {
			Bukkit.broadcastMessage(String.format(e.getFormat(), p.getName(), e.getMessage()));
		}
	}

	// Right-click while holding the first stack of the material.
	private static void use(Player p, Material material, Action action) {
		for (ItemStack i : p.getInventory().getContents()) {
			if (i.getType() == material) {
				if (call(new PlayerInteractEvent(p, action, i)).isCancelled()) {
					System.out.println("use cancelled");
				}
				return;
			}
		}
		throw new IllegalArgumentException("no " + material);
	}

	private static void craft(Player p, String[] names) {
		if (names.length != 9) {
			throw new IllegalArgumentException("craft takes 9 items");
		}
		ItemStack[] grid = new ItemStack[9];
		for (int i = 0; i < 9; i++) {
			grid[i] = names[i].equals("-") ? null : item(names[i]);
		}
		for (ShapedRecipe recipe : Bukkit.recipes) {
			if (recipe.matches(grid)) {
				ItemStack r = recipe.getResult();
				ItemStack result = new ItemStack(r.getType(), r.getAmount(), r.getDurability());
				result.setItemMeta(r.getItemMeta());
				// The result goes straight into the inventory with no crafting events, unlike
				// Bukkit, which puts it in the result slot for the player to take.
				p.getInventory().addItem(result);
				System.out.println("crafted " + result);
				return;
			}
		}
		System.out.println("no recipe");
	}

	private static ItemStack item(String text) {
		String[] s = text.split(":");
		return new ItemStack(Material.valueOf(s[0]), 1, s.length > 1 ? Short.parseShort(s[1]) : 0);
	}

	private static Player player(String name) {
		for (Player p : Bukkit.players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException(name + " is not online");
	}

	private static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}
}
