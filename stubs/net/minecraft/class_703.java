// Stand-in for Minecraft's Particle (net.minecraft.class_703).
package net.minecraft;

public abstract class class_703 {}
