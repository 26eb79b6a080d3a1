// Stand-in for Minecraft's ServerPlayerEntity: where it is, its op level, granted nodes and the
// messages it got.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public int opLevel;
    public boolean teleported;
    public double x, y, z;
    private final MinecraftServer server;
    private final String uuid;
    private class_3218 world;
    private float yaw, pitch;

    public class_3222(MinecraftServer server, String uuid, class_3218 world) {
        this.server = server;
        this.uuid = uuid;
        this.world = world;
        class_2338 spawn = world.method_43126();
        x = spawn.method_10263();
        y = spawn.method_10264();
        z = spawn.method_10260();
    }

    public String method_5845() {
        return uuid;
    }

    public void method_7353(class_2561 text, boolean actionBar) {
        // The action-bar flag is ignored; every message goes to one list.
        messages.add(text.getString());
    }

    public void method_64398(class_2561 text) {
        messages.add(text.getString());
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_3218 method_51469() {
        return world;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        // Flags and resetCamera are ignored and values set as given; Minecraft treats flagged
        // values as relative.
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        teleported = true;
    }
}
