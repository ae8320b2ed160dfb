// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, SNOW, DIAMOND_HOE
}
