// Stand-in for Minecraft's VertexConsumer (net.minecraft.class_4588), an interface in the game; the
// stand-in BufferBuilder (class_287) keeps the vertices it is given.
package net.minecraft;

import org.joml.Matrix4fc;

public interface class_4588 {
    class_4588 method_22918(Matrix4fc matrix, float x, float y, float z);

    class_4588 method_1336(int r, int g, int b, int a);

    class_4588 method_22913(float u, float v);

    class_4588 method_22922(int overlay);

    class_4588 method_60803(int light);

    class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z);
}
