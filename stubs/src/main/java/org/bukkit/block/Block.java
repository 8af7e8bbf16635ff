/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Chunk chunk;
    private final int x, y, z;

    /** x and z within the chunk. */
    public Block(Chunk chunk, int x, int y, int z) {
        this.chunk = chunk;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return chunk.getData().getType(x, y, z);
    }

    public void setType(Material type, boolean applyPhysics) {
        chunk.getData().setBlock(x, y, z, type);
    }

    public Location getLocation() {
        return new Location(chunk.getWorld(), chunk.getX() * 16 + x, y, chunk.getZ() * 16 + z);
    }
}
