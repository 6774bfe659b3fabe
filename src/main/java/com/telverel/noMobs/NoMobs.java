package com.telverel.noMobs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;

// Main class for the NoMobs plugin
public final class NoMobs extends JavaPlugin implements Listener {

    // Configuration file instance
    private FileConfiguration config;

    @Override
    public void onEnable() { // Plugin startup logic

        // Load the default configuration file
        saveDefaultConfig();
        // The commands write to this same reference, which is why the spawn handler sees their
        // changes at once.
        this.config = getConfig();

        // Register the event listener
        getServer().getPluginManager().registerEvents(this, this);

        // Register the tab completer
        if (getCommand("nomobs") != null) {
            // getCommand returns null when plugin.yml does not declare the command.
            getCommand("nomobs").setTabCompleter(new NoMobsTabCompleter());
        }



        // Register the admin permission node only if the server does not already know it.
        String adminPermNode = "nomobs.admin";
        // Adding a permission that already exists throws, so registration is skipped when the node
        // is already known.
        if (getServer().getPluginManager().getPermission(adminPermNode) == null) {
            // Creates a new permission object with the permission node, a description of the permission, and the default permission level. In this case, only operators can have this permission.
            Permission perm = new Permission(adminPermNode, "Allows the player to view the status of the plugin", PermissionDefault.OP);

            //Registers the permission with the server
            getServer().getPluginManager().addPermission(perm);
        }


        getLogger().info("No Mobs Enabled");
        getLogger().info("Thank you for using Brightfern's No Mobs Plugin.");
    }

    @Override
    public void onDisable() { // Plugin shutdown logic

        getLogger().info("No Mobs Disabled");

    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(command.getName().equalsIgnoreCase("nomobs"))) return false;

        // If no arguments are provided, just display the plugin info.
        if (args.length == 0){
            sender.sendMessage(ChatColor.YELLOW + "No Mobs v1");
            sender.sendMessage(ChatColor.YELLOW + "Created by Brightfern");

            if (sender.hasPermission("nomobs.admin")) {
                // This uses the same default of true as the spawn handler, so a missing key shows
                // as enabled.
                if (config.getBoolean("enabled", true)) {
                    sender.sendMessage(ChatColor.GREEN + "No Mobs is currently enabled!");
                }
                else if (!config.getBoolean("enabled", true)) {
                    sender.sendMessage(ChatColor.RED + "No Mobs is currently disabled!");
                }
            }

            return true;
        }

        // If the first argument is enable and the sender has the correct permissions, enable the plugin.
        if (args.length > 0 && args[0].equalsIgnoreCase("enable")) {
            if (!sender.hasPermission("nomobs.admin")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to enable the plugin");
                return true;
            }
            // The config is written to disk only when the state actually changes; a repeat request
            // just reports the current state.
            if (!config.getBoolean("enabled", true)) {
                config.set("enabled", true);
                saveConfig();
                sender.sendMessage(ChatColor.GREEN + "No Mobs enabled!");
            }
            else sender.sendMessage(ChatColor.RED + "No Mobs is already enabled!");
            return true;
        }

        // If the first argument is disable and the sender has the correct permissions, disable the plugin.
        else if (args.length > 0 && args[0].equalsIgnoreCase("disable")) {
            if (!sender.hasPermission("nomobs.admin")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to disable the plugin");
                return true;
            }
            if (config.getBoolean("enabled", true)) {
                config.set("enabled", false);
                saveConfig();
                sender.sendMessage(ChatColor.GREEN + "No Mobs disabled!");
            }
            else sender.sendMessage(ChatColor.RED + "No Mobs is already disabled!");
            return true;
        }

        // If the arguments are not correct, display the usage of the command.
        else sender.sendMessage(ChatColor.YELLOW + "Usage: /nomobs enable/disable");
            // Returning true here stops Bukkit from also printing the plugin.yml usage text.
            return true;
    }

    // Tab completer for the No Mobs command
    private class NoMobsTabCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (!command.getName().equalsIgnoreCase("nomobs")) return null;

        // Only the first argument is completed, and senders without nomobs.admin get an empty
        // list.
        if (args.length == 1) {
            List<String> completions = new ArrayList<>();
            if (sender.hasPermission("nomobs.admin")) {
                completions.add("enable");
            }
            if (sender.hasPermission("nomobs.admin")) {
                completions.add("disable");
            }
            return completions;
        }

        // An empty list, unlike null, stops Bukkit from suggesting player names.
        return Collections.emptyList();
    }
    }

    // Event handler for mob spawns
    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent event) {
        // Every creature spawn is cancelled while "enabled" is true, and a missing key counts as
        // true. The flag is read on each event, so a toggle from /nomobs applies to the next spawn
        // without a reload.
        if (config.getBoolean("enabled", true)) {
            event.setCancelled(true);
        }
    }
}
