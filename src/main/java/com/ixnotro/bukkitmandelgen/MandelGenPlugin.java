/*
 * Plugin entry point. On enable it writes the default config if it is absent, reads the fractal
 * size into the static FRACTAL_SIZE, and registers executors for the tpf, floc and fhelp commands.
 * The commands and generators read that static size and the config, so they depend on onEnable
 * having run first. getDefaultWorldGenerator uses the config to choose between the extensive and
 * trivial generators.
 */
package com.ixnotro.bukkitmandelgen;

import com.ixnotro.bukkitmandelgen.commands.CommandFractalTeleport;
import com.ixnotro.bukkitmandelgen.commands.CommandGetLocation;
import com.ixnotro.bukkitmandelgen.commands.CommandHelp;
import com.ixnotro.bukkitmandelgen.generator.MandelbrotGeneratorExtensive;
import com.ixnotro.bukkitmandelgen.generator.MandelbrotGeneratorTrivial;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class MandelGenPlugin extends JavaPlugin {

    /**
     * Set once in onEnable. Commands and generators read it through getSizePerLengthUnit.
     */
    public static int FRACTAL_SIZE;
    private static FileConfiguration cfg;

    private ConsoleCommandSender sender;

    public static final String PREFIX = ChatColor.GREEN + "[MandelGen] " + ChatColor.RESET;

    @Override
    public void onEnable() {
        super.onEnable();

        this.sender = getServer().getConsoleSender();
        this.sender.sendMessage(PREFIX + "Enabled");

        saveDefaultConfig();
        cfg = getConfig();

        int size = cfg.getInt("generation.fractalsize", 4096);

        // A zero or negative size falls back to 4096. A size that is too large only produces a
        // warning and is still used.
        if(size <= 0) {
            this.sender.sendMessage(PREFIX + ChatColor.YELLOW + "Warning: Invalid Fractal Size! Using default (4096)");
            size = 4096;
        }

        if(size > 59999966) {
            this.sender.sendMessage(PREFIX + ChatColor.YELLOW + "Warning: Fractal Size exceeds max World Size");
        }

        FRACTAL_SIZE = size;

        getCommand("tpf").setExecutor(new CommandFractalTeleport());
        getCommand("floc").setExecutor(new CommandGetLocation());
        getCommand("fhelp").setExecutor(new CommandHelp());
    }

    @Override
    public void onDisable() {
        super.onDisable();

        this.sender.sendMessage(PREFIX + "Disabled");
    }

    public static FileConfiguration getCfg() {
        return cfg;
    }

    /**
     *
     * @return number of blocks per fractal length unit; the configured fractal size spans 4 units
     */
    public static int getSizePerLengthUnit() {
        // Integer division truncates the result. A size of 4096 gives 1024 blocks per unit, and
        // 4098 also gives 1024.
        return FRACTAL_SIZE / 4;
    }

    @Override
    public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
        // Any value other than "extensive" (case ignored) selects the trivial generator, including
        // a missing key.
        return cfg.getString("generation.generator", "trivial").equalsIgnoreCase("extensive")
                ? new MandelbrotGeneratorExtensive()
                : new MandelbrotGeneratorTrivial();
    }
}
