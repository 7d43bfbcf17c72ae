// Stand-in for Minecraft's OrderedRenderCommandQueue (net.minecraft.class_11659).
package net.minecraft;

public interface class_11659 {}
