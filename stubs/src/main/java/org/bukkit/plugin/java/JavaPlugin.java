// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private String name;
    private Path configFile;
    private Map<String, Object> config;

    public final void init(Server server, Map<String, Object> description, Path pluginsFolder) throws IOException {
        this.server = server;
        name = (String) description.get("name");
        configFile = Files.createDirectories(pluginsFolder.resolve(name)).resolve("config.yml");
        if (Files.exists(configFile)) config = new Yaml().load(Files.readString(configFile));
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(command, new Command(command));
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer() {
        return server;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /**
     * Writes the parsed defaults back as YAML instead of copying the resource file as Bukkit does.
     */
    public void saveDefaultConfig() {
        if (config == null) {
            config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
            saveConfig();
        }
    }

    /**
     * Wraps the current map anew on each call and does no loading, whereas Bukkit caches one
     * configuration and loads it on first use.
     */
    public FileConfiguration getConfig() {
        return new FileConfiguration(config);
    }

    public void saveConfig() {
        try {
            Files.writeString(configFile, new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
