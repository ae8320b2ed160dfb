/*
 * Starts the frag plugin. On enable it builds the queue manager, the command handler and the stats
 * helper, registers the event listener, and seeds the config defaults. The other classes reach the
 * shared queue, the stats and the config through the getters on this one plugin instance.
 */
package com.sytanix.frag;

import com.sytanix.frag.commands.FragCommand;
import com.sytanix.frag.listeners.FragListener;
import com.sytanix.frag.utils.QueueManager;
import com.sytanix.frag.utils.Stats;

import org.bukkit.plugin.java.JavaPlugin;

public class Frag extends JavaPlugin {

    private QueueManager queueManager;
    private FragCommand fragCommand;
    private Stats stats;

    public void onEnable() {

        setQueueManager(new QueueManager(this));
        setFragCommand(new FragCommand(this));
        setStats(new Stats(this));

        new FragListener(this);

        getConfig().addDefault("clear-inventory-on-leave", true);
        getConfig().addDefault("clear-inventory-on-join", true);
        // copyDefaults writes the two inventory-clearing flags into the config only where they are
        // absent, so saveConfig persists them without overwriting values an admin already set.
        getConfig().options().copyDefaults(true);
        saveConfig();

    }

    public QueueManager getQueueManager() {
        return queueManager;
    }

    public void setQueueManager(QueueManager queueManager) {
        this.queueManager = queueManager;
    }

    public FragCommand getFragCommand() {
        return fragCommand;
    }

    public void setFragCommand(FragCommand fragCommand) {
        this.fragCommand = fragCommand;
    }

    public Stats getStats() {
        return stats;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }
}
