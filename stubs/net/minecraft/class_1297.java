// Stand-in for Minecraft's Entity (net.minecraft.class_1297): its display name.
package net.minecraft;

public class class_1297 {
    public class_2561 name;

    public class_2561 method_5476() { return name; }
}
