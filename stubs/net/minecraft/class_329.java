// Stand-in for Minecraft's InGameHud (net.minecraft.class_329).
package net.minecraft;

public class class_329 {}
