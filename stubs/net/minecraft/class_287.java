// Stand-in for Minecraft's BufferBuilder (net.minecraft.class_287): keeps the vertices it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4fc;

public class class_287 implements class_4588 {
    /** Each vertex as x, y, z (as given, before the matrix), then r, g, b, a. */
    public final List<float[]> vertices = new ArrayList<>();

    @Override
    public class_4588 method_22918(Matrix4fc matrix, float x, float y, float z) {
        vertices.add(new float[] {x, y, z, 255, 255, 255, 255});
        return this;
    }

    @Override
    public class_4588 method_1336(int r, int g, int b, int a) {
        float[] v = vertices.get(vertices.size() - 1);
        v[3] = r; v[4] = g; v[5] = b; v[6] = a;
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) { return this; }

    @Override
    public class_4588 method_22922(int overlay) { return this; }

    @Override
    public class_4588 method_60803(int light) { return this; }

    @Override
    public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) { return this; }
}
