// Stand-in for Minecraft's ClientWorld (net.minecraft.class_638).
package net.minecraft;

public class class_638 {}
