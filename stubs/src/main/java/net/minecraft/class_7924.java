// Stand-in for Minecraft's RegistryKeys: the key of the world registry.
package net.minecraft;

public class class_7924 {
    public static final class_5321<Object> field_41223 = new class_5321<>(class_2960.method_12829("root"), class_2960.method_12829("dimension"));
}
