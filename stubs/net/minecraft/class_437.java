// Stand-in for Minecraft's Screen (net.minecraft.class_437): size, text renderer and buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }

    /** A press on a button runs its action. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button presses a button here, unlike Minecraft, where a button answers the
        // left one only.
        for (class_4185 b : List.copyOf(buttons)) {
            if (b.method_25405(mouseX, mouseY)) {
                b.method_25306();
                return true;
            }
        }
        return false;
    }

    public boolean method_25421() { return true; }

    protected <T extends class_364> T method_37063(T child) {
        if (child instanceof class_4185 button) buttons.add(button);
        return child;
    }
}
