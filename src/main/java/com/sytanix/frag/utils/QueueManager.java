/*
 * Tracks which players are in the frag game as a set of UUIDs, and dresses or strips their
 * inventory on join and leave. The command, the listener and the info count all share this one set
 * through the plugin.
 */
package com.sytanix.frag.utils;

import com.sytanix.frag.Frag;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class QueueManager
{
	private Frag plugin;
	public QueueManager(Frag plugin) {
		this.plugin = plugin;
	}
	
	//We'll store player elements as UUIDs so if the user's name changes, the UUID is still intact
	private Set<UUID> playersInGame = new HashSet<>();
	
	public void addToGame(Player p) {
		playersInGame.add(p.getUniqueId());
		p.getInventory().setHelmet(new ItemStack(Material.SNOW));
		if(plugin.getConfig().getBoolean("clear-inventory-on-join")) {
			p.getInventory().clear();
		} 
	}
	
	public void removeFromGame(Player p) {
		playersInGame.remove(p.getUniqueId());
		p.getInventory().setHelmet(new ItemStack(Material.AIR));
		if(plugin.getConfig().getBoolean("clear-inventory-on-leave")) {
			p.getInventory().clear();
		} 
	}
	
	public boolean isInGame(Player p) {
		return playersInGame.contains(p.getUniqueId());
	}
	
	/**
	 * This returns the live set, not a copy, so a caller that changes it changes game membership.
	 */
	public Set<UUID> getList() {
		return playersInGame;
	}
	
}
