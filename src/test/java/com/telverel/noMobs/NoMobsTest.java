/*
 * Drives the plugin through a Server that loads it from plugin.yml and runs console lines, then
 * compares the printed text. Each start() builds a new server that rereads the description and any
 * config.yml under the same temporary folder, which is new for each test, so only what is saved
 * carries from one server to the next.
 */
package com.telverel.noMobs;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoMobsTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Server start() throws Exception {
        return new Server(plugins.getRoot().toPath());
    }

    @Test
    public void showsStatusToOperatorsOnly() throws Exception {
        String info = "No Mobs v1\nCreated by Brightfern\n";
        assertEquals(info + "No Mobs is currently enabled!\n", start().run("nomobs"));
        // A "player " prefix makes every permission check fail, so the status line is left out.
        assertEquals(info, start().run("player nomobs"));
    }

    @Test
    public void disableLastsAcrossRestart() throws Exception {
        assertEquals("You do not have permission to disable the plugin\n", start().run("player nomobs disable"));
        assertEquals("No Mobs disabled!\n", start().run("nomobs disable"));
        assertEquals("No Mobs enabled!\n", start().run("nomobs enable"));
    }

    @Test
    public void completesForOperatorsOnly() throws Exception {
        // The trailing space leaves an empty last argument, because run splits with limit -1.
        assertEquals("[enable, disable]\n", start().run("tab nomobs "));
        assertEquals("[]\n", start().run("player tab nomobs "));
    }

    @Test
    public void cancelsSpawnsWhileEnabled() throws Exception {
        Server server = start();
        assertEquals("zombie did not spawn\n", server.run("spawn zombie"));
        assertEquals("item spawned\n", server.run("spawn item"));
        // This uses the same server, so the disable applies to the next spawn.
        server.run("nomobs disable");
        assertEquals("zombie spawned\n", server.run("spawn zombie"));
    }
}
