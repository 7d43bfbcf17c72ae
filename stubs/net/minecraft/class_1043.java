// Stand-in for Minecraft's NativeImageBackedTexture (net.minecraft.class_1043): an image that upload() does not send anywhere.
package net.minecraft;

public class class_1043 extends class_1044 {
    private final class_1011 image;

    public class_1043(String name, int width, int height, boolean useStb) { image = new class_1011(width, height, useStb); }

    public class_1011 method_4525() { return image; }

    public void method_4524() {}
}
