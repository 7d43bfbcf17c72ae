// Stand-in for Minecraft's RenderLayers (net.minecraft.class_12249): the entity layer for a texture.
package net.minecraft;

public class class_12249 {
    public static class_1921 method_75998(class_2960 texture) { return new class_1921(texture); }
}
