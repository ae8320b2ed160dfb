// Bukkit stand-in.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private Snowball snowball;

    public Player(String name, Location location) { super(EntityType.PLAYER, location); this.name = name; }

    public String getName() { return name; }
    public String getDisplayName() { return name; }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    /**
     * Only op decides here; Bukkit also grants permissions that non-ops hold.
     */
    public boolean hasPermission(String permission) { return op; }
    public void setOp(boolean op) { this.op = op; }

    /**
     * Ignores the type and leaves the shooter unset; Bukkit sets the player as shooter.
     */
    public Snowball launchProjectile(Class<Snowball> type) { return snowball = new Snowball(location); }
    public Snowball getLastSnowball() { return snowball; }

    public void teleport(Location loc) {
        location = loc;
        System.out.println(name + " teleported to " + loc);
    }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
