/*
 * Converts &-prefixed colour codes into Minecraft chat colour codes.
 */
package com.sytanix.frag.utils;

import org.bukkit.ChatColor;

public class Chat {

    public static String msg(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }

}
