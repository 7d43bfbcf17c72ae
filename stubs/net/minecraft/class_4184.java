// Stand-in for Minecraft's Camera (net.minecraft.class_4184): its rotation.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public final Quaternionf rotation = new Quaternionf();

    public Quaternionf method_23767() { return rotation; }
}
