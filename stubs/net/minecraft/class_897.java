// Stand-in for Minecraft's EntityRenderer (net.minecraft.class_897).
package net.minecraft;

public abstract class class_897 {}
