/*
 * Drives the WarpGui plug-in end to end through the stub server. Each test sends command lines as
 * a player, then checks the replies, the plug-in's configuration, the inventory the player has
 * open, and where the player stands after simulated clicks. Before each test, start() clears the
 * static warp list and builds a fresh Server over the test's temporary folder, so warps from one
 * test do not carry into the next. warpsSurviveARestart calls start() again partway through, which
 * rebuilds the server over the same folder to simulate a reload.
 */
package me.lornelia.warpgui;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.Server;

public class MainTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Server server;
	Player p = new Player("Steve", "warp.*");
	Location nether = new Location(Bukkit.getWorld("world_nether"), 1.5, 70, -3);
	Location far = new Location(Bukkit.getWorld("world"), 9, 9, 9);

	@Before
	public void start() throws Exception {
		// Main.locs is static, so without this it would keep warp names from an earlier test or an
		// earlier server in the same JVM.
		Main.locs.clear();
		server = new Server(dir.getRoot(), getClass().getClassLoader());
		// A non-zero yaw and pitch let the stored Yaw and Pitch keys, and the position after a
		// click, be told apart from defaults.
		nether.setYaw(90);
		nether.setPitch(-10);
	}

	/**
	 * Clearing first makes the result hold only the replies to this line, joined by newlines; an
	 * empty string means the command sent nothing back.
	 */
	String run(Player who, String line) {
		who.messages.clear();
		server.dispatch(who, line);
		return String.join("\n", who.messages);
	}

	FileConfiguration cfg() {
		return Main.getInstance().getConfig();
	}

	@Test
	public void setwarpStoresThePlayersPlace() {
		p.teleport(nether);
		assertEquals("§4[WarpGui] You have set the Warp: home with the Item:2", run(p, "/setwarp home 2"));
		assertEquals(2, cfg().getInt("home.item"));
		assertEquals("world_nether", cfg().getString("home.Worldname"));
		double[] want = {1.5, 70, -3, 90, -10};
		String[] keys = {"X", "Y", "Z", "Yaw", "Pitch"};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(want[i], cfg().getDouble("home." + keys[i]), 0);
		}
		// Without a subid argument, no itemsub key may be written.
		assertFalse(cfg().contains("home.itemsub"));
		// A non-numeric item id must produce no reply and no config entry.
		assertEquals("", run(p, "/setwarp bad x"));
		assertFalse(cfg().contains("bad"));
	}

	@Test
	public void setwarpWithSubid() {
		assertEquals("§4[WarpGui] You have set the Warp: wool with the Item:35:14", run(p, "/setwarp wool 35 14"));
		assertEquals(14, cfg().getInt("wool.itemsub"));
	}

	@Test
	public void deletwarpRemovesTheWarp() {
		run(p, "/setwarp home 2");
		run(p, "/setwarp wool 35 14");
		assertEquals("§4[WarpGui] You have delete the Warp: wool", run(p, "/deletwarp wool"));
		for (String key : "item itemsub X Y Z Yaw Pitch Worldname".split(" ")) {
			assertFalse(cfg().contains("wool." + key));
		}
		run(p, "/warpgui");
		// After deletion the GUI must no longer show wool in slot 1.
		assertNull(p.open.getItem(1));
		// This is the usage line the stub server sends when onCommand returns false.
		assertEquals("/deletwarp <name>", run(p, "/deletwarp"));
	}

	@Test
	public void warpguiListsTheWarps() {
		// Setting home and wool twice checks that re-setting a warp replaces it without
		// duplicating it: home ends as item 2 with data 0.
		run(p, "/setwarp home 35 14");
		run(p, "/setwarp home 2");
		run(p, "/setwarp wool 35 14");
		run(p, "/setwarp wool 35 14");
		run(p, "/setwarp air 0");
		// Together with home, wool and air this makes 55 warps, more than the 54 slots the GUI is
		// still expected to have.
		for (int i = 0; i < 52; i++) {
			run(p, "/setwarp w" + i + " 1");
		}
		run(p, "/warpgui");
		assertEquals("WarpGui", p.open.getTitle());
		assertEquals(54, p.open.getSize());
		assertEquals("home", p.open.getItem(0).getItemMeta().getDisplayName());
		assertEquals("2:0", p.open.getItem(0).toString());
		assertEquals("wool", p.open.getItem(1).getItemMeta().getDisplayName());
		assertEquals("35:14", p.open.getItem(1).toString());
		assertNull(p.open.getItem(2));
	}

	@Test
	public void clickTeleports() throws Exception {
		p.teleport(nether);
		run(p, "/setwarp home 2");
		p.teleport(far);
		run(p, "/warpgui");
		// Slot 1 is empty, yet the click must still be cancelled and the player must stay on the
		// very same far object.
		assertTrue(server.click(p, 1).isCancelled());
		assertSame(far, p.getLocation());
		assertTrue(server.click(p, 0).isCancelled());
		// Compared by toString, which covers world, coordinates, yaw and pitch, so the check does
		// not depend on object identity.
		assertEquals(nether.toString(), p.getLocation().toString());
	}

	@Test
	public void warphelpListsTheCommands() {
		String help = run(p, "/warphelp");
		assertTrue(help.contains("§4/setwarp <name> <ItemID> (itemsubid) | set"));
		assertTrue(help.endsWith("§6--------------[WarpGuiHelp]--------------"));
	}

	@Test
	public void warpsSurviveARestart() throws Exception {
		p.teleport(nether);
		run(p, "/setwarp home 2");
		// Rebuilds the server over the same folder, so it sees only what the plug-in has saved
		// there.
		start();
		run(p, "/setwarp wool 35 14");
		server.stop();
		start();
		// start() just cleared this list, so its contents and order here come from the reloaded
		// plug-in.
		assertEquals(Arrays.asList("home", "wool"), Main.locs);
		run(p, "/warpgui");
		p.teleport(far);
		server.click(p, 0);
		assertEquals(nether.toString(), p.getLocation().toString());
	}

	@Test
	public void eachCommandNeedsAPermission() {
		run(p, "/setwarp home 2");
		// The stub Player matches permission names exactly, so warp.other grants nothing for these
		// commands.
		Player none = new Player("Alex", "warp.other");
		for (String line : new String[] {"/setwarp bad 2", "/deletwarp home", "/warpgui", "/warphelp"}) {
			assertEquals("§4[WarpGui] No Permissions", run(none, line));
		}
		assertTrue(cfg().contains("home"));
		assertFalse(cfg().contains("bad"));
		assertNull(none.open);
		// Each single permission must be enough for its own command; /warphelp is not checked
		// here.
		for (String[] c : new String[][] {{"warp.set", "/setwarp x 1"}, {"warp.delete", "/deletwarp x"}, {"warp.gui", "/warpgui"}}) {
			assertNotEquals("§4[WarpGui] No Permissions", run(new Player("Alex", c[0]), c[1]));
		}
	}
}
