/*
 * Scans upward from y 0 and returns the lowest air block in the column at x, z. If the column has
 * no air below the world's max height, it returns that max height.
 */
package com.ixnotro.bukkitmandelgen;

import org.bukkit.Material;
import org.bukkit.World;

public class Utils {

    public static int getSurfaceHeight(World w, int x, int z) {
        for(int y = 0 ; y < w.getMaxHeight() ; y++) {
            if (w.getBlockAt(x, y, z).getType() == Material.AIR) {
                return y;
            }
        }
        return w.getMaxHeight();
    }
}
