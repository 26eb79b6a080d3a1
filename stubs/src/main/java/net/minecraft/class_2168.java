// Stand-in for Minecraft's ServerCommandSource: the player running a command.
package net.minecraft;

public class class_2168 implements class_2172 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_43737() {
        return player != null;
    }

    public boolean method_9259(int level) {
        return player != null && player.opLevel >= level;
    }
}
