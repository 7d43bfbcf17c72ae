// Stand-in for Minecraft's LightmapTextureManager (net.minecraft.class_765), a mixin target.
package net.minecraft;

public class class_765 {}
