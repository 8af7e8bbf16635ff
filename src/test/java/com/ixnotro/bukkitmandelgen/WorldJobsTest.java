/*
 * Tests the worlds the stub server makes with the plug-in's generator: which generator the config
 * selects, the columns and biomes of both terrains, what the populators leave in a sampled area,
 * and where the player spawns. Blocks are read through World.getBlockAt, which generates and
 * populates a chunk the first time it is touched.
 */
package com.ixnotro.bukkitmandelgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnotro.bukkitmandelgen.generator.MandelbrotGeneratorExtensive;
import com.ixnotro.bukkitmandelgen.generator.MandelbrotGeneratorTrivial;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.junit.jupiter.api.Test;

/** The worlds that the server makes with the plug-in's generator. */
class WorldJobsTest {

    private static final String EXTENSIVE = "generation:\n  generator: EXTENSIVE\n";

    private static Material at(World world, int x, int y, int z) {
        return world.getBlockAt(x, y, z).getType();
    }

    /**
     * Counts up from y 0 to the first air block, which in a cave column is the cave floor rather
     * than the surface.
     */
    private static int lowestAir(World world, int x, int z) {
        int y = 0;
        while (at(world, x, y, z) != Material.AIR) {
            y++;
        }
        return y;
    }

    @Test
    void generatorChoice() throws Exception {
        assertInstanceOf(MandelbrotGeneratorTrivial.class, TestServer.run("generation:\n  generator: trivial\n", "").world.getGenerator());
        assertInstanceOf(MandelbrotGeneratorExtensive.class, TestServer.run(EXTENSIVE, "").world.getGenerator());
    }

    @Test
    void trivialTerrain() throws Exception {
        World world = TestServer.run(null, "").world;
        assertEquals(Material.BEDROCK, at(world, 0, 0, 0));
        assertEquals(Material.STONE, at(world, 0, 223, 0));
        // c = 0 lies in the set and never escapes; its column is 224 blocks high, bedrock at 0 and
        // stone up to 223.
        assertEquals(224, lowestAir(world, 0, 0));
        // c = 3 diverges after 1 iteration: bedrock alone
        assertEquals(1, lowestAir(world, 3072, 0));
    }

    @Test
    void extensiveTerrain() throws Exception {
        World world = TestServer.run(EXTENSIVE, "").world;
        // the set itself, on plains
        assertEquals(Biome.PLAINS, world.getBiome(0, 0, 0));
        assertEquals(Material.BEDROCK, at(world, 0, 0, 0));
        assertEquals(Material.OBSIDIAN, at(world, 0, 220, 0));
        assertEquals(Material.DIRT, at(world, 0, 223, 0));
        assertEquals(Material.GRASS_BLOCK, at(world, 0, 224, 0));
        // Grass at 224 tops the same 224-block column, so the set's surface is one block higher
        // than in the trivial world.
        assertEquals(225, lowestAir(world, 0, 0));
        // beach between radius 2 and 2.15, ocean beyond
        assertEquals(Biome.BEACH, world.getBiome(2150, 0, 0));
        // x 2150 is about c = 2.1, inside the beach ring; its sand and the ocean's water at c = 3
        // both top out at 223, one below the set's grass.
        assertEquals(Material.SAND, at(world, 2150, 223, 0));
        assertEquals(224, lowestAir(world, 2150, 0));
        assertEquals(Biome.OCEAN, world.getBiome(3072, 0, 0));
        assertEquals(Material.WATER, at(world, 3072, 223, 0));
        assertEquals(224, lowestAir(world, 3072, 0));
        // c = -0.75 + 0.1i takes 33 iterations, over the default cavestart of 32: a cave under a roof
        assertEquals(Material.BEDROCK, at(world, -768, 0, 102));
        // Air starts at 192, so the solid base under the cave is 192 blocks high.
        assertEquals(192, lowestAir(world, -768, 102));
        // its gap is caveHeight = 64 - 33 - 1 = 30 blocks high: 192 to 221
        assertEquals(Material.AIR, at(world, -768, 221, 102));
        assertEquals(Material.DIRT, at(world, -768, 222, 102));
        assertEquals(Material.GRASS_BLOCK, at(world, -768, 224, 102));

        // With cavestart 40 the 33 iterations no longer make a cave, and y 224, grass in the
        // default run, is air.
        world = TestServer.run(EXTENSIVE + "  cavestart: 40\n", "").world;
        assertEquals(Material.AIR, at(world, -768, 224, 102));
    }

    @Test
    void populators() throws Exception {
        World world = TestServer.run(EXTENSIVE, "").world;
        Set<Material> found = EnumSet.noneOf(Material.class);
        // Chunks -64 to -57 by 16 to 23; y starts at 1 so that the block underneath stays at or
        // above 0.
        for (int x = -1024; x < -896; x++) {
            for (int z = 256; z < 384; z++) {
                for (int y = 1; y < 240; y++) {
                    Material m = at(world, x, y, z);
                    Material under = at(world, x, y - 1, z);
                    // Grass counts only on grass block or sand, so it must rest on a surface; logs
                    // and any ore count at any height.
                    if (m == Material.GRASS && (under == Material.GRASS_BLOCK || under == Material.SAND)) {
                        found.add(m);
                    } else if (m == Material.OAK_LOG || m.name().endsWith("_ORE")) {
                        found.add(m);
                    }
                }
            }
        }
        assertTrue(found.containsAll(EnumSet.of(Material.GRASS, Material.OAK_LOG, Material.COAL_ORE, Material.DIAMOND_ORE)), found.toString());
    }

    @Test
    void spawnNearAFixedPoint() throws Exception {
        TestServer server = TestServer.run(EXTENSIVE, "");
        Matcher m = Pattern.compile("Player joined the game at (-?\\d+), (\\d+), (-?\\d+) on ").matcher(server.output);
        assertTrue(m.find(), server.output);
        int x = Integer.parseInt(m.group(1)), y = Integer.parseInt(m.group(2)), z = Integer.parseInt(m.group(3));
        assertEquals(lowestAir(server.world, x, z), y);

        double[][] points = {{-0.8294270833333336, 0.25815972222222233}, {-1.7570529513888897, 0}, {-1.9, 0},
                {0.423958333333333, -0.3669487847222222}, {-0.10095486111111165, -0.9563802083333334}};
        boolean near = false;
        for (double[] p : points) {
            // 1024 blocks per fractal unit, the scale that puts c = 0.5 at x 512; the spawn must
            // lie within 0.101 of one listed point on both axes.
            near |= Math.abs(x / 1024d - p[0]) <= 0.101 && Math.abs(z / 1024d - p[1]) <= 0.101;
        }
        assertTrue(near, x + ", " + z);
    }
}
