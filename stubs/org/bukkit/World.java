// Bukkit stand-in.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }
    /**
     * Prints instead of showing the effect to nearby players.
     */
    public void playEffect(Location loc, Effect effect, int data) { System.out.println(effect + " at " + loc); }
}
