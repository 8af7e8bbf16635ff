/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server: loads the plug-in from plugin.yml, enables it, makes the world "world"
 * with its generator, lets a player join and takes commands from the input, a line each: with a
 * leading / from the player, else from the console. "stop" or the end of the input ends it.
 */
public class Server {
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private World world;

    public Server(PrintStream out) {
        this.out = out;
        this.console = message -> out.println(ChatColor.stripColor(message));
    }

    public static void main(String[] args) throws Exception {
        new Server(System.out).run(System.in);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        return world;
    }

    @SuppressWarnings("unchecked")
    public void run(InputStream input) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File("plugins", (String) description.get("name")), (Map<String, Map<String, String>>) description.get("commands"));
        // load: STARTUP, so the plug-in is enabled before the world is made
        plugin.onEnable();

        world = new World("world", plugin.getDefaultWorldGenerator("world", null));
        Player player = new Player("Player", out, world.getSpawnLocation());
        out.println(player.getName() + " joined the game at " + player.where());

        BufferedReader in = new BufferedReader(new InputStreamReader(input));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            boolean typedByPlayer = line.startsWith("/");
            CommandSender sender = typedByPlayer ? player : console;
            String[] words = line.substring(typedByPlayer ? 1 : 0).trim().split("\\s+");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
            } else {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
