// Stand-in for Minecraft's ArrowEntityModel (net.minecraft.class_9940).
package net.minecraft;

public class class_9940 extends class_3879 {}
