// Stand-in for the Bukkit server: loads the plug-in, runs commands and clicks; main is the console.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final JavaPlugin plugin;
	final Map<String, Map<String, Object>> commands;

	public Server(File dir, ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		Bukkit.pluginManager = new PluginManager();
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File(dir, "plugins/" + yml.get("name"));
		plugin.onEnable();
	}

	public void dispatch(Player p, String line) {
		String[] words = line.substring(1).split(" ");
		// Matches command names only; Bukkit would also resolve aliases from plugin.yml.
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				// Calls onCommand without testing any permission listed for the command in
				// plugin.yml, which Bukkit checks first.
				if (!plugin.onCommand(p, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					p.sendMessage(String.valueOf(commands.get(name).get("usage")).replace("<command>", words[0]));
				}
				return;
			}
		}
		p.sendMessage("Unknown command");
	}

	public InventoryClickEvent click(Player p, int slot) throws Exception {
		InventoryClickEvent e = new InventoryClickEvent(p, slot);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		URL jar = new File(args[0]).toURI().toURL();
		Server server = new Server(new File("."), new URLClassLoader(new URL[] {jar}, Thread.currentThread().getContextClassLoader()));
		Player p = new Player("Steve", Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] w = line.split(" ");
			if (line.startsWith("/")) {
				server.dispatch(p, line);
			} else if (w[0].equals("click")) {
				server.click(p, Integer.parseInt(w[1]));
			} else if (w[0].equals("move")) {
				p.teleport(new Location(Bukkit.getWorld(w.length > 4 ? w[4] : "world"), Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
			}
		}
		server.stop();
	}
}
