// Stand-in for Minecraft's WeatherRenderState (net.minecraft.class_12077).
package net.minecraft;

public class class_12077 {}
