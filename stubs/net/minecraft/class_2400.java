// Stand-in for Minecraft's SimpleParticleType (net.minecraft.class_2400), its own effect.
package net.minecraft;

public class class_2400 extends class_2396 implements class_2394 {
    @Override
    public class_2396 method_10295() { return this; }
}
