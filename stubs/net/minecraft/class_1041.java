// Stand-in for Minecraft's Window (net.minecraft.class_1041): a real GLFW window with no GL context
// at the screen's top left corner, GUI scale 1. It also does the game's Mouse and Keyboard part:
// wheel and clicks go to the open screen, Escape closes it.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public class class_1041 {
    private final long handle;
    private final int width, height;

    public class_1041(class_310 client, int width, int height) {
        this.width = width;
        this.height = height;
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there a display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "NeoFriends", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open a window");
        GLFW.glfwSetWindowPos(handle, 0, 0);
        GLFW.glfwSetScrollCallback(handle, (w, horizontal, vertical) -> {
            double[] c = cursor();
            if (client.field_1755 != null) client.field_1755.method_25401(c[0], c[1], horizontal, vertical);
        });
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> {
            double[] c = cursor();
            if (action == GLFW.GLFW_PRESS && client.field_1755 != null) client.field_1755.method_25402(c[0], c[1], button);
        });
        GLFW.glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> {
            if (key == GLFW.GLFW_KEY_ESCAPE && action == GLFW.GLFW_PRESS) client.method_1507(null);
        });
    }

    public long method_4490() { return handle; }

    public int method_4486() { return width; }

    public int method_4502() { return height; }

    double[] cursor() {
        double[] x = new double[1], y = new double[1];
        GLFW.glfwGetCursorPos(handle, x, y);
        return new double[] {x[0], y[0]};
    }
}
