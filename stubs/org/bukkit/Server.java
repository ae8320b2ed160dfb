// Bukkit stand-in: the server, which loads the plugin and takes players' actions, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();

    /**
     * Unlike Bukkit's plugin loader, reads plugin.yml from the classpath, registers its commands,
     * creates the main class and calls only onEnable, never onLoad or onDisable.
     */
    public Server(File plugins) throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
            commands.put(name, new Command(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(this, new FileConfiguration(new File(plugins, yml.get("name") + "/config.yml")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Server(new File("plugins")).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public void schedule(BukkitRunnable task) { tasks.add(task); }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, world.getSpawnLocation()));
    }

    public void run(BufferedReader in) throws Exception {
        for (String line; (line = in.readLine()) != null; ) {
            try {
                act(line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("Could not do '" + line + "': " + e);
            }
        }
    }

    /**
     * No Bukkit counterpart: each line is a player name with an action, console with a command, or
     * tick N, which advances scheduled tasks N ticks instead of real server time.
     */
    private void act(String[] w) throws Exception {
        Player p = w[0].matches("console|tick") ? null : player(w[0]);
        if (w[0].equals("tick")) {
            for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                tasks.removeIf(BukkitRunnable::tick);
            }
        } else if (w[1].startsWith("/")) {
            CommandSender s = p == null ? System.out::println : p;
            commands.get(w[1].substring(1)).execute(s, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        } else if (w[1].equals("rightclick")) {
            pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
        } else if (w[1].equals("hit")) {
            p.getLastSnowball().remove();
            pluginManager.callEvent(new EntityDamageByEntityEvent(p.getLastSnowball(), player(w[2])));
        } else if (w[1].equals("tp")) {
            p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0));
        } else if (w[1].equals("op")) {
            p.setOp(true);
        } else if (w[1].equals("inventory")) {
            System.out.println("[" + w[0] + "] " + p.getInventory());
        } else if (w[1].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(p));
            players.remove(w[0]);
        }
    }
}
