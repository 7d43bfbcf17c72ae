// Stand-in for Minecraft's ArmorStandEntity (net.minecraft.class_1531).
package net.minecraft;

public class class_1531 {}
