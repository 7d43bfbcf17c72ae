// Stand-in for Minecraft's PlayerEntityRenderState (net.minecraft.class_10055).
package net.minecraft;

public class class_10055 extends class_10034 {}
