/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor the plug-in sets. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage too. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage(getUsage().replace("<command>", label));
        }
        return done;
    }
}
