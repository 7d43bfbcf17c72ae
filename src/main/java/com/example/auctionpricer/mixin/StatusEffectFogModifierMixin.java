/*
 * While noBlindness is on, method_42593 of class_7286 answers false at its head for any submersion
 * type and camera entity, so its own checks never run.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1297;
import net.minecraft.class_5636;
import net.minecraft.class_7286;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7286.class)
public abstract class StatusEffectFogModifierMixin {
    @Inject(method = "method_42593", at = @At("HEAD"), cancellable = true)
    private void onShouldApply(class_5636 submersionType, class_1297 cameraEntity, CallbackInfoReturnable<Boolean> cir) {
        if (PriceTracker.noBlindness) cir.setReturnValue(false);
    }
}
