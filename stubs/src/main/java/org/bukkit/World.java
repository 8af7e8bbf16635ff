/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

/**
 * A world whose chunks are made by its generator, then its populators, the first time anything
 * touches them, and kept in memory.
 */
public class World {
    private final long seed;
    private final ChunkGenerator generator;
    private final Map<Long, Chunk> chunks = new HashMap<>();

    /** The seed comes from the name, as a server makes it from a level-seed that is no number. */
    public World(String name, ChunkGenerator generator) {
        this.seed = name.hashCode();
        this.generator = generator;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public int getMaxHeight() {
        return 256;
    }

    public Chunk getChunkAt(int x, int z) {
        long key = (long) x << 32 ^ (z & 0xffffffffL);
        Chunk chunk = chunks.get(key);
        if (chunk == null) {
            // one biome, out of all of them, for each square of 64 by 64 blocks
            Biome[] all = Biome.values();
            Random square = new Random(seed ^ Math.floorDiv(x, 4) * 341873128712L ^ Math.floorDiv(z, 4) * 132897987541L);
            ChunkGenerator.BiomeGrid biomes = new ChunkGenerator.BiomeGrid(all[square.nextInt(all.length)]);

            Random random = new Random(seed ^ key * 341873128712L);
            chunk = new Chunk(this, x, z, generator.generateChunkData(this, random, x, z, biomes), biomes);
            chunks.put(key, chunk);
            for (BlockPopulator populator : generator.getDefaultPopulators(this)) {
                populator.populate(this, random, chunk);
            }
        }
        return chunk;
    }

    public Block getBlockAt(int x, int y, int z) {
        return getChunkAt(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
    }

    public Biome getBiome(int x, int y, int z) {
        return getChunkAt(x >> 4, z >> 4).getBiomes().getBiome(x & 15, y, z & 15);
    }

    /** The generator's fixed spawn, else the top of column 0, 0. */
    public Location getSpawnLocation() {
        Location spawn = generator.getFixedSpawnLocation(this, new Random(seed));
        if (spawn != null) {
            return spawn;
        }
        int y = getMaxHeight();
        while (y > 0 && getBlockAt(0, y - 1, 0).getType() == Material.AIR) {
            y--;
        }
        return new Location(this, 0, y, 0);
    }

    /** A plain tree, whatever its type: a trunk with leaves, on grass or dirt only. */
    public boolean generateTree(Location location, TreeType type) {
        int x = location.getBlockX(), y = location.getBlockY(), z = location.getBlockZ();
        Material ground = getBlockAt(x, y - 1, z).getType();
        if (ground != Material.GRASS_BLOCK && ground != Material.DIRT) {
            return false;
        }
        for (int dy = 3; dy <= 5; dy++) {
            int r = dy < 5 ? 2 : 1;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    Block leaves = getBlockAt(x + dx, y + dy, z + dz);
                    if (leaves.getType() == Material.AIR) {
                        leaves.setType(Material.OAK_LEAVES, false);
                    }
                }
            }
        }
        for (int dy = 0; dy < 5; dy++) {
            getBlockAt(x, y + dy, z).setType(Material.OAK_LOG, false);
        }
        return true;
    }
}
