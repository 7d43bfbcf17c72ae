// Stand-in for Minecraft's LivingEntity (net.minecraft.class_1309).
package net.minecraft;

public class class_1309 {}
