package com.sytanix.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FragTest {

    /**
     * Gives each test a fresh empty folder, so config written by one test never reaches another.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private static final String JOIN = "[al] §aYou've been added to the frag game!\n";

    /**
     * Captures stdout as UTF-8 so the § codes survive; a failing line is printed by Server.run as
     * Could not do, so it lands in the transcript instead of failing the test.
     */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        new Server(plugins.getRoot()).run(new BufferedReader(new StringReader(String.join("\n", lines))));
        System.setOut(old);
        return out.toString("UTF-8");
    }

    @Test
    public void join() throws Exception {
        assertEquals(JOIN + "[al] helmet SNOW null, items [DIAMOND_HOE §bFragger]\n[al] §cYou're already in the game!\n",
                run("al /frag join", "al inventory", "al /frag join"));
    }

    @Test
    public void leave() throws Exception {
        assertEquals("[al] §cYou're not in the game!\n" + JOIN + "[al] §aYou've left the frag game!\n[al] helmet AIR null, items []\n",
                run("al /frag leave", "al /frag join", "al /frag leave", "al inventory"));
    }

    @Test
    public void info() throws Exception {
        assertTrue(run("al /frag join", "bo /frag join", "al /frag info").endsWith("[al] §2Players ingame: §a2\n[al] §2Your kills: §a0\n"));
    }

    @Test
    public void setspawn() throws Exception {
        // Refused until op, since the stub grants permissions only to ops; the spawn that is saved
        // is al's position after the tp.
        assertEquals("[al] §cYou are not allowed to use this command!\nal teleported to world 1.0 2.0 3.0 0.0 0.0\n[al] §aSuccessfully set the spawn!\n",
                run("al /frag setspawn", "al op", "al tp 1 2 3", "al /frag setspawn"));
        assertTrue(run("al /frag join", "bo /frag join", "al rightclick", "al hit bo").contains("bo teleported to world 1.0 2.0 3.0 "));
    }

    @Test
    public void help() throws Exception {
        String help = run("al /frag");
        assertTrue(help.startsWith("[al] §2Commands:\n§a/frag join §7-- Joins"));
        // An unknown subcommand prints the same help as bare /frag; console gets Players only!
        // with no name prefix.
        assertEquals(help + help + "§cPlayers only!\n", run("al /frag", "al /frag bogus", "console /frag join"));
    }

    @Test
    public void fragger() throws Exception {
        assertEquals(JOIN, run("al /frag join", "al rightclick", "tick 4"));
        String cloud = "CLOUD at world 0.0 64.0 0.0 0.0 0.0\n";
        // bo never joined, so this hit frags nobody; the clouds appear at spawn, where al
        // launched, and none appear within four ticks.
        assertEquals(JOIN + cloud + cloud, run("al /frag join", "al rightclick", "tick 10", "al hit bo", "tick 10"));
    }

    @Test
    public void frag() throws Exception {
        // Each hit uses the snowball from the rightclick just before it; the hit on bo, who
        // joined, ends the transcript with his teleport and the frag messages.
        assertTrue(run("al /frag join", "bo /frag join", "al rightclick", "al hit al", "al rightclick", "al hit ca", "al rightclick", "al hit bo")
                .endsWith("game!\nbo teleported to world 0.0 64.0 0.0 0.0 0.0\n[bo] §cal §bfragged you!\n[al] §bYou fragged §abo§b!\n"));
        assertTrue(run("al /frag info").endsWith("[al] §2Your kills: §a1\n"));
    }

    @Test
    public void quit() throws Exception {
        assertTrue(run("al /frag join", "al quit", "bo /frag info").contains("[bo] §2Players ingame: §a0\n"));
    }

    @Test
    public void config() throws Exception {
        Files.write(plugins.newFolder("Frag").toPath().resolve("config.yml"), "clear-inventory-on-join: false\nclear-inventory-on-leave: false\n".getBytes());
        String hoe = "DIAMOND_HOE §bFragger";
        // Green status lines are stripped; with clearing off, leave keeps the hoe but resets the
        // helmet to AIR, and rejoining adds a second hoe.
        assertEquals("[al] helmet AIR null, items [" + hoe + "]\n[al] helmet SNOW null, items [" + hoe + ", " + hoe + "]\n",
                run("al /frag join", "al /frag leave", "al inventory", "al rightclick", "tick 5", "al /frag join", "al inventory").replaceAll("\\[al\\] §a.*\n", ""));
    }
}
