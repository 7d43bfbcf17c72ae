// Stand-in for Minecraft's TextRenderer (net.minecraft.class_327): every glyph is 6 px wide, § codes take none.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.replaceAll("§.", "").length() * 6; }
}
