// Stand-in for Minecraft's InGameOverlayRenderer (net.minecraft.class_4603).
package net.minecraft;

public class class_4603 {}
