/*
 * While noItemSway is on, the rotation that method_22976 passes to method_22907 of class_4587 is
 * replaced with an identity quaternion, so that call rotates by nothing.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_759;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @ModifyArg(method = "method_22976", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22907(Lorg/joml/Quaternionfc;)V"))
    private Quaternionfc onSway(Quaternionfc rotation) {
        // new Quaternionf() is the identity (0, 0, 0, 1). A fresh one is made per call, and the
        // passed rotation is not modified.
        return PriceTracker.noItemSway ? new Quaternionf() : rotation;
    }
}
