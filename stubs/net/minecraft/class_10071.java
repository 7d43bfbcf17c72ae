// Stand-in for Minecraft's TextDisplayEntityRenderState (net.minecraft.class_10071).
package net.minecraft;

public class class_10071 {}
