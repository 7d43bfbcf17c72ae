/*
 * Cancels method_49056 of the nested class_8138.class_8141 while noHolograms is on.
 * ArmorStandRendererMixin reads the same flag, so one switch acts on both.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10071;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_8138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_8138.class_8141.class)
public abstract class TextDisplayRendererMixin {
    /**
     * The descriptor names the exact parameter list of the overload, and the handler's parameters
     * mirror it in order.
     */
    @Inject(method = "method_49056(Lnet/minecraft/class_10071;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;IF)V", at = @At("HEAD"), cancellable = true)
    private void onRender(class_10071 state, class_4587 matrices, class_11659 queue, int light, float lerpProgress, CallbackInfo ci) {
        if (PriceTracker.noHolograms) ci.cancel();
    }
}
