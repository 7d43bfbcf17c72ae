// Stand-in for Minecraft's BossBarHud (net.minecraft.class_337).
package net.minecraft;

public class class_337 {}
