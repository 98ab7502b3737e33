/*
 * Tests the plugin end to end: each test feeds console lines such as join, chat, cmd, hit and tick
 * to Server and checks what was printed. Online players, scheduled tasks and the plugin's own
 * collections are static and survive from one test to the next. For that reason every test joins
 * players under names of its own.
 */
package de.fenroria.miro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

import de.fenroria.miro.commands.CMDpvp;
import de.fenroria.miro.commands.CMDroleplay;
import de.fenroria.miro.main.Main;
import de.fenroria.miro.utils.Chatfilter;
import de.fenroria.miro.utils.Vars;
import standin.Server;

// Drives the plugin through the stand-in server, loaded from its plugin.yml once for all tests.
public class MiroTest {

	private static Object plugin;

	@BeforeClass
	public static void load() throws Exception {
		// The test class loader supplies plugin.yml and Main from the test classpath, not from a
		// jar.
		plugin = Server.load(MiroTest.class.getClassLoader());
	}

	// Runs console lines ("tick N" lets N ticks pass) and answers what they printed.
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Server reports everything by printing, so System.out is swapped for a buffer; autoflush
		// and UTF-8 keep the § codes and umlauts intact.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			for (String line : lines) {
				if (line.startsWith("tick ")) {
					// For "tick 100", substring(5) yields 100, so 100 scheduler ticks run at once.
					// At a server's 20 ticks a second, that is the 5 seconds of protection.
					for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
						Server.tick();
					}
				} else {
					Server.line(line);
				}
			}
		} finally {
			// Restored in finally, since a bad tick count throws past the catch inside
			// Server.line.
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	private static String said(String name, String text) {
		// Server prints "[name] " before each message, and the plugin's own texts start with
		// Vars.pr.
		return "[" + name + "] " + Vars.pr + text;
	}

	@Test
	public void startEnablesPlugin() {
		assertSame(plugin, Main.getPlugin());
		assertTrue(Chatfilter.forbidden.contains("sex"));
		assertEquals(1, Bukkit.recipes.size());
		assertTrue(Bukkit.getPluginCommand("pvp").getExecutor() instanceof CMDpvp);
		// rp reaches CMDroleplay only as an alias of roleplay in plugin.yml, which load binds to
		// the same command object.
		assertTrue(Bukkit.getPluginCommand("rp").getExecutor() instanceof CMDroleplay);
	}

	@Test
	public void firstJoinOnGround() throws Exception {
		// The default y of 64 puts Jo on the ground: the block below is at 63, which the flat
		// world reports as grass.
		String out = run("join Jo", "inv Jo");
		assertTrue(out.contains(said("Jo", "§a§lDer Spieler §6Jo §aist neu dazugekommen.")));
		assertTrue(out.contains("Willkommen bei MiRo!"));
		assertTrue(out.contains("COOKED_BEEF:0 x64"));
		assertTrue(out.contains(said("Jo", "§aDu hast nun eine §65 sekündige §aSchutzzeit.")));
		assertTrue(run("tick 100").contains(said("Jo", "§cDeine Schutzzeit ist zuende.")));
	}

	@Test
	public void laterJoin() throws Exception {
		run("join Lu", "quit Lu");
		String out = run("join Lu");
		assertTrue(out.contains(said("Lu", "§6Lu §ahat den Server betreten")));
		assertTrue(out.contains(said("Lu", "§6PvP ist auf 'aktiviert' gesetzt worden.")));
		assertFalse(out.contains("neu dazugekommen"));
	}

	@Test
	public void joinInAirGivesNoProtection() throws Exception {
		// At y 70 the block below, at 69, is air, so neither player gets protection and Air2's hit
		// lands.
		String out = run("join Air1 world 70", "join Air2 world 70", "hit Air2 Air1");
		assertTrue(out.contains(said("Air1", "§cDa du in der Luft bist, erhältst du keine Schutzzeit.")));
		assertTrue(out.endsWith("damage went through\n"));
	}

	@Test
	public void respawnGivesProtection() throws Exception {
		// Both players start unprotected in the air, so only the respawn can have protected Re1.
		assertTrue(run("join Re1 world 70", "join Re2 world 70", "respawn Re1", "hit Re2 Re1").endsWith("damage cancelled\n"));
		assertTrue(run("tick 100").contains(said("Re1", "§cDeine Schutzzeit ist zuende.")));
	}

	@Test
	public void protectionCancelsDamageFor100Ticks() throws Exception {
		assertTrue(run("join Pr1", "join Pr2 world 70", "hit Pr2 Pr1").endsWith("damage cancelled\n"));
		// The removal task falls due at the join tick plus 100: after 99 ticks it has not run, and
		// the 100th tick runs it.
		assertTrue(run("tick 99", "hit Pr2 Pr1").endsWith("damage cancelled\n"));
		assertTrue(run("tick 1", "hit Pr2 Pr1").endsWith("damage went through\n"));
	}

	@Test
	public void pvpOffOnEitherSideCancelsHits() throws Exception {
		// With PvP off, Pv1 neither takes hits nor deals them; the second /pvp turns PvP back on.
		String out = run("join Pv1 world 70", "join Pv2 world 70", "cmd Pv1 pvp", "hit Pv2 Pv1", "hit Pv1 Pv2");
		assertTrue(out.contains(said("Pv2", "§6Pv1 hat PvP §cdeaktiviert.")));
		assertTrue(out.endsWith("damage cancelled\ndamage cancelled\n"));
		out = run("cmd Pv1 pvp", "hit Pv2 Pv1");
		assertTrue(out.contains(said("Pv2", "§6Pv1 hat PvP §aaktiviert.")));
		assertTrue(out.endsWith("damage went through\n"));
	}

	@Test
	public void pvpFromConsoleChangesNothing() throws Exception {
		// The executor answers false for the console, so PluginCommand prints only the usage
		// "/pvp".
		assertEquals("/pvp\n", run("cmd console pvp"));
		assertTrue(Vars.pvpdisabled.isEmpty());
	}

	@Test
	public void roleplayEntersAndLeaves() throws Exception {
		// list shows the team prefix, the name and the name-tag visibility for team members, and
		// only the name otherwise.
		String out = run("join Rp", "cmd Rp rp", "list");
		assertTrue(out.contains(said("Rp", "§6Du hast den Roleplay-Modus §abetreten.")));
		assertTrue(out.contains("§c[RP] §fRp HIDE_FOR_OWN_TEAM\n"));
		out = run("cmd Rp roleplay", "list");
		assertTrue(out.contains(said("Rp", "§6Du hast den Roleplay-Modus §cverlassen.")));
		assertTrue(out.contains("\nRp\n"));
	}

	@Test
	public void chatFormat() throws Exception {
		assertTrue(run("join Ch1", "join Ch2", "chat Ch1 hallo welt").contains(said("Ch2", "§fCh1 §7» §ahallo welt\n")));
	}

	@Test
	public void forbiddenWordsAreCancelled() throws Exception {
		run("join Fo1", "join Fo2");
		// Only the sender sees the warning; the cancelled message is never broadcast to Fo2.
		assertEquals(said("Fo1", "§cAchte auf deine Wortwahl!\n"), run("chat Fo1 du 4rsch"));
		assertEquals(said("Fo1", "§cAchte auf deine Wortwahl!\n"), run("chat Fo1 komm auf x.de"));
	}

	@Test
	public void roleplayChatReachesRoleplayersOnly() throws Exception {
		run("join Ro1", "join Ro2", "join Ro3", "cmd Ro1 rp", "cmd Ro2 rp");
		String out = run("chat Ro1 hallo");
		String line = said("Ro2", "§c[RP] §6Ro1 §7» §fhallo");
		assertTrue(out.contains(line));
		assertEquals(out.indexOf(line), out.lastIndexOf(line));
		assertFalse(out.contains("[Ro3]"));
	}

	@Test
	public void roleplayChatToEveryone() throws Exception {
		String out = run("join At1", "join At2", "cmd At1 rp", "chat At1 @a hallo 5%");
		// The test expects @a to send a roleplayer's chat to all players in the normal format,
		// with % written out as Prozent.
		assertTrue(out.contains(said("At2", "§fAt1 §7» §ahallo 5Prozent\n")));
	}

	@Test
	public void dragonEggInTheEnd() throws Exception {
		// use acts on the first egg stack, yet afterwards no DRAGON_EGG stack may remain in the
		// inventory.
		String out = run("join Dr world_the_end", "give Dr DRAGON_EGG 2", "give Dr DRAGON_EGG", "use Dr DRAGON_EGG air", "inv Dr");
		assertTrue(out.contains("spawned ENDER_DRAGON in world_the_end at 0.0 94.0 0.0"));
		assertTrue(out.contains(said("Dr", "§6§lDer Enderdrache wurde von §b§lDr §6§lwiederbelebt.")));
		assertTrue(out.contains("sound WITHER_DEATH to Dr"));
		assertFalse(out.contains("DRAGON_EGG:"));
	}

	@Test
	public void dragonEggOutsideTheEnd() throws Exception {
		String out = run("join Eg", "give Eg DRAGON_EGG", "use Eg DRAGON_EGG air");
		assertTrue(out.endsWith(said("Eg", "§cDer Enderdrache lässt sich nur im End wiederbeleben.\n")));
		assertFalse(out.contains("spawned"));
	}

	@Test
	public void angelrockTogglesFlight() throws Exception {
		String out = run("join An", "give An BEDROCK", "use An BEDROCK block", "inv An");
		assertTrue(out.contains("use cancelled\n"));
		// Each use flips flight and rewrites the stack's name to match: the first use turns it on,
		// the next turns it off.
		assertTrue(out.endsWith("BEDROCK:0 x1 §bAngelrock §8| §aAktiviert\nflight allowed\n"));
		out = run("use An BEDROCK air", "inv An");
		assertTrue(out.endsWith("BEDROCK:0 x1 §bAngelrock §8| §cDeaktiviert\nflight not allowed\n"));
	}

	@Test
	public void angelrockRecipe() throws Exception {
		run("join Cr");
		// The leading space joins the grid onto "craft Cr". GOLDEN_APPLE:1 gives data 1; without
		// it the data is 0, which fails the recipe's data check.
		String grid = " GOLD_INGOT DIAMOND GOLD_INGOT DIAMOND GOLDEN_APPLE:1 DIAMOND GOLD_INGOT DIAMOND GOLD_INGOT";
		assertEquals("crafted BEDROCK:0 x1 §bAngelrock\n", run("craft Cr" + grid));
		assertEquals("no recipe\n", run("craft Cr" + grid.replace(":1", "")));
	}
}
