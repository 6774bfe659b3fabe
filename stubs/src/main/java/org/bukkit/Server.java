// Stand-in for a Bukkit server: it loads the plugin and runs console lines
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(Path pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, pluginsFolder);
        plugin.onEnable();
    }

    /**
     * Returns the server itself, unlike Bukkit, which returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Permission getPermission(String name) {
        return permissions.get(name);
    }

    public void addPermission(Permission permission) {
        permissions.put(permission.name(), permission);
    }

    public String run(String line) throws Exception {
        boolean operator = !line.startsWith("player ");
        String[] words = line.substring(operator ? 0 : 7).split(" ", -1);
        if (words[0].equals("spawn")) {
            EntitySpawnEvent event = words[1].equals("item") ? new EntitySpawnEvent() : new CreatureSpawnEvent();
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
                }
            }
            return words[1] + (event.isCancelled() ? " did not spawn\n" : " spawned\n");
        }
        int first = words[0].equals("tab") ? 1 : 0;
        Command command = plugin.getCommand(words[first]);
        String[] args = Arrays.copyOfRange(words, first + 1, words.length);
        StringBuilder printed = new StringBuilder();
        CommandSender sender = new CommandSender() {
            public void sendMessage(String message) {
                printed.append(message.replaceAll("\u00a7.", "")).append('\n');
            }

            // Ignores the permission name: checks pass for operator lines and fail for "player "
            // lines, unlike Bukkit, which checks the named permission.
            public boolean hasPermission(String name) {
                return operator;
            }
        };
        if (first == 1) return command.getTabCompleter().onTabComplete(sender, command, words[1], args) + "\n";
        plugin.onCommand(sender, command, words[0], args);
        return printed.toString();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        Scanner console = new Scanner(System.in);
        String line;
        while (console.hasNextLine() && !(line = console.nextLine()).equals("stop")) {
            System.out.print(server.run(line));
        }
        server.plugin.onDisable();
    }
}
