// Stand-in for Minecraft's server: the loaded worlds by key.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
    final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }
}
