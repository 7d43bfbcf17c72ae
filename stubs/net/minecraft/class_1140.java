// Stand-in for Minecraft's SoundSystem (net.minecraft.class_1140) and its PlayResult.
package net.minecraft;

public class class_1140 {
    public enum class_11518 {
        field_60956
    }
}
