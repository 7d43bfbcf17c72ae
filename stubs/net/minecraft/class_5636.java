// Stand-in for Minecraft's CameraSubmersionType (net.minecraft.class_5636): water and none.
package net.minecraft;

public enum class_5636 {
    field_27886, field_27888
}
