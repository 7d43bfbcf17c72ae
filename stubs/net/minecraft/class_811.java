// Stand-in for Minecraft's ItemDisplayContext (net.minecraft.class_811): the first-person hands and the GUI.
package net.minecraft;

public enum class_811 {
    field_4321, field_4322, field_4317
}
