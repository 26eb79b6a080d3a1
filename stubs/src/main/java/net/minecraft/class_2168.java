// Stand-in for Minecraft's ServerCommandSource: the player running a command.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 implements class_2172 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("Only a player can run this command.");
        }
        return player;
    }

    public boolean method_43737() {
        return player != null;
    }

    public boolean method_9259(int level) {
        // Playerless sources fail every level here; Minecraft's server console holds level four.
        return player != null && player.opLevel >= level;
    }
}
