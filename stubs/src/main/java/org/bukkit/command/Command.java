/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.command;

public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
