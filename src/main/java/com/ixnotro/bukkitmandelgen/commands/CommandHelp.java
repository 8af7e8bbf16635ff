/*
 * Sends a fixed three-line description of the Mandelbrot set to any sender, whether player or
 * console. It returns true in every case, so Bukkit never shows usage text for it.
 */
package com.ixnotro.bukkitmandelgen.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandHelp implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        // The leading empty string turns the expression into a String concatenation. Two ChatColor
        // values cannot be added to each other directly.
        commandSender.sendMessage("" + ChatColor.BOLD + ChatColor.GREEN + "What is the Mandelbrot Set?");
        commandSender.sendMessage("By applying a simple procedure z(n+1)=z^2+c on a complex plane and finding out the amount of needed iterations to determine when the magnitude of z diverges to Infinity, a fractal known as the Mandelbrot Set "
                + "is created. Its boundary has an infinite amount of detail and features self-similarity.");
        commandSender.sendMessage("More Info: https://en.wikipedia.org/wiki/Mandelbrot_set");
        return true;
    }
}
