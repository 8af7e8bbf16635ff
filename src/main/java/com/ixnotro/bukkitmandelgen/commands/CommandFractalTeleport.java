/*
 * Handles tpf. A player gives two fractal coordinates, which are scaled by blocks-per-unit into
 * block X and Z. The player is then teleported to the lowest air block of that column.
 */
package com.ixnotro.bukkitmandelgen.commands;

import com.ixnotro.bukkitmandelgen.MandelGenPlugin;
import com.ixnotro.bukkitmandelgen.Utils;

import java.util.InputMismatchException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFractalTeleport implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // Exactly two arguments are required. Both too few and too many produce the same
            // "Insufficient" message.
            if(strings.length == 2) {
                try {
                    double cx = Double.parseDouble(strings[0]);
                    double cy = Double.parseDouble(strings[1]);

                    // With 1024 blocks per unit, "-0.5 0.25" becomes x -512 and z 256. The int
                    // cast truncates toward zero, so 0.0009 becomes block 0.
                    int x = (int) (cx * MandelGenPlugin.getSizePerLengthUnit());
                    int z = (int) (cy * MandelGenPlugin.getSizePerLengthUnit());

                    World w = p.getWorld();

                    // The Y coordinate comes from the world's current blocks, so the target column
                    // is looked up before the player moves.
                    p.teleport(new Location(w, x, Utils.getSurfaceHeight(w, x, z), z));

                    return true;
                }catch(NumberFormatException | InputMismatchException e) {
                    commandSender.sendMessage(ChatColor.RED + "Values must be of type Number");
                    return false;
                }
            } else {
                commandSender.sendMessage(ChatColor.RED + "Insufficient Argument Count");
                return false;
            }
        } else {
            commandSender.sendMessage(ChatColor.RED + "Command must be initiated by Player");
            return false;
        }
    }
}
