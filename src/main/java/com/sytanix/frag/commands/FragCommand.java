/*
 * Handles the /frag command for players. It takes a single argument: join, leave, info or the
 * admin-only setspawn. Join and leave go through the shared QueueManager, and info reads Stats.
 * Setspawn writes the sender's position into the config, and the listener later reads it back as
 * the respawn point.
 */
package com.sytanix.frag.commands;

import com.sytanix.frag.Frag;
import com.sytanix.frag.utils.Chat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FragCommand implements CommandExecutor {

    private Frag plugin;

    /**
     * Constructing this object is what wires up the command, since it registers itself as the
     * executor for frag.
     */
    public FragCommand(Frag plugin) {
        this.plugin = plugin;
        plugin.getCommand("frag").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String lbl, String[] args) {

        if (cmd.getName().equalsIgnoreCase("frag")) {
            if (!(s instanceof Player)) {
                s.sendMessage(Chat.msg("&cPlayers only!"));
                return false;
            }

            Player p = (Player) s;

            // Any argument count other than one, such as a bare "/frag" or "/frag join now", only
            // shows the help text.
            if (args.length != 1) {
                p.sendMessage(Chat.msg("&2Commands:\n" +
                        "&a/frag join &7-- Joins the frag game\n" +
                        "&a/frag leave &7-- Leaves the frag game\n" +
                        "&a/frag info &7-- Some info"));
            } else {
                if (args[0].equalsIgnoreCase("join")) {
                    // This guard stops a second join from handing out another hoe and repeating
                    // addToGame's helmet and inventory handling.
                    if (plugin.getQueueManager().isInGame(p)) {
                        p.sendMessage(Chat.msg("&cYou're already in the game!"));
                        return false;
                    }
                    // addToGame runs before the hoe is given because it may clear the inventory
                    // when clear-inventory-on-join is true. Given the other way round, the hoe
                    // would be wiped.
                    plugin.getQueueManager().addToGame(p);
                    // The display name must match the colour-translated "&bFragger" that
                    // FragListener checks before firing. The lore starts with a blank line.
                    p.getInventory().addItem(nameItem(new ItemStack(Material.DIAMOND_HOE), "&bFragger", "", "&fShoot people with snowballs!"));
                    p.sendMessage(Chat.msg("&aYou've been added to the frag game!"));
                } else if (args[0].equalsIgnoreCase("leave")) {
                    if (!plugin.getQueueManager().isInGame(p)) {
                        p.sendMessage(Chat.msg("&cYou're not in the game!"));
                        return false;
                    }
                    plugin.getQueueManager().removeFromGame(p);
                    p.sendMessage(Chat.msg("&aYou've left the frag game!"));
                } else if (args[0].equalsIgnoreCase("info")) {
                    // This counts every UUID in the shared queue set.
                    p.sendMessage(Chat.msg("&2Players ingame: &a" + plugin.getQueueManager().getList().size()));
                    // Players with no recorded kills show 0.
                    p.sendMessage(Chat.msg("&2Your kills: &a" + plugin.getStats().getKills(p)));
                } else if (args[0].equalsIgnoreCase("setspawn")) {

                    // Setspawn is left out of the help text and needs the frag.admin permission.
                    if (!p.hasPermission("frag.admin")) {
                        p.sendMessage(Chat.msg("&cYou are not allowed to use this command!"));
                        return false;
                    }

                    Location loc = p.getLocation();
                    // The position is saved as separate keys under spawn-loc, and FragListener
                    // rebuilds a Location from them to send hit players there.
                    plugin.getConfig().set("spawn-loc.x", loc.getX());
                    plugin.getConfig().set("spawn-loc.y", loc.getY());
                    plugin.getConfig().set("spawn-loc.z", loc.getZ());
                    plugin.getConfig().set("spawn-loc.pitch", loc.getPitch());
                    plugin.getConfig().set("spawn-loc.yaw", loc.getYaw());
                    plugin.getConfig().set("spawn-loc.world", loc.getWorld().getName());
                    plugin.saveConfig();

                    p.sendMessage(Chat.msg("&aSuccessfully set the spawn!"));
                } else {
                    p.sendMessage(Chat.msg("&2Commands:\n" +
                            "&a/frag join &7-- Joins the frag game\n" +
                            "&a/frag leave &7-- Leaves the frag game\n" +
                            "&a/frag info &7-- Some info"));
                }
            }
        }

        return false;
    }

    /**
     * Translates the colour codes in the name and in each lore line, replaces the whole lore, and
     * returns the same stack it was given. setItemMeta is needed because the meta is edited as a
     * copy.
     */
    private ItemStack nameItem(ItemStack is, String name, String... lore) {
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(Chat.msg(name));

        List<String> l = new ArrayList<>();
        for (String str : lore) {
            l.add(Chat.msg(str));
        }

        im.setLore(l);
        is.setItemMeta(im);
        return is;
    }
}
