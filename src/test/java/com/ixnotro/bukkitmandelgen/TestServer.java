package com.ixnotro.bukkitmandelgen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.World;

/**
 * Runs the stand-in server on the plug-in, as loaded from plugin.yml, with a config.yml of the
 * test's own (null: none, so the default is written), and types the input.
 */
class TestServer {

    static final Path CONFIG = Path.of("plugins", "MandelGen", "config.yml");

    final World world;
    final String output;

    private TestServer(World world, String output) {
        this.world = world;
        this.output = output;
    }

    static TestServer run(String config, String input) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        server.run(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        return new TestServer(server.getWorld("world"), bytes.toString(StandardCharsets.UTF_8));
    }
}
