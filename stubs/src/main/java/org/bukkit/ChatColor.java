/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

public enum ChatColor {
    GREEN('a'), YELLOW('e'), RED('c'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** The text without its colour codes, as a player reads it. */
    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
