/*
 * Mod entry point: loads both storage files once from the config/homes directory, then registers
 * the home commands each time the command registration event fires.
 */
package com.lorvania.homemod;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Homes implements ModInitializer {
    public static final String MOD_ID = "homes";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        Path configPath = Path.of("config"); // "config/homes"
        HomeStorage.init(configPath);



        // Storage is initialised before this callback is hooked, so the file paths are set before
        // any command can run.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            HomeCommands.register(dispatcher, registryAccess);
        });
    }
}
