// Stand-in for Bukkit's Command
package org.bukkit.command;

/**
 * Bukkit's Command is abstract; completers belong to PluginCommand.
 */
public class Command {

    private final String name;
    private TabCompleter tabCompleter;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }
}
