// Stand-in for Minecraft's BlockState (net.minecraft.class_2680).
package net.minecraft;

public class class_2680 {}
