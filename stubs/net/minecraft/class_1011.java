// Stand-in for Minecraft's NativeImage (net.minecraft.class_1011): decodes PNG with ImageIO.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * close() is empty in this stub, unlike Minecraft, where closing frees the image's native memory.
 */
public class class_1011 implements AutoCloseable {
    private BufferedImage image;

    public class_1011(int width, int height, boolean useStb) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        BufferedImage read = ImageIO.read(stream);
        if (read == null) throw new IOException("Bad PNG");
        class_1011 result = new class_1011(1, 1, false);
        result.image = read;
        return result;
    }

    public int method_4307() { return image.getWidth(); }

    public int method_4323() { return image.getHeight(); }

    public void method_4317(class_1011 other) { image.getGraphics().drawImage(other.image, 0, 0, null); }

    @Override
    public void close() {}
}
