// Stand-in for Minecraft's Element (net.minecraft.class_364), the first bound of a screen's children.
package net.minecraft;

public interface class_364 {}
