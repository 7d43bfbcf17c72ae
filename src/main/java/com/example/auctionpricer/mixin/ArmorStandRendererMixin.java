/*
 * While noHolograms is on, method_3878 of class_877 is forced to return false at its head, so its
 * own body never runs. While the flag is off, the call proceeds unchanged.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1531;
import net.minecraft.class_877;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_877.class)
public abstract class ArmorStandRendererMixin {
    @Inject(method = "method_3878(Lnet/minecraft/class_1531;D)Z", at = @At("HEAD"), cancellable = true)
    private void onHasLabel(class_1531 armorStand, double squaredDistance, CallbackInfoReturnable<Boolean> cir) {
        // On a cancellable HEAD injection, setReturnValue also cancels the rest of the target.
        if (PriceTracker.noHolograms) cir.setReturnValue(false);
    }
}
