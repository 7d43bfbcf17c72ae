// Stand-in for Minecraft's SoundInstance (net.minecraft.class_1113): its sound id.
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();
}
