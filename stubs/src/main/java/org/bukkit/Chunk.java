/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator;

/** A generated chunk: its blocks and biomes, kept in memory. */
public class Chunk {
    private final World world;
    private final int x, z;
    private final ChunkGenerator.ChunkData data;
    private final ChunkGenerator.BiomeGrid biomes;

    public Chunk(World world, int x, int z, ChunkGenerator.ChunkData data, ChunkGenerator.BiomeGrid biomes) {
        this.world = world;
        this.x = x;
        this.z = z;
        this.data = data;
        this.biomes = biomes;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public ChunkGenerator.ChunkData getData() {
        return data;
    }

    public ChunkGenerator.BiomeGrid getBiomes() {
        return biomes;
    }

    public Block getBlock(int x, int y, int z) {
        return new Block(this, x, y, z);
    }
}
