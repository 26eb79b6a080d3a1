/*
 * Tests drive the homes mod only through the example host, feeding player lines to Main.run and
 * comparing the printed text, colour codes and teleport lines included, or the saved JSON. Before
 * each test the folder is reset to a limit of one and no homes, and only then is a host built.
 * Files on disk outlive a host, so replacing the host models a restart, while op levels and
 * granted nodes, kept by the host's players, must be given again.
 */
package com.lorvania.homemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod through the example host (fabric.mod.json, entrypoints, registration event) in
 * target/config/homes and types players' lines as a user would.
 */
class HomesTest {
    private static final Path DIR = Path.of("config", "homes");
    private static final Path CONFIG = DIR.resolve("config.json");
    private static final Path HOMES = DIR.resolve("homes.json");
    private Main host;

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(CONFIG, "{\"maxHomesPerPlayer\": 1}");
        // An empty object, so homes saved by an earlier test do not carry into this one.
        Files.writeString(HOMES, "{}");
        // Built after the files are written, so it starts with this limit and these homes.
        host = new Main();
    }

    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(host.run(line));
        }
        return out.toString();
    }

    @Test
    void startMakesTheFolderWritesDefaultConfigAndRegistersCommands() throws Exception {
        Files.delete(CONFIG);
        Files.delete(HOMES);
        // Files.delete needs the folder empty, so both files go first; the new host is then
        // expected to recreate all three.
        Files.delete(DIR);
        host = new Main();
        assertEquals("{\n  \"maxHomesPerPlayer\": 1\n}", Files.readString(CONFIG));
        assertEquals("§cYou have no homes set.\n", run("Alex /homes"));
    }

    @Test
    void setHomeSavesBlockAndDimensionAtOnce() throws Exception {
        assertEquals("§aHome 'mine' was set.\n", run("Alex op 2", "Alex at minecraft:the_nether 10.7 70 -3.2 0 0", "Alex /sethome mine"));
        String saved = Files.readString(HOMES);
        // Standing at 10.7 70 -3.2 floors to block 10 70 -4, as -3.2 rounds down, not toward zero.
        assertTrue(saved.contains("\"mine\": {\n      \"dimension\": \"minecraft:the_nether\",\n      \"x\": 10,\n      \"y\": 70,\n      \"z\": -4"), saved);
    }

    @Test
    void homeTeleportsToBlockCentreInItsDimensionKeepingRotation() {
        run("Alex op 2", "Alex at minecraft:the_nether 10.7 70 -3.2 0 0", "Alex /sethome mine", "Alex at minecraft:overworld 1 2 3 90 15");
        // Block 10 and -4 plus 0.5 give 10.5 and -3.5; yaw 90 and pitch 15 are kept from the
        // overworld position.
        assertEquals("§aYou were teleported to Home 'mine'\nminecraft:the_nether 10.5 70.0 -3.5 90.0 15.0\n", run("Alex /home mine"));
    }

    @Test
    void homeWithoutNameTeleportsToOverworldSpawn() {
        // The host's spawn block (8, 64, -3) plus 0.5 on x and z gives 8.5 64.0 -2.5, although
        // Alex was in the End.
        assertEquals("§aYou were teleported to the world spawn\nminecraft:overworld 8.5 64.0 -2.5 90.0 15.0\n",
                run("Alex op 2", "Alex at minecraft:the_end 1 2 3 90 15", "Alex /home"));
    }

    @Test
    void removingTheLastHomeDropsThePlayer() throws Exception {
        run("Alex op 2", "Alex /sethome base");
        assertEquals("§aHome 'base' was removed successfully.\n", run("Alex /remhome base"));
        assertEquals("{}", Files.readString(HOMES));
    }

    @Test
    void homesListsOnlyOwnHomes() {
        run("Alex op 2", "Alex /sethome alex", "Bo op 2", "Bo /sethome bo");
        assertEquals("§aYour homes: bo\n", run("Bo /homes"));
    }

    @Test
    void reloadReadsChangedLimit() throws Exception {
        run("Alex op 4", "Alex /sethome a");
        Files.writeString(CONFIG, "{\"maxHomesPerPlayer\": 3}");
        assertEquals("§aHomes configuration reloaded.\n§aHome 'b' was set.\n", run("Alex /homes reload", "Alex /sethome b"));
    }

    @Test
    void reloadNeedsLevelFourOrNode() {
        // Level 3 is one short of 4, so Bo's line fails as unknown; Cy, at level 0, passes with
        // the node.
        assertEquals("Unknown command: homes reload\n§aHomes configuration reloaded.\n",
                run("Bo op 3", "Bo /homes reload", "Cy grant homes.reload", "Cy /homes reload"));
    }

    @Test
    void tabCompletesOwnMatchingNames() {
        run("Alex op 2", "Alex grant homes.bypassLimit", "Alex /sethome mine", "Alex /sethome base", "Bo op 2", "Bo /sethome mill");
        // bypassLimit lets Alex hold two homes under a limit of one; Bo's mill starts with m but
        // is not offered.
        assertEquals("[mine]\n[mine]\n", run("Alex tab home m", "Alex tab remhome m"));
    }

    @Test
    void commandsNeedTheirNodeOrLevelTwo() {
        assertEquals("Unknown command: sethome a\nUnknown command: home a\nUnknown command: remhome a\n",
                run("Cy /sethome a", "Cy /home a", "Cy /remhome a"));
        // A fresh player stands at spawn with yaw and pitch 0, hence 8.5 64.0 -2.5 0.0 0.0.
        assertEquals("§aHome 'a' was set.\n§aYou were teleported to Home 'a'\nminecraft:overworld 8.5 64.0 -2.5 0.0 0.0\n§aHome 'a' was removed successfully.\n",
                run("Cy grant homes.set", "Cy /sethome a", "Cy grant homes.use", "Cy /home a", "Cy grant homes.remove", "Cy /remhome a"));
    }

    @Test
    void homesSurviveARestart() throws Exception {
        run("Alex op 2", "Alex /sethome base");
        // The new host has a new player map, so Alex must be given op 2 again.
        host = new Main();
        assertEquals("§aYour homes: base\n", run("Alex op 2", "Alex /homes"));
    }

    @Test
    void limitAllowsFirstHomeAndOverwriteRefusesWithNumberAndBypassLifts() throws Exception {
        // Under limit 1 a second name is refused, rewriting a is still allowed, and the bypass
        // node lets b in.
        assertEquals("§aHome 'a' was set.\n§cYou have reached the maximum number of homes (1)\n§aHome 'a' was set.\n§aHome 'b' was set.\n",
                run("Alex op 4", "Alex /sethome a", "Alex /sethome b", "Alex /sethome a", "Alex grant homes.bypassLimit", "Alex /sethome b"));
        Files.writeString(CONFIG, "{\"maxHomesPerPlayer\": 0}");
        assertEquals("§aHomes configuration reloaded.\n§aHome 'x' was set.\n§cYou have reached the maximum number of homes (0)\n",
                run("Alex /homes reload", "Bo op 2", "Bo /sethome x", "Bo /sethome y"));
    }

    @Test
    void unknownNameDoesNotExist() {
        assertEquals("§cHome 'nope' does not exist.\n§cHome 'nope' does not exist.\n", run("Alex op 2", "Alex /home nope", "Alex /remhome nope"));
    }

    @Test
    void homeInUnloadedDimensionIsKept() throws Exception {
        run("Alex op 2", "Alex at minecraft:the_end 1 2 3 0 0", "Alex /sethome end");
        // The host loads only the overworld, the_nether and the_end, so the rewritten key matches
        // no loaded world.
        Files.writeString(HOMES, Files.readString(HOMES).replace("minecraft:the_end", "minecraft:moon"));
        host = new Main();
        assertEquals("§cDimension not found.\n§aYour homes: end\n", run("Alex op 2", "Alex /home end", "Alex /homes"));
    }
}
