// Stand-in for Minecraft's MinecraftClient (net.minecraft.class_310), the game itself: it holds the
// window, the texture manager and the open screen, and runs one frame at a time. It is no game.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    private final class_1041 window = new class_1041(this, 854, 480);
    private final class_1060 textureManager = new class_1060();
    private final class_4599 bufferBuilders = new class_4599();
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    /** The player and the interaction manager, null until a world is joined. */
    public class_746 field_1724;
    public class_636 field_1761;
    public class_437 field_1755;
    public class_638 field_1687;

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() { return window; }

    public class_1060 method_1531() { return textureManager; }

    public class_4599 method_22940() { return bufferBuilders; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** A client tick; Fabric API fires END_CLIENT_TICK at its end. */
    public void method_1574() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    /** One frame: window events, a tick, then the open screen drawn at the cursor. */
    public void method_1523(boolean tick) {
        GLFW.glfwPollEvents();
        if (tick) method_1574();
        if (field_1755 != null) {
            double[] cursor = window.cursor();
            field_1755.method_25394(new class_332(), (int) cursor[0], (int) cursor[1], 0.0f);
        }
    }
}
