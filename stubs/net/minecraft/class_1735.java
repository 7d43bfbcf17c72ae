// Stand-in for Minecraft's Slot (net.minecraft.class_1735): its id and whether it holds an item.
package net.minecraft;

public class class_1735 {
    public final int field_7874;
    private final class_1799 stack;

    public class_1735(int id, class_1799 stack) { this.field_7874 = id; this.stack = stack; }

    public boolean method_7681() { return !stack.method_7960(); }
}
