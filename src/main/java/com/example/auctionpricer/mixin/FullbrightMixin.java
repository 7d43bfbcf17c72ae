package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_765.class)
public abstract class FullbrightMixin {
    /**
     * The fourth float written to the lightmap's uniform block is the night vision strength.
     */
    @ModifyArg(method = "method_3313", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/buffers/Std140Builder;putFloat(F)Lcom/mojang/blaze3d/buffers/Std140Builder;", ordinal = 3))
    private float onNightVision(float strength) {
        return PriceTracker.fullbright ? 1.0f : strength;
    }
}
