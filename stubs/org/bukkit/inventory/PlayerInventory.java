// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

    private final List<ItemStack> items = new ArrayList<>();
    private ItemStack helmet;

    public void addItem(ItemStack item) { items.add(item); }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public void clear() { items.clear(); }
    /**
     * The first listed item stands in for Bukkit's selected hotbar slot.
     */
    public ItemStack getItemInHand() { return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0); }
    public String toString() { return "helmet " + helmet + ", items " + items; }
}
