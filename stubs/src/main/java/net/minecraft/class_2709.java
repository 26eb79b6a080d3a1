// Stand-in for Minecraft's relative-teleport flags.
package net.minecraft;

public enum class_2709 {
}
