// The example host: does the game's part and no more. It opens the stand-in game window, starts the
// client entrypoint named in fabric.mod.json, and runs frames until the window is closed.
// Right Shift opens the panel, Right Ctrl the logo menu, Escape closes the open screen.

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();

        try (var reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            String entrypoint = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
            ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        long window = client.method_22683().method_4490();
        while (!GLFW.glfwWindowShouldClose(window)) {
            client.method_1523(true);
            Thread.sleep(1000 / 60);
        }
        GLFW.glfwTerminate();
    }
}
