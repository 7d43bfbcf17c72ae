/*
 * Rewrites the result of method_19334 after the original computes it. With noUnderwater on,
 * field_27886 becomes field_27888, and every other value passes through unchanged.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_4184;
import net.minecraft.class_5636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Under water the camera reports open air, so no water fog is chosen.
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Inject(method = "method_19334", at = @At("RETURN"), cancellable = true)
    private void onGetSubmersionType(CallbackInfoReturnable<class_5636> cir) {
        // Injecting at RETURN lets the original choose first, so only that one result is swapped.
        if (PriceTracker.noUnderwater && cir.getReturnValue() == class_5636.field_27886) cir.setReturnValue(class_5636.field_27888);
    }
}
