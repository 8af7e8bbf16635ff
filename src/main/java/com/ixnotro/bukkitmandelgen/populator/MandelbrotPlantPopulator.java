/*
 * Places single foliage blocks on grass or sand surfaces, choosing the plant by biome. A chunk
 * gets 20 attempts, or 2 if its corner is beach. Each attempt picks a column, finds its surface
 * and asks for a plant. It skips columns with no surface, with water there, or in ocean or river.
 */
package com.ixnotro.bukkitmandelgen.populator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class MandelbrotPlantPopulator extends MandelbrotPopulator {
	public MandelbrotPlantPopulator() {
	}

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		Biome b = world.getBiome(chunk.getX() * 16, 0, chunk.getZ() * 16);

		// Only the chunk's corner biome sets the attempt count, even if other columns differ.
		int c = (b == Biome.BEACH ? 2 : 20);

		for(int i = 0; i < c; i++) {
			int x = random.nextInt(16);
			int z = random.nextInt(16);

			// The biome is re-read for the chosen column, so the plant type follows that column's
			// biome, not the corner's.
			b = world.getBiome(chunk.getX() * 16 + x, 0, chunk.getZ() * 16 + z);
		
			int y = getFoliageHeight(chunk, x, z);

			Material mat = this.getBiomeFoliage(b);

			if (y == -1 || mat == null || chunk.getBlock(x, y, z).getType() == Material.WATER) {
				continue;
			}

			chunk.getBlock(x, getFoliageHeight(chunk, x, z), z).setType(mat, false);
		}
	}

	private Material getBiomeFoliage(Biome b) {
		if (b == Biome.OCEAN || b == Biome.RIVER) {
			return null;
		}

		// This unseeded Random is independent of the populate random, so plant choice does not
		// follow the world seed.
		Random r = new Random();

		if (b == Biome.BEACH) {
			return r.nextDouble() < 0.25 ? Material.CACTUS : Material.DEAD_BUSH;
		}

		// 20% of the time it picks one of five flowers evenly; otherwise it returns grass.
		return r.nextDouble() < 0.2 ? (new Material[] {Material.POPPY, Material.DANDELION, Material.RED_TULIP, Material.WHITE_TULIP, Material.CORNFLOWER})[r.nextInt(5)] : Material.GRASS;
	}
}
