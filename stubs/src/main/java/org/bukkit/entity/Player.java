/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private Location location;

    public Player(String name, PrintStream out, Location location) {
        this.name = name;
        this.out = out;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + ChatColor.stripColor(message));
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds and prints the new position, whereas Bukkit's teleport can return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        out.println(name + " now stands at " + where());
        return true;
    }

    /** The player's block position and the block under it. */
    public String where() {
        int x = location.getBlockX(), y = location.getBlockY(), z = location.getBlockZ();
        return x + ", " + y + ", " + z + " on " + getWorld().getBlockAt(x, y - 1, z).getType();
    }
}
