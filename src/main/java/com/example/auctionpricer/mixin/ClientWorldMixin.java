/*
 * With noBlockParticles on, method_31595 of class_638 is cancelled at its head, so the call does
 * nothing for that position and block state.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public abstract class ClientWorldMixin {
    @Inject(method = "method_31595", at = @At("HEAD"), cancellable = true)
    private void onAddBlockBreakParticles(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // The flag is read on each call, so toggling it takes effect on the next call without a
        // restart.
        if (PriceTracker.noBlockParticles) ci.cancel();
    }
}
