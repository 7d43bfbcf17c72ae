// Stand-in for Minecraft's EntityRenderState (net.minecraft.class_10017): height, name and label position.
package net.minecraft;

public class class_10017 {
    public float field_53330;
    public class_2561 field_53337;
    public class_243 field_53338;
}
