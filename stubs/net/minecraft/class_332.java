// Stand-in for Minecraft's DrawContext (net.minecraft.class_332). Nothing is drawn; the textures,
// items and shadowed texts asked for are listed in order. A texture drawn with no render pipeline
// fails, as the game's GUI renderer does when it reaches it.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joml.Matrix3x2fStack;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<class_2960> drawnTextures = new ArrayList<>();
    public final List<class_1799> drawnItems = new ArrayList<>();
    public final List<String> drawnTexts = new ArrayList<>();

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {}

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {}

    public void method_25303(class_327 renderer, String text, int x, int y, int color) { drawnTexts.add(text); }

    public void method_51427(class_1799 stack, int x, int y) { drawnItems.add(stack); }

    public void method_44379(int x1, int y1, int x2, int y2) {}

    public void method_44380() {}

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Objects.requireNonNull(pipeline, "pipeline");
        drawnTextures.add(texture);
    }

    public void method_70845(class_2960 texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        drawnTextures.add(texture);
    }
}
