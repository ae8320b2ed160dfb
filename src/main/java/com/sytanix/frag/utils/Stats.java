/*
 * Keeps per-player kill counts in the plugin config under kills.<uuid>, adds to them and reads
 * them back, with zero for players never recorded. Each addition saves the config to disk.
 */
package com.sytanix.frag.utils;

import com.sytanix.frag.Frag;

import org.bukkit.entity.Player;

public class Stats
{

	private Frag plugin;
	public Stats(Frag plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * For example, with 4 stored, addKill(1, p) writes 5, and with nothing stored it writes 1.
	 */
	public void addKill(int i, Player p) {
		if(plugin.getConfig().contains("kills." + p.getUniqueId().toString())) {
			plugin.getConfig().set("kills." + p.getUniqueId().toString(), plugin.getConfig().getInt("kills." + p.getUniqueId().toString()) + i);
		} else {
			plugin.getConfig().set("kills." + p.getUniqueId().toString(), i);
		}
		plugin.saveConfig();
	}
	
	public int getKills(Player p) {
		return plugin.getConfig().contains("kills." + p.getUniqueId().toString()) ? plugin.getConfig().getInt("kills." + p.getUniqueId().toString()) : 0;
	}
	
}
