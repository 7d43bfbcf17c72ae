// Stand-in for Minecraft's ArmorFeatureRenderer (net.minecraft.class_970), a mixin target.
package net.minecraft;

public class class_970 {}
