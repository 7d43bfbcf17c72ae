// Stand-in for Minecraft's StuckObjectsFeatureRenderer (net.minecraft.class_4507).
package net.minecraft;

public class class_4507 {}
