// Stand-in for Minecraft's CommandRegistryAccess: only a type handed to the callback.
package net.minecraft;

public interface class_7157 {
}
