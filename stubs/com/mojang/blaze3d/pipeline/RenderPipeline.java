// Stand-in for Mojang's RenderPipeline (com.mojang.blaze3d.pipeline).
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {}
