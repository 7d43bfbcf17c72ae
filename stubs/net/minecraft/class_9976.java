// Stand-in for Minecraft's WeatherRendering (net.minecraft.class_9976).
package net.minecraft;

public class class_9976 {}
