/*
 * Cancels method_4169 of class_970 at its head when the slot's switch is off. The decision is made
 * per call from the name in the render state and the eight friend and enemy armor flags in
 * PriceTracker.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10034;
import net.minecraft.class_11659;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips one armor piece of a friend or an enemy while its switch is off.
 */
@Mixin(class_970.class)
public abstract class ArmorSwitchMixin {
    @Inject(method = "method_4169", at = @At("HEAD"), cancellable = true)
    private void onRenderArmor(class_4587 matrices, class_11659 queue, class_1799 stack, class_1304 slot, int light, class_10034 state, CallbackInfo ci) {
        // A side of 0 means the name is on neither list, so armor of anyone else is never skipped.
        int side = PriceTracker.side(state.field_53337);
        if (side == 0) return;
        boolean friend = side > 0;
        // Slots other than the three compared fall through to the boots flag. For example, an
        // enemy with field_6172 reads enemyLegs, and any other unmatched slot reads enemyBoots.
        boolean show = slot == class_1304.field_6169 ? (friend ? PriceTracker.friendHelmet : PriceTracker.enemyHelmet)
                : slot == class_1304.field_6174 ? (friend ? PriceTracker.friendChest : PriceTracker.enemyChest)
                : slot == class_1304.field_6172 ? (friend ? PriceTracker.friendLegs : PriceTracker.enemyLegs)
                : friend ? PriceTracker.friendBoots : PriceTracker.enemyBoots;
        if (!show) ci.cancel();
    }
}
