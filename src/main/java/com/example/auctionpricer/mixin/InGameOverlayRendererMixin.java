/*
 * With noUnderwater on, the static method_23069 of class_4603 is cancelled at its head. The
 * handler is static because its target is.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {
    @Inject(method = "method_23069", at = @At("HEAD"), cancellable = true)
    private static void onRenderUnderwaterOverlay(class_310 client, class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        // This uses the same flag as CameraMixin, so one switch drives both.
        if (PriceTracker.noUnderwater) ci.cancel();
    }
}
