/*
 * Sprinkles ore blocks into the stone of each chunk, with most placements near the bottom of the
 * world. Each call makes 1024 attempts. Each attempt picks a random column and a height, then
 * picks an ore by weighted chance. The ore replaces the block only if that block is stone.
 */
package com.ixnotro.bukkitmandelgen.populator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class MandelbrotOrePopulator extends MandelbrotPopulator {

	public MandelbrotOrePopulator() {
	}

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		int ores = 1024;

		for(int i = 0; i < ores; i++) {
			int x = random.nextInt(16);
			// Cubing the uniform draw skews heights toward zero. For example, a draw of 0.5 gives
			// 0.125 * 224 = 28, and no result reaches 224.
			int y = (int) (Math.pow(random.nextDouble(), 3.0) * 224.0);
			int z = random.nextInt(16);
			
			Material ore = this.getOre(random);

			Block block = chunk.getBlock(x, y, z);

			// Attempts that land on non-stone blocks place nothing. The ore draw has still
			// consumed a random value by then.
			if (block.getType() == Material.STONE) {
				block.setType(ore, false);
			}
		}
	}

	/**
	 * Thresholds are cumulative, so each branch takes the gap above the previous one. Coal takes
	 * the remaining 50%.
	 */
	private Material getOre(Random random) {
		double r = random.nextDouble();

		if (r < 0.01) { //diamond ore 1%
			return Material.DIAMOND_ORE;
		} else if (r < 0.02) {//emerald 1%
			return Material.EMERALD_ORE;
		} else if (r < 0.05) { //gold 3%
			return Material.GOLD_ORE;
		} else if (r < 0.15) { //redstone 10%
			return Material.REDSTONE_ORE;
		} else if (r < 0.25) {	//lapis 10%
			return Material.LAPIS_ORE;
		} else if (r < 0.5) { //iron 25%			
			return Material.IRON_ORE;
		} else { //coal
			return Material.COAL_ORE;
		}
	}

}
