// Stand-in for Minecraft's BlockPos (net.minecraft.class_2338).
package net.minecraft;

public class class_2338 {}
