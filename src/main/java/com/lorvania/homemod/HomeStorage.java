/*
 * Holds all homes in memory as a map from player key to a map from home name to homedata, and
 * mirrors it to homes.json with Gson. A config.json beside it holds the per-player limit. init
 * must run first, because it sets the file paths every other method reads, creates the directory
 * and loads both files. Each change through setHome or removeHome rewrites the whole home file at
 * once, while reads are served from memory only.
 */
package com.lorvania.homemod;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

public class HomeStorage {

    /**
     * Pretty printing writes indented JSON for both files.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path configDir;
    private static Path configFile;
    private static Path homeFile;
    /**
     * Starts with defaults so limit checks have a value even when config.json cannot be read.
     */
    private static HomeConfig config = new HomeConfig();

    private static Map<String, Map<String, homedata>> homes = new HashMap<>();

    public static void init(Path ConfigDirectory)
    {

        configDir = ConfigDirectory.resolve("homes");
        homeFile = configDir.resolve("homes.json");
        configFile = configDir.resolve("config.json");




        // A failed mkdirs is only logged; the later writes then fail with IOExceptions that are
        // printed.
        if (!configDir.toFile().exists()) {
            boolean result = configDir.toFile().mkdirs();
            if (!result) {
                System.err.println("Failed to create config directory: " + configDir.toAbsolutePath());
            }
        }


        loadConfig();
        load();



    }

    public static void loadConfig() {
        // A missing file is created from the current config, which on first start holds the
        // default limit of 1.
        if (!configFile.toFile().exists()) {
            saveConfig();
        } else {
            try (Reader reader = new FileReader(configFile.toFile())) {
                config = GSON.fromJson(reader, HomeConfig.class);
                // An empty file makes Gson return null, which falls back to defaults; an
                // IOException leaves the previous config in place.
                if (config == null) {
                    config = new HomeConfig();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveConfig() {
        try (Writer writer = new FileWriter(configFile.toFile())) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void load()
    {
        // Without a file the in-memory map is kept as it is, which is empty on first start.
        if(!homeFile.toFile().exists()) {


            return;
        }

        try (Reader reader = new FileReader(homeFile.toFile())) {
            // Guava's TypeToken captures the nested generic map type so that Gson builds homedata
            // values rather than plain maps.
            Type type = new TypeToken<Map<String, Map<String, homedata>>>(){}.getType();
            homes = GSON.fromJson(reader, type);
            if (homes == null) {
                homes = new HashMap<>();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<String> getHomeNames(String playerUUID) {
        Map<String, homedata> playerHomes = homes.get(playerUUID);
        if (playerHomes == null) {
            return Collections.emptyList();
        }
        // Returns a copy, so callers cannot change the stored key set; a player with no entry gets
        // the immutable empty list instead.
        return new ArrayList<>(playerHomes.keySet());
    }

    public static void save()
    {
        try (Writer writer = new FileWriter(homeFile.toFile())) {
            GSON.toJson(homes, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void  setHome(String uuid, String name, String dimension, class_2338 pos )
    {
        // computeIfAbsent creates the player's inner map the first time that player sets a home.
        HomeStorage.homes.computeIfAbsent(uuid, k -> new HashMap<>())
                .put(name, new homedata(dimension, pos));
        HomeStorage.save();
    }

    /**
     * A player without an entry may always add one; otherwise, e.g. with a limit of 3 from
     * GetMaxHomes, a count of 3 returns false.
     */
    public static boolean canAddHome(class_3222 player) {
        Map<String, homedata> playerHomes = homes.get(player.method_5845());
        if (playerHomes == null) {
            return true;
        }
        // With the bypass node the limit is Integer.MAX_VALUE, so in practice the count is never
        // too high.
        return playerHomes.size() < GetMaxHomes(player);
    }

    public static int GetMaxHomes(class_3222 player)
    {
        if (Permissions.check(player, "homes.bypassLimit")) {
            return Integer.MAX_VALUE;
        }else{
            return config.maxHomesPerPlayer;
        }
    }

    /**
     * Returns the configured limit without checking the bypass node, unlike GetMaxHomes.
     */
    public static int getDefaultMaxHomes() {
        return config.maxHomesPerPlayer;
    }

    public static void removeHome(String playerUUID, String homeName) {
        Map<String, homedata> playerHomes = homes.get(playerUUID);
        if (playerHomes != null) {
            playerHomes.remove(homeName);
            // Dropping the empty inner map keeps players with no homes out of the file and sends
            // canAddHome down its null branch for them.
            if (playerHomes.isEmpty()) {
                homes.remove(playerUUID);
            }
            save();
        }
    }

    public static homedata getHome(String uuid, String name)
    {
        Map<String, homedata> playerHomes = homes.get(uuid);
        if (playerHomes == null) {
            return null;
        }
        // Null covers both a missing player and a missing name; callers treat both as "does not
        // exist".
        return playerHomes.get(name);

    }

}
