// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.class_634), a mixin target.
package net.minecraft;

public class class_634 {}
