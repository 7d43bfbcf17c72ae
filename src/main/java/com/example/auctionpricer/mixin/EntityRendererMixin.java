/*
 * While noShadows is on, method_73154 of class_897 is cancelled at its head for every entity, so
 * the passed state is not updated by that method.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @Inject(method = "method_73154", at = @At("HEAD"), cancellable = true)
    private void onUpdateShadow(class_1297 entity, class_10017 state, CallbackInfo ci) {
        if (PriceTracker.noShadows) ci.cancel();
    }
}
