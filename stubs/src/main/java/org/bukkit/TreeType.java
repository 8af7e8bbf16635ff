/* Stand-in for the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit;

public enum TreeType {
    TREE, BIRCH, REDWOOD, ACACIA, JUNGLE
}
