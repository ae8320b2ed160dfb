// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {

    private Player shooter;

    public Snowball(Location location) { super(EntityType.SNOWBALL, location); }
    public Player getShooter() { return shooter; }
    public void setShooter(Player shooter) { this.shooter = shooter; }
}
