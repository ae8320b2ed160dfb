// Bukkit stand-in: values by dotted path, kept as YAML in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            try (FileReader r = new FileReader(file)) {
                values = new Yaml().load(r);
            }
        }
    }

    public void set(String path, Object value) { values.put(path, value); }

    public boolean contains(String path) {
        return values.keySet().stream().anyMatch(key -> key.equals(path) || key.startsWith(path + "."));
    }

    public String getString(String path) { return (String) values.get(path); }
    /**
     * A missing path gives false here even after addDefault, unlike Bukkit, which falls back to
     * added defaults.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    /**
     * A missing path throws here; Bukkit returns the default or 0.
     */
    public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
    public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copy) {
        if (copy) defaults.forEach(values::putIfAbsent);
    }

    public void save() {
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            new Yaml(o).dump(values, w);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
