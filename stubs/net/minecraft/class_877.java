// Stand-in for Minecraft's ArmorStandEntityRenderer (net.minecraft.class_877).
package net.minecraft;

public class class_877 {}
