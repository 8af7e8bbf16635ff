/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
