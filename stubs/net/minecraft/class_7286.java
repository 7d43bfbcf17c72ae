// Stand-in for Minecraft's StatusEffectFogModifier (net.minecraft.class_7286).
package net.minecraft;

public abstract class class_7286 {}
