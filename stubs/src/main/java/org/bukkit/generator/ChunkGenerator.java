/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.generator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;

public abstract class ChunkGenerator {

    /** The blocks of one chunk, x and z 0..15, y 0..255; air where nothing is set. */
    public static class ChunkData {
        private final Material[] blocks = new Material[16 * 256 * 16];

        public void setBlock(int x, int y, int z, Material material) {
            blocks[(y * 16 + z) * 16 + x] = material;
        }

        public Material getType(int x, int y, int z) {
            Material m = blocks[(y * 16 + z) * 16 + x];
            return m == null ? Material.AIR : m;
        }
    }

    /** The biomes of one chunk, one for each column. */
    public static class BiomeGrid {
        private final Biome[] biomes = new Biome[16 * 16];

        public BiomeGrid(Biome biome) {
            Arrays.fill(biomes, biome);
        }

        public Biome getBiome(int x, int y, int z) {
            return biomes[z * 16 + x];
        }

        public void setBiome(int x, int y, int z, Biome biome) {
            biomes[z * 16 + x] = biome;
        }
    }

    protected ChunkData createChunkData(World world) {
        return new ChunkData();
    }

    /** An empty chunk, where a generator makes none of its own. */
    public ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome) {
        return createChunkData(world);
    }

    public List<BlockPopulator> getDefaultPopulators(World world) {
        return Collections.emptyList();
    }

    public Location getFixedSpawnLocation(World world, Random random) {
        return null;
    }
}
