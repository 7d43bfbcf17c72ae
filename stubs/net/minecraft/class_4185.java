// Stand-in for Minecraft's ButtonWidget (net.minecraft.class_4185): a box and its action.
package net.minecraft;

public class class_4185 implements class_364 {
    private final int x, y, width, height;
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_4241 onPress) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.onPress = onPress;
    }

    /**
     * The message is dropped in this stub, unlike Minecraft, whose builder keeps it as the
     * button's label.
     */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(onPress); }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void method_25306() { onPress.onPress(this); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_4241 onPress) { this.onPress = onPress; }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, onPress); }
    }
}
