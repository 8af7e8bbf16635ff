/*
 * Builds each column's terrain from its fractal point. Points with |c| ≥ 2 become beach or ocean,
 * and points that never escape become a full-height column. All other points rise to MAX_HEIGHT
 * minus their iteration count, and counts of at least caveStart also get a cave gap and a roof.
 * Biomes outside a whitelist are overwritten with plains per column, and the populators and a
 * spawn near one of five fractal points are supplied separately.
 */
package com.ixnotro.bukkitmandelgen.generator;

import com.ixnotro.bukkitmandelgen.MandelGenPlugin;
import com.ixnotro.bukkitmandelgen.Utils;
import com.ixnotro.bukkitmandelgen.populator.MandelbrotOrePopulator;
import com.ixnotro.bukkitmandelgen.populator.MandelbrotPlantPopulator;
import com.ixnotro.bukkitmandelgen.populator.MandelbrotTreePopulator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

import static org.bukkit.block.Biome.*;

public class MandelbrotGeneratorExtensive extends MandelbrotGenerator {

    private static final int MAX_HEIGHT = 224;

    /**
     * Read when the generator is constructed, so the plugin config must already be loaded. The
     * default is 32.
     */
    private final int caveStart = MandelGenPlugin.getCfg().getInt("generation.cavestart", 32);

    /**
     * Only these biomes are kept from the grid; any other biome becomes PLAINS. A column can still
     * end up BEACH or OCEAN afterwards through the |c| ≥ 2 branch.
     */
    private static final Biome[] BIOME_WHITELIST = new Biome[] {
            PLAINS,
            FOREST, BIRCH_FOREST,
            JUNGLE,
            RIVER,
            DARK_FOREST,
            SWAMP
    };

    /**
     * Picks a block by biome and distance below top, with y 0 always bedrock. A river leaves top
     * as air over three water and three dirt layers. Ocean and beach use four dirt or sand layers,
     * and other biomes use grass over three dirt. Everything deeper is stone.
     */
    private Material getMaterial(Biome biome, int y, int top) {
        if(y == 0) {
            return Material.BEDROCK;
        }

        if(biome == RIVER) {
            if(y == top) {
                return Material.AIR;
            } else if(y > top - 4) {
                return Material.WATER;
            }else if(y > top - 7) {
                return Material.DIRT;
            } else {
                return Material.STONE;
            }
        }else if(biome == OCEAN) {
            return y > top - 4 ? Material.DIRT : Material.STONE;
        }else if(biome == BEACH) {
            return y > top - 4 ? Material.SAND : Material.STONE;
        } else {
            if (y == top) {
                return Material.GRASS_BLOCK;
            }else if (y > top - 4) {
                return Material.DIRT;
            }else {
                return Material.STONE;
            }
        }
    }

    /**
     * Uses MAX_HEIGHT as the top. This serves the full-height columns and the cave roofs.
     */
    private Material getMaterial(Biome biome, int y) {
        return getMaterial(biome, y, MAX_HEIGHT);
    }

    private void setBiome(ChunkGenerator.BiomeGrid g, int x, int z, Biome b) {
        // Writes all 256 y levels, so the column has one biome from bottom to top.
        for(int y = 0 ; y < 256 ; y ++) {
            g.setBiome(x, y, z, b);
        }
    }

    @Override
    public ChunkGenerator.ChunkData generateChunkData(World world, Random random, int chunkX, int chunkZ, ChunkGenerator.BiomeGrid biomeGrid) {
        final ChunkGenerator.ChunkData data = createChunkData(world);

        for(int x = 0 ; x < 16 ; x++) {
            for(int z = 0 ; z < 16 ; z++) {

                // Converts to world coordinates: chunk 2 with local x 5 gives world x 37.
                double cx = getFractalX(x + chunkX * 16);
                double cy = getFractalY(z + chunkZ * 16);

                double mag = Math.sqrt(cx * cx + cy * cy);

                int iterations = getIterations(cx, cy);

                // The biome is sampled at the height where the column's surface will be.
                Biome b = biomeGrid.getBiome(x, (MAX_HEIGHT - iterations), z);

                if(!Arrays.asList(BIOME_WHITELIST).contains(b)) {
                    // biome is not in the whitelist for biomes (e.g Ocean)
                    setBiome(biomeGrid, x, z, Biome.PLAINS);
                    b = Biome.PLAINS;
                }

                // Only exactly 2 or 2.15 and above give ocean; values strictly between 2 and 2.15
                // give beach.
                if(mag >= 2) {
                    // point is outside mandelbrot set -> Beach or Ocean biome
                    b = mag > 2 && mag < 2.15
                            ? BEACH
                            : OCEAN
                    ;

                    setBiome(biomeGrid, x, z, b);

                    // The floor sinks ten blocks per unit beyond 2.01. For mag 2.5, the product
                    // 4.9 truncates to 4, giving a floor of 220. For mag 2.005, the product -0.05
                    // truncates to 0, giving 224.
                    int oceanFloorHeight = MAX_HEIGHT - (int)((mag - 2.01) * 10);

                    for(int y = 0 ; y < oceanFloorHeight ; y++) {
                        // The top land block is oceanFloorHeight - 1, so the surface layers sit
                        // directly under the water.
                        Material mat = getMaterial(b, y, oceanFloorHeight - 1);
                        data.setBlock(x, y, z, mat);
                    }

                    // Water fills from the floor up to MAX_HEIGHT - 1.
                    for(int y = oceanFloorHeight ; y < MAX_HEIGHT ; y++) {
                        data.setBlock(x, y, z, Material.WATER);
                    }

                }else {
                    // For points inside the set, the column is filled through MAX_HEIGHT
                    // inclusive, with every stone block swapped for obsidian.
                    if (iterations == MAX_ITERATIONS) {
                        // point is within Mandelbrot set
                        for(int y = 0 ; y <= MAX_HEIGHT ; y++) {
                            Material mat = getMaterial(b, y);
                            mat = mat == Material.STONE ? Material.OBSIDIAN : mat;
                            data.setBlock(x, y, z, mat);
                        }
                    }else {
                        // make from bedrock to its diverging altitude
                        for(int y = 0 ; y <= (MAX_HEIGHT - iterations) ; y++) {
                            // Cave columns are stone from y 1 to the gap, so surface layers appear
                            // only on the roof. At exactly caveStart iterations, the floor keeps
                            // its surface layers and still gets a roof.
                            Material mat = iterations >= caveStart + 1 && y > 0 ? Material.STONE : getMaterial(b, y, MAX_HEIGHT - iterations);
                            data.setBlock(x, y, z, mat);
                        }

                        // Columns that escaped after at least caveStart iterations have low
                        // surfaces. They get an air gap, then a roof of surface layers reaching
                        // MAX_HEIGHT.
                        if(iterations >= caveStart) {
                            // The roof is built with plains layering, and the whole column's biome
                            // is set to plains.
                            if (b == RIVER) {
                                b = Biome.PLAINS;
                                setBiome(biomeGrid, x, z, b);
                            }

                            int minCaveHeight = Math.min(10, caveStart);
                            // Take caveStart 32 as an example. At 40 iterations the gap is max(10,
                            // 23) = 23. At 60 iterations it is max(10, 3) = 10. So the gap shrinks
                            // as iterations rise but never drops below min(10, caveStart).
                            int caveHeight = Math.max(minCaveHeight, caveStart * 2 - iterations - 1);

                            // leave a cave gap of caveHeight blocks, then fill up to MAX_HEIGHT
                            for(int y = MAX_HEIGHT - iterations + 1 + caveHeight ; y <= MAX_HEIGHT ; y++) {
                                Material mat = getMaterial(b, y);
                                data.setBlock(x, y, z, mat);
                            }
                        }
                    }
                }
            }
        }

        return data;
    }

    @Override
    public List<BlockPopulator> getDefaultPopulators(World world) {
        // The populators are returned in this order: trees, plants, ores.
        ArrayList<BlockPopulator> p = new ArrayList<>();

        p.add(new MandelbrotTreePopulator());
        p.add(new MandelbrotPlantPopulator());
        p.add(new MandelbrotOrePopulator());

        return p;
    }

    @Override
    public Location getFixedSpawnLocation(World world, Random random) {
        double[] locX = new double[] {
                -0.8294270833333336,
                -1.7570529513888897,
                -1.9,
                0.423958333333333,
                -0.10095486111111165
        };
        double[] locY = new double[] {
                0.25815972222222233,
                0,
                0,
                -0.3669487847222222,
                -0.9563802083333334
        };

        // Picks one of the five base points. Each axis is then shifted by a value in [-0.1, 0.1)
        // units before scaling to blocks.
        int idx = random.nextInt(locX.length);

        int x = (int) ((locX[idx] - 0.1 + 0.2 * random.nextDouble()) * MandelGenPlugin.getSizePerLengthUnit());
        int z = (int) ((locY[idx] - 0.1 + 0.2 * random.nextDouble()) * MandelGenPlugin.getSizePerLengthUnit());

        // Uses the lowest air block in the chosen column as the spawn height.
        int y = Utils.getSurfaceHeight(world, x, z);

        return new Location(world, x, y, z);
    }
}
