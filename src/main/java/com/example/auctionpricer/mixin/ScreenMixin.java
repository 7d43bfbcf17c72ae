/*
 * Cancels method_52752 of class_437 while noContainerBackground is on and the client's current
 * screen field_1755 is a class_465. For any other screen the method runs as usual.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public abstract class ScreenMixin {
    @Inject(method = "method_52752", at = @At("HEAD"), cancellable = true)
    private void onRenderInGameBackground(class_332 context, CallbackInfo ci) {
        // The test checks the client's current screen, not the class_437 instance the method runs
        // on.
        if (PriceTracker.noContainerBackground && class_310.method_1551().field_1755 instanceof class_465) ci.cancel();
    }
}
