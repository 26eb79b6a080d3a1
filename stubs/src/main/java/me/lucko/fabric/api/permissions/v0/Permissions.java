// Stand-in for the Fabric Permissions API: a node counts when the host granted it to the player.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class Permissions {
    public static boolean check(class_2168 source, String node, boolean defaultValue) {
        class_3222 player = source.method_44023();
        return player != null && check(player, node) || defaultValue;
    }

    public static boolean check(class_3222 player, String node) {
        return player.permissions.contains(node);
    }
}
