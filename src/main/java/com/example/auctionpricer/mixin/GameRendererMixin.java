/*
 * Two independent head cancellations on class_757: method_3198 is skipped while noHurtCam is on,
 * and method_3189 while noTotemAnim is on.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    @Inject(method = "method_3198", at = @At("HEAD"), cancellable = true)
    private void onTiltViewWhenHurt(class_4587 matrices, float tickProgress, CallbackInfo ci) {
        if (PriceTracker.noHurtCam) ci.cancel();
    }

    /**
     * Each handler reads its own flag, so the two can be toggled separately.
     */
    @Inject(method = "method_3189", at = @At("HEAD"), cancellable = true)
    private void onShowFloatingItem(class_1799 stack, CallbackInfo ci) {
        if (PriceTracker.noTotemAnim) ci.cancel();
    }
}
