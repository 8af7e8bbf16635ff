/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file, read with dotted paths into its nested sections. */
public class FileConfiguration {
    private final Map<?, ?> root;

    public FileConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<?, ?> map = new Yaml().load(reader);
            this.root = map == null ? Map.of() : map;
        } catch (IOException e) {
            // A missing or unreadable file throws here, whereas Bukkit's
            // YamlConfiguration.loadConfiguration logs the error and returns an empty
            // configuration.
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }
}
