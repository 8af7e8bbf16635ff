/*
 * Terrain generator that maps each block column through the inherited getFractalX and getFractalY
 * to a fractal point and stacks getIterations blocks there, bedrock lowest and stone above; a
 * count of zero leaves the column as air.
 */
package com.ixnotro.bukkitmandelgen.generator;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

public class MandelbrotGeneratorTrivial extends MandelbrotGenerator {

    @Override
    public ChunkGenerator.ChunkData generateChunkData(World world, Random random, int chunkX, int chunkZ, ChunkGenerator.BiomeGrid biomeGrid) {
        final ChunkGenerator.ChunkData data = createChunkData(world);

        for(int x = 0 ; x < 16 ; x++) {
            for(int z = 0 ; z < 16 ; z++) {
                // World coordinates come from the chunk offset: chunk 2, column 3 is x 35.
                int iterations = getIterations(getFractalX(x + chunkX * 16), getFractalY(z + chunkZ * 16));

                // Each column is a pillar as high as its iteration count, so the set stands highest.
                for(int y = 0 ; y < iterations ; y++) {
                    data.setBlock(x, y, z, y == 0 ? Material.BEDROCK : Material.STONE);
                }
            }
        }

        return data;
    }
}
