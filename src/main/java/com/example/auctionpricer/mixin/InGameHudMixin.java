/*
 * Five head cancellations on class_329, each tied to one PriceTracker flag: noPortal, noPumpkin,
 * noVignette, noScoreboard and noTab. While its flag is on, the matching method returns before its
 * body runs.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1297;
import net.minecraft.class_266;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    @Inject(method = "method_1746", at = @At("HEAD"), cancellable = true)
    private void onRenderPortalOverlay(class_332 context, float nauseaStrength, CallbackInfo ci) {
        if (PriceTracker.noPortal) ci.cancel();
    }

    @Inject(method = "method_31977", at = @At("HEAD"), cancellable = true)
    private void onRenderOverlay(class_332 context, class_2960 texture, float opacity, CallbackInfo ci) {
        // Only calls whose texture path contains "pumpkinblur" are skipped; any other texture
        // passed to method_31977 still goes through. The match uses the path alone, whatever the
        // namespace.
        if (PriceTracker.noPumpkin && texture.method_12832().contains("pumpkinblur")) ci.cancel();
    }

    @Inject(method = "method_1735", at = @At("HEAD"), cancellable = true)
    private void onRenderVignetteOverlay(class_332 context, class_1297 entity, CallbackInfo ci) {
        if (PriceTracker.noVignette) ci.cancel();
    }

    /**
     * The objective argument is not checked, so every call is skipped while the flag is on.
     */
    @Inject(method = "method_1757", at = @At("HEAD"), cancellable = true)
    private void onRenderScoreboardSidebar(class_332 context, class_266 objective, CallbackInfo ci) {
        if (PriceTracker.noScoreboard) ci.cancel();
    }

    /**
     * Like the others, this reads the flag on every call, so turning it off takes effect at once.
     */
    @Inject(method = "method_55804", at = @At("HEAD"), cancellable = true)
    private void onRenderPlayerList(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (PriceTracker.noTab) ci.cancel();
    }
}
