// The example host, standing in for Fabric Loader and the game: starts the mod from
// fabric.mod.json, then runs players' lines from standard input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2709;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

public class Main {
    private final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, class_3222> players = new HashMap<>();

    public Main() throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(main)).onInitialize();
            }
            // Fabric Loader runs client entrypoints only on a client, but this host runs them
            // right after the main ones.
            for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(client)).onInitializeClient();
            }
        }
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            class_5321<class_1937> key = key(name);
            server.worlds.put(key, new class_3218(key, new class_2338(8, 64, -3)));
        }
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {}, class_2170.class_5364.DEDICATED);
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    private static class_5321<class_1937> key(String dimension) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(dimension));
    }

    /** Runs one line "NAME /TEXT", "NAME tab TEXT", "NAME at DIMENSION X Y Z YAW PITCH", "NAME op LEVEL" or "NAME grant NODE"; returns what it prints. */
    public String run(String line) {
        String[] words = line.split(" ", 3);
        class_3222 player = players.computeIfAbsent(words[0], name -> new class_3222(server, UUID.nameUUIDFromBytes(name.getBytes()).toString(), server.method_3847(class_1937.field_25179)));
        StringBuilder out = new StringBuilder();
        try {
            if (words[1].startsWith("/")) {
                dispatcher.execute(line.substring(words[0].length() + 2), new class_2168(player));
            } else if (words[1].equals("tab")) {
                out.append(dispatcher.getCompletionSuggestions(dispatcher.parse(words[2], new class_2168(player))).join().list()).append('\n');
            } else if (words[1].equals("at")) {
                String[] at = words[2].split(" ");
                class_3218 world = Objects.requireNonNull(server.method_3847(key(at[0])), "Unknown dimension");
                player.method_48105(world, Double.parseDouble(at[1]), Double.parseDouble(at[2]), Double.parseDouble(at[3]), EnumSet.noneOf(class_2709.class), Float.parseFloat(at[4]), Float.parseFloat(at[5]), false);
                player.teleported = false;
            } else if (words[1].equals("op")) {
                player.opLevel = Integer.parseInt(words[2]);
            } else if (words[1].equals("grant")) {
                player.permissions.add(words[2]);
            }
        } catch (Exception e) {
            out.append(e.getMessage()).append('\n');
        }
        player.messages.forEach(message -> out.append(message).append('\n'));
        player.messages.clear();
        if (player.teleported) {
            out.append(player.method_51469().method_27983().method_29177() + " " + player.x + " " + player.y + " " + player.z + " " + player.method_36454() + " " + player.method_36455() + "\n");
            player.teleported = false;
        }
        return out.toString();
    }

    /**
     * Minecraft's server Main starts a dedicated server; this one reads player lines from standard
     * input and prints each result.
     */
    public static void main(String[] args) throws Exception {
        Main host = new Main();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.print(host.run(line));
        }
    }
}
