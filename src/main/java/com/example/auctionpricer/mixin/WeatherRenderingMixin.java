/*
 * While noWeather is on, method_62320 of class_9976 is cancelled at its head, so it does nothing
 * for any position or state passed.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_12077;
import net.minecraft.class_243;
import net.minecraft.class_4597;
import net.minecraft.class_9976;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9976.class)
public abstract class WeatherRenderingMixin {
    @Inject(method = "method_62320", at = @At("HEAD"), cancellable = true)
    private void onRenderPrecipitation(class_4597 vertexConsumers, class_243 pos, class_12077 state, CallbackInfo ci) {
        // The flag is read on every call, so turning it off resumes the method on its next call.
        if (PriceTracker.noWeather) ci.cancel();
    }
}
