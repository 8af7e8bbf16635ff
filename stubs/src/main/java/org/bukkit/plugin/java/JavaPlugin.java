/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server that loads the plug-in, with the commands section of its plugin.yml. */
    public void init(Server server, File dataFolder, Map<String, Map<String, String>> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        commands.forEach((name, command) -> this.commands.put(name, new PluginCommand(command.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /** Copies the plug-in's config.yml into its data folder when none is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    /** A command that plugin.yml declares, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
        return null;
    }
}
