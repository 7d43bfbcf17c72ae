/*
 * Skips method_4213 of class_1007 for names on the enemy side while streamerMode is on. Friends
 * and everyone else are unaffected.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class StreamerModeMixin {
    @Inject(method = "method_4213", at = @At("HEAD"), cancellable = true)
    private void onRenderLabel(class_10055 state, class_4587 matrices, class_11659 queue, class_12075 cameraRenderState, CallbackInfo ci) {
        // A side below zero means enemy, which with isEnemyFaction on means a name from the
        // friends list.
        if (PriceTracker.streamerMode && PriceTracker.side(state.field_53337) < 0) ci.cancel();
    }
}
