// Stand-in for Minecraft's RenderPipelines (net.minecraft.class_10799): the GUI texture pipeline.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline();
}
