// Stand-in for Minecraft's VertexConsumerProvider (net.minecraft.class_4597): one vertex consumer per
// render layer, kept after drawing so a test can read it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        public final Map<class_1921, class_287> buffers = new HashMap<>();

        @Override
        public class_4588 method_73477(class_1921 layer) { return buffers.computeIfAbsent(layer, l -> new class_287()); }

        public void method_22994(class_1921 layer) {}
    }
}
