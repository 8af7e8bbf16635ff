/*
 * Shared base for the populators, giving them a surface lookup that callers use to find where to
 * place foliage or trees.
 */
package com.ixnotro.bukkitmandelgen.populator;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.generator.BlockPopulator;

public abstract class MandelbrotPopulator extends BlockPopulator {
	protected int getFoliageHeight(Chunk chunk, int x, int z) {
		Material mat;
		// Scanning down from 255 finds the topmost grass or sand. A column with neither returns
		// -1, which callers skip.
		for(int y = 255; y >= 0; y--) {
			mat = chunk.getBlock(x, y, z).getType();
			if (mat == Material.GRASS_BLOCK || mat == Material.SAND) {
				return y + 1;
			}
		}

		return -1;
	}
}
