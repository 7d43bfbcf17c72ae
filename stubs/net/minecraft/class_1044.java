// Stand-in for Minecraft's AbstractTexture (net.minecraft.class_1044).
package net.minecraft;

public abstract class class_1044 {}
