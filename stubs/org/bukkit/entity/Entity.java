// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final EntityType type;
    protected Location location;
    private boolean dead;

    public Entity(EntityType type, Location location) { this.type = type; this.location = location; }

    public EntityType getType() { return type; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public boolean isDead() { return dead; }
    public void remove() { dead = true; }
}
