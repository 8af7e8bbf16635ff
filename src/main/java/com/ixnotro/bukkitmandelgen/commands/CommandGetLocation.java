/*
 * Handles floc, which reverses the tpf scaling. It divides the player's block X and Z by
 * blocks-per-unit and reports them as fractal coordinates. It also reports a zoom figure that
 * depends only on the configured size.
 */
package com.ixnotro.bukkitmandelgen.commands;

import com.ixnotro.bukkitmandelgen.MandelGenPlugin;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGetLocation implements CommandExecutor {

    /**
     * Always prints eight fractional digits, so 0.25 prints as 0.25000000.
     */
    private DecimalFormat df = new DecimalFormat("0.00000000");
    private DecimalFormat dfZoom = new DecimalFormat("0.00E0");

    private double getRecommendedZoom() {
        // With 1024 blocks per unit the result is 1024 / 15 ≈ 68.27, which dfZoom prints as
        // 6.83E1.
        return MandelGenPlugin.getSizePerLengthUnit() / 15d;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player) {
            Player p = (Player) commandSender;
            // Block Z is reported as the fractal y coordinate, matching the mapping used by tpf
            // and the generators.
            double x = p.getLocation().getX() / MandelGenPlugin.getSizePerLengthUnit();
            double y = p.getLocation().getZ() / MandelGenPlugin.getSizePerLengthUnit();

            commandSender.sendMessage(
                    "Fractal Location: "
                            + ChatColor.GREEN
                            + df.format(x)
                            + ", "
                            + df.format(y)
            );

            commandSender.sendMessage(
                    "Recommended Zoom: "
                            + ChatColor.YELLOW
                            + dfZoom.format(getRecommendedZoom())
            );

            return true;
        } else {
            commandSender.sendMessage(ChatColor.RED + "Command must be initiated by Player");
            return false;
        }
    }
}
