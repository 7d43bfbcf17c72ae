// Stand-in for Minecraft's ScoreboardObjective (net.minecraft.class_266).
package net.minecraft;

public class class_266 {}
