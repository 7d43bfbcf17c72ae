// Stand-in for Minecraft's DisplayEntityRenderer (net.minecraft.class_8138) and its TextDisplayEntityRenderer.
package net.minecraft;

public abstract class class_8138 {
    public static class class_8141 {}
}
