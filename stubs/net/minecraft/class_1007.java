// Stand-in for Minecraft's PlayerEntityRenderer (net.minecraft.class_1007), a mixin target.
package net.minecraft;

public class class_1007 {}
