/*
 * Stops selected sounds before method_4854 of class_1140 plays them. It matches the sound id's
 * path against the six mute flags and returns field_60956 instead.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1113;
import net.minecraft.class_1140;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1140.class)
public abstract class SoundSystemMixin {
    /**
     * Every sound the client starts, delayed ones included, passes here.
     */
    @Inject(method = "method_4854", at = @At("HEAD"), cancellable = true)
    private void onPlay(class_1113 sound, CallbackInfoReturnable<class_1140.class_11518> cir) {
        // Only the path is used, without the namespace, so "entity.wither.spawn" matches in any
        // namespace.
        String id = sound.method_4775().method_12832();
        // && binds tighter than ||, so each flag guards only its own test. Two tests are exact ids
        // and four are prefixes; for example, "item.trident.throw" matches the trident prefix.
        if (PriceTracker.muteWither && id.equals("entity.wither.spawn")
                || PriceTracker.muteEndPortal && id.equals("block.end_portal.spawn")
                || PriceTracker.muteTrident && id.startsWith("item.trident.")
                || PriceTracker.muteExpBottles && id.startsWith("entity.experience_bottle.")
                || PriceTracker.muteMusicDiscs && id.startsWith("music_disc.")
                || PriceTracker.muteEvents && id.startsWith("event.")) {
            cir.setReturnValue(class_1140.class_11518.field_60956);
        }
    }
}
