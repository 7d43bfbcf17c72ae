// Stand-in for Minecraft's ParticleManager (net.minecraft.class_702).
package net.minecraft;

public class class_702 {}
