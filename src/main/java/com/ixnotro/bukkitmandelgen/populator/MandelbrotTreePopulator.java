/*
 * Grows up to two trees per chunk, with the chance and tree type both set by the biome at the
 * chunk's corner. One roll against the biome's chance decides whether the chunk gets trees at all.
 * If it passes, two positions are tried on grass or sand surfaces. A position is skipped when its
 * column has no surface or the biome has no tree type.
 */
package com.ixnotro.bukkitmandelgen.populator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Biome;

public class MandelbrotTreePopulator extends MandelbrotPopulator {

	public MandelbrotTreePopulator() {
	}

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		Biome b = world.getBiome(chunk.getX() * 16, 0, chunk.getZ() * 16);

		// With chance 0.7, a forest chunk grows its trees in 70% of cases and otherwise gets none.
		if (random.nextDouble() < this.getTreeChance(b)) {
			for(int i = 0; i < 2; i++) {
				// This gives offsets from 2 to 13, keeping trunks at least two blocks from the
				// chunk edge.
				int x = 2 + random.nextInt(12);
				int z = 2 + random.nextInt(12);
				int y = this.getFoliageHeight(chunk, x, z);

				TreeType type = this.getTreeType(b);

				if (y == -1 || type == null) {
					continue;
				}

				world.generateTree(chunk.getBlock(x, y, z).getLocation(), type);
			}
		}
	}

	private double getTreeChance(Biome biome) {
		if (biome == Biome.PLAINS) {
			return 0.1;
		} else if (biome == Biome.FOREST || biome == Biome.BIRCH_FOREST) {
			return 0.7;
		}

		// Any biome not named above gets 0.4.
		return 0.4;
	}

	//TODO: better tree biome mapping
	private TreeType getTreeType(Biome biome) {
		// Biomes left unmapped return null. A desert chunk can pass its 0.4 roll and still place
		// nothing.
		switch (biome) {
			case BIRCH_FOREST: 
			case BIRCH_FOREST_HILLS:
				return TreeType.BIRCH;
			case TAIGA:
			case TAIGA_HILLS:
			case TAIGA_MOUNTAINS:
				return TreeType.REDWOOD;

			case SAVANNA:
			case SAVANNA_PLATEAU:
			case SHATTERED_SAVANNA:
			case SHATTERED_SAVANNA_PLATEAU:
				return TreeType.ACACIA;

			case JUNGLE:
			case JUNGLE_EDGE:
			case JUNGLE_HILLS:
				return TreeType.JUNGLE;

			case PLAINS:
			case FOREST:
				return TreeType.TREE;
			default:
				return null;
		}
	}
	
}
