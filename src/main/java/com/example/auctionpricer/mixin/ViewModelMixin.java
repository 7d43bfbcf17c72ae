/*
 * Before method_3233 draws an item, it shifts and scales the matrix stack using PriceTracker's
 * right or left settings, chosen by which of two render modes is active. Any other mode is left
 * alone. No push or pop is added, so the change carries into the matrices the original method then
 * uses.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_11659;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class ViewModelMixin {
    @Inject(method = "method_3233", at = @At("HEAD"))
    private void onRenderItem(class_1309 entity, class_1799 stack, class_811 renderMode, class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        if (!PriceTracker.enableViewModel) return;

        if (renderMode == class_811.field_4322) {
            // The translation comes before the scale, so the offsets are in unscaled units. The
            // scale is the same on all three axes, so 0.5 halves the item around its translated
            // origin.
            matrices.method_46416(PriceTracker.viewModelRightX, PriceTracker.viewModelRightY, PriceTracker.viewModelRightZ);
            matrices.method_22905(PriceTracker.viewModelRightScale, PriceTracker.viewModelRightScale, PriceTracker.viewModelRightScale);
        } else if (renderMode == class_811.field_4321) {
            matrices.method_46416(PriceTracker.viewModelLeftX, PriceTracker.viewModelLeftY, PriceTracker.viewModelLeftZ);
            matrices.method_22905(PriceTracker.viewModelLeftScale, PriceTracker.viewModelLeftScale, PriceTracker.viewModelLeftScale);
        }
    }
}
