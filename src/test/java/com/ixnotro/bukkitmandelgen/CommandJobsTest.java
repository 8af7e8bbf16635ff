/*
 * JUnit tests that start the stub server through TestServer.run with a chosen config.yml and
 * scripted input, then check what the plug-in prints and the fractal size it reads. Input lines
 * with a leading slash come from the player, the rest from the console.
 */
package com.ixnotro.bukkitmandelgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Enable, disable and the three commands, through the server that loads the plug-in. */
class CommandJobsTest {

    @Test
    void enableWritesTheDefaultConfigAndReadsTheFractalSize() throws Exception {
        TestServer server = TestServer.run(null, "");
        assertTrue(server.output.startsWith("[MandelGen] Enabled\n"));
        assertEquals(new String(MandelGenPlugin.class.getResourceAsStream("/config.yml").readAllBytes()), Files.readString(TestServer.CONFIG));
        // FRACTAL_SIZE is static, so each run overwrites it and each check must follow its own
        // run.
        assertEquals(4096, MandelGenPlugin.FRACTAL_SIZE);

        // A size of 0 is refused and 4096 is used instead, while 60000000 below is kept with only
        // a warning.
        server = TestServer.run("generation:\n  fractalsize: 0\n", "");
        assertTrue(server.output.contains("Warning: Invalid Fractal Size! Using default (4096)"));
        assertEquals(4096, MandelGenPlugin.FRACTAL_SIZE);

        server = TestServer.run("generation:\n  fractalsize: 60000000\n", "");
        assertTrue(server.output.contains("Warning: Fractal Size exceeds max World Size"));
        assertEquals(60000000, MandelGenPlugin.FRACTAL_SIZE);
    }

    @Test
    void stopDisables() throws Exception {
        // The console's stop ends the input before /fhelp runs, so Disabled is the last line; the
        // spawn at y 224 stands on the top stone of the trivial pillar at 0, 0.
        TestServer server = TestServer.run(null, "stop\n/fhelp\n");
        assertTrue(server.output.endsWith("joined the game at 0, 224, 0 on STONE\n[MandelGen] Disabled\n"));
    }

    @Test
    void teleportToFractalCoordinate() throws Exception {
        // Only the player's /tpf moves anyone; the console call, a single argument and non-numeric
        // values each print an error and then the usage.
        TestServer server = TestServer.run(null, "/tpf 0.5 0\ntpf 1 1\n/tpf 1\n/tpf a b\n");
        // c = 0.5 diverges after 5 iterations: the trivial pillar is 5 blocks high
        assertTrue(server.output.contains("Player now stands at 512, 5, 0 on STONE\n"
                + "Command must be initiated by Player\n/tpf <x> <y>\n"
                + "Player: Insufficient Argument Count\nPlayer: /tpf <x> <y>\n"
                + "Player: Values must be of type Number\nPlayer: /tpf <x> <y>\n"), server.output);
    }

    @Test
    void fractalLocation() throws Exception {
        TestServer server = TestServer.run(null, "/tpf 0.5 0\n/floc\nfloc\n");
        assertTrue(server.output.contains("Player: Fractal Location: 0.50000000, 0.00000000\n"
                + "Player: Recommended Zoom: 6.83E1\n"
                + "Command must be initiated by Player\n/floc\n"), server.output);
    }

    @Test
    void helpToPlayerAndConsole() throws Exception {
        TestServer server = TestServer.run(null, "/fhelp\nfhelp\n");
        assertTrue(server.output.contains("Player: What is the Mandelbrot Set?\n"));
        assertTrue(server.output.contains("\nWhat is the Mandelbrot Set?\n"));
        // No usage line appears, so fhelp succeeded for both senders.
        assertFalse(server.output.contains("/fhelp"));
    }
}
