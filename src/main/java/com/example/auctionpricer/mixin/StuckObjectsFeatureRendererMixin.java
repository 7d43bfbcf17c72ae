/*
 * Cancels method_22132 of class_4507 while noArrows is on, but only in instances whose shadowed
 * field_53229 is a class_9940. Instances holding any other value keep running.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10055;
import net.minecraft.class_11659;
import net.minecraft.class_3879;
import net.minecraft.class_4507;
import net.minecraft.class_4587;
import net.minecraft.class_9940;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Arrows and bee stingers share this renderer.
@Mixin(class_4507.class)
public abstract class StuckObjectsFeatureRendererMixin {
    @Shadow @Final private class_3879 field_53229;

    /**
     * The full descriptor picks this one overload of method_22132, and the handler's parameters
     * mirror it.
     */
    @Inject(method = "method_22132(Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;ILnet/minecraft/class_10055;FF)V", at = @At("HEAD"), cancellable = true)
    private void onRender(class_4587 matrices, class_11659 queue, int light, class_10055 state, float limbAngle, float limbDistance, CallbackInfo ci) {
        if (PriceTracker.noArrows && field_53229 instanceof class_9940) ci.cancel();
    }
}
