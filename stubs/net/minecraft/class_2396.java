// Stand-in for Minecraft's ParticleType (net.minecraft.class_2396).
package net.minecraft;

public abstract class class_2396 {}
