// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;
    private FileConfiguration config;

    public void init(Server server, FileConfiguration config) { this.server = server; this.config = config; }

    public void onEnable() {
    }

    public Server getServer() { return server; }
    public FileConfiguration getConfig() { return config; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
    /**
     * Failures throw here, where Bukkit logs them.
     */
    public void saveConfig() { config.save(); }
}
