/*
 * Runs the game itself through Bukkit events. A queued player who right-clicks with the Fragger
 * hoe fires a snowball that trails cloud particles. When such a snowball hits another queued
 * player, the damage is cancelled, the victim is sent to the configured spawn and the shooter is
 * credited a kill. Quitting removes a player from the queue.
 */
package com.sytanix.frag.listeners;

import com.sytanix.frag.Frag;
import com.sytanix.frag.utils.Chat;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FragListener implements Listener {

    private Frag plugin;

    public FragListener(Frag plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        // Only right-clicks count, whether in the air or on a block.
        if ((e.getAction() != Action.RIGHT_CLICK_AIR) && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        final Player p = e.getPlayer();

        if (!plugin.getQueueManager().isInGame(p)) {
            return;
        }

        if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
            // The meta is checked for null before its display name is read.
            if (p.getItemInHand().getItemMeta() == null) {
                return;
            }
            // A plain or renamed diamond hoe does nothing here, because only the exact translated
            // name fires.
            if (Chat.msg("&bFragger").equals(p.getItemInHand().getItemMeta().getDisplayName())) {

                final Snowball s = p.launchProjectile(Snowball.class);
                // The shooter is set so that onHit can find and credit the player who threw it.
                s.setShooter(p);

                // Trail the snowball with cloud particles until it lands
                new BukkitRunnable() {
                    public void run() {
                        if (!s.isDead()) {
                            s.getWorld().playEffect(s.getLocation(), Effect.CLOUD, 3);
                        } else {
                            this.cancel();
                        }
                    }
                }.runTaskTimer(plugin, 5L, 5L);
            }
        }
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent e) {
        // The hit only counts when a player is struck by a snowball thrown by a player.
        if (e.getEntity().getType() != EntityType.PLAYER) return;
        if (e.getDamager().getType() != EntityType.SNOWBALL) return;

        Snowball s = (Snowball) e.getDamager();
        if (!(s.getShooter() instanceof Player)) return;

        Player p = (Player) e.getEntity();
        Player damager = (Player) s.getShooter();

        // Self-hits are ignored, compared by name without regard to case.
        if (p.getName().equalsIgnoreCase(damager.getName())) return;

        // Both players must be queued, so throws at or from outsiders deal normal snowball damage.
        if (!plugin.getQueueManager().isInGame(p) || !plugin.getQueueManager().isInGame(damager)) {
            return;
        }

        // Cancelling the damage means a frag teleports the victim instead of hurting them.
        e.setCancelled(true);

        // The victim's own world spawn is the fallback unless setspawn has stored a location. A
        // stored location is rebuilt with its world looked up by name, and yaw and pitch are cast
        // back to float.
        Location loc = p.getWorld().getSpawnLocation();

        if (plugin.getConfig().contains("spawn-loc")) {
            loc = new Location(plugin.getServer().getWorld(plugin.getConfig().getString("spawn-loc.world")),
                    plugin.getConfig().getDouble("spawn-loc.x"),
                    plugin.getConfig().getDouble("spawn-loc.y"),
                    plugin.getConfig().getDouble("spawn-loc.z"),
                    (float) plugin.getConfig().getDouble("spawn-loc.yaw"),
                    (float) plugin.getConfig().getDouble("spawn-loc.pitch"));
        }

        p.teleport(loc);

        p.sendMessage(Chat.msg("&c" + damager.getDisplayName() + " &bfragged you!"));
        damager.sendMessage(Chat.msg("&bYou fragged &a" + p.getDisplayName() + "&b!"));

        // Each frag adds one kill to the shooter, and addKill saves the config straight away.
        plugin.getStats().addKill(1, damager);

    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Removing quitting players keeps the set free of offline players and applies the
        // clear-inventory-on-leave rule.
        if (plugin.getQueueManager().isInGame(e.getPlayer())) {
            plugin.getQueueManager().removeFromGame(e.getPlayer());
        }
    }
}
