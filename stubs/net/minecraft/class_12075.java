// Stand-in for Minecraft's CameraRenderState (net.minecraft.class_12075).
package net.minecraft;

public class class_12075 {}
