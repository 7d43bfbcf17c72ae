/*
 * Drops particles of two types while noSmoke is on by cancelling method_3056 of class_702 before
 * its body runs.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
    @Inject(method = "method_3056", at = @At("HEAD"), cancellable = true)
    private void onAddParticle(class_2394 effect, double x, double y, double z, double dx, double dy, double dz, CallbackInfoReturnable<class_703> cir) {
        class_2396 type = effect.method_10295();
        // Calling cancel() without setReturnValue makes the call return null, so callers get no
        // particle object. Types other than field_11251 and field_11237 pass through.
        if (PriceTracker.noSmoke && (type == class_2398.field_11251 || type == class_2398.field_11237)) cir.cancel();
    }
}
