// Stand-in for Minecraft's CommandManager: node builders and the registration environment.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public enum class_5364 {
        /**
         * Only DEDICATED here; Minecraft also has ALL and INTEGRATED.
         */
        DEDICATED
    }
}
