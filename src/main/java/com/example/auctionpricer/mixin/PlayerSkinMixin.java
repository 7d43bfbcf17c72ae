/*
 * Replaces the texture that method_4216 returns for players whose label matches the friend or
 * enemy lists. It uses the same code stripping, substring match and faction swap as the nametag
 * logo. The friend side wins when both match. If neither side matches, or that side's skin option
 * is off, the original method runs unchanged.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.FriendGuiScreen;
import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1007.class)
public abstract class PlayerSkinMixin {
    @Inject(method = "method_4216(Lnet/minecraft/class_10055;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
    private void onGetTexture(class_10055 state, CallbackInfoReturnable<class_2960> cir) {

     // ==== ТО ЖЕ САМОЕ, ЧТО И В НЭЙМТЕГЕ: ПРЕРЫВАЕМ, ЕСЛИ НЕТ ИМЕНИ ====
        if (state == null || state.field_53337 == null) return;

        String cleanName = state.field_53337.getString().replaceAll("§.", "").toLowerCase();
        boolean isFriend = false;
        boolean isEnemy = false;

        for (String f : PriceTracker.friends) {
            if (cleanName.contains(f.toLowerCase())) { isFriend = true; break; }
        }
        for (String e : PriceTracker.enemies) {
            if (cleanName.contains(e.toLowerCase())) { isEnemy = true; break; }
        }

     // Учитываем нашу фракцию
        if (PriceTracker.isEnemyFaction) {
            boolean temp = isFriend;
            isFriend = isEnemy;
            isEnemy = temp;
        }

     // Меняем текстуру только если это друг или враг и функция скина включена
        if (isFriend && PriceTracker.enableFriendSkin) {
            // Setting a return value at the head cancels the original lookup, and the id from
            // SkinManager is returned as it is.
            cir.setReturnValue(FriendGuiScreen.SkinManager.getActiveFriendSkinId());
        } else if (isEnemy && PriceTracker.enableEnemySkin) {
            cir.setReturnValue(FriendGuiScreen.SkinManager.getActiveEnemySkinId());
        }
    }
}
