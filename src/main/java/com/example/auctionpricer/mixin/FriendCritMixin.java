/*
 * Counts packets of kind field_33299 whose entity is a class_1657 on the friend side, adding one
 * to PriceTracker.friendCrits, which HudMixin draws.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2616;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class FriendCritMixin {
    /**
     * At TAIL, which only the call on the main thread reaches, so each packet counts once.
     */
    @Inject(method = "method_11160", at = @At("TAIL"))
    private void onEntityAnimation(class_2616 packet, CallbackInfo ci) {
        // Returns early unless enableFriendCrit is on and the packet is of that one kind, so other
        // packets never cause an entity lookup.
        if (!PriceTracker.enableFriendCrit || packet.method_11267() != class_2616.field_33299) return;
        // The entity is looked up by the packet's id in field_1687. If the lookup yields null, the
        // instanceof test below is false and nothing is counted.
        class_1297 entity = class_310.method_1551().field_1687.method_8469(packet.method_11269());
        // The counter only goes up here, and the AtomicInteger holds a single running total.
        if (entity instanceof class_1657 && PriceTracker.side(entity.method_5476()) > 0) PriceTracker.friendCrits.incrementAndGet();
    }
}
