// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    private long wait, period;
    private boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        plugin.getServer().schedule(this);
    }

    /**
     * Bukkit throws on unscheduled tasks; this stub does not.
     */
    public void cancel() { cancelled = true; }

    public boolean tick() {
        if (--wait == 0) {
            wait = period;
            run();
        }
        return cancelled;
    }
}
