// Stand-in for Minecraft's ParticleTypes (net.minecraft.class_2398): smoke and large smoke.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11251 = new class_2400(), field_11237 = new class_2400();
}
