// Stand-in for Minecraft's BipedEntityRenderState (net.minecraft.class_10034).
package net.minecraft;

public class class_10034 extends class_10017 {}
