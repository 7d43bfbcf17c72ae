/*
 * Draws after method_1753 of class_329 finishes, so its output sits over that method's. It draws
 * four item stacks down the left edge when armorHud is on, and the friendCrits count when
 * enableFriendCrit is on.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_1304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class HudMixin {
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();

        if (PriceTracker.armorHud) {
            class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
            // Each stack is 16 pixels below the last, starting at y 2: field_6169 at 2, field_6174
            // at 18, field_6172 at 34 and field_6166 at 50.
            for (int i = 0; i < slots.length; i++) context.method_51427(client.field_1724.method_6118(slots[i]), 2, 2 + 16 * i);
        }
        if (PriceTracker.enableFriendCrit) {
            // The text sits at y 70, below the last stack, which ends at 66.
            context.method_25303(client.field_1772, "FriendCrit: " + PriceTracker.friendCrits.get(), 2, 70, 0xFFFFFFFF);
        }
    }
}
