// Stand-in for Minecraft's SlotActionType (net.minecraft.class_1713): QUICK_MOVE.
package net.minecraft;

public enum class_1713 {
    field_7794
}
