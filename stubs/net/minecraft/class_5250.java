// Stand-in for Minecraft's MutableText (net.minecraft.class_5250): a literal text.
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) { this.text = text; }

    @Override
    public String getString() { return text; }
}
