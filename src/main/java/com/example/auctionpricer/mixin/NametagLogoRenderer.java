/*
 * Draws a square textured logo near a player's label at the head of method_4213, so the original
 * label drawing still follows. It strips formatting codes from the label text and matches it,
 * ignoring case, against PriceTracker's friend and enemy lists. The two results are swapped when
 * isEnemyFaction is set, and then the toggle for that side is checked. For a match it pushes the
 * matrix stack, places and orients a quad using that side's height, spread, spin, size and tint
 * settings, writes four vertices with the selected logo's texture, and pops the stack.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.FriendGuiScreen;
import com.example.auctionpricer.PriceTracker;

import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class NametagLogoRenderer {
    @Inject(method = "method_4213", at = @At("HEAD"))
    private void onRenderLabel(class_10055 state, class_4587 matrices, class_11659 queue, class_12075 cameraRenderState, CallbackInfo ci) {

     // ==== ЖЕСТКАЯ ПРОВЕРКА: ПРЕРЫВАЕМ, ЕСЛИ НЕТ ВАЖНЫХ ДАННЫХ ====
        if (state == null || state.field_53337 == null) return;

        // The pattern removes each section sign together with the character after it, so
        // "§cPlayer" becomes "player".
        String cleanName = state.field_53337.getString().replaceAll("§.", "").toLowerCase();
        boolean isFriend = false;
        boolean isEnemy = false;

        // This is a substring test, so a list entry "ab" also matches "abc". Both loops always
        // run, so one name can count as friend and enemy at once.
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

        if (!isFriend && !isEnemy) return;

        if (isFriend && !PriceTracker.showFriendLogo) return;
        // When both flags are set, the friend side wins: this line handles only names where
        // isFriend is false.
        if (!isFriend && !PriceTracker.showEnemyAntiLogo) return;

        // The id comes from the file name selected for the matched side.
        class_2960 activeTexture = isFriend ? FriendGuiScreen.LogoManager.getActiveFriendLogoId() : FriendGuiScreen.LogoManager.getActiveEnemyLogoId();
        class_310 client = class_310.method_1551();

        // This push pairs with the pop at the end, and every path after it reaches both.
        matrices.method_22903();
        float heightOffset = isFriend ? PriceTracker.friendLogoHeight : PriceTracker.enemyLogoHeight;
        // Fallback height, 0.8 plus the user's offset above state.field_53330. It is used only
        // when field_53338 is null.
        float baseY = state.field_53330 + 0.8f + heightOffset;

     // Если известна позиция метки, ставим логотип относительно неё
        if (state.field_53338 != null) {
     // Смещение на 0.35 выше позиции метки
            baseY = (float)state.field_53338.field_1351 + 0.35f + heightOffset;
            matrices.method_46416((float)state.field_53338.field_1352, baseY, (float)state.field_53338.field_1350);
        } else {
            matrices.method_46416(0, baseY, 0);
        }

     // Поворачиваем логотип лицом к камере
        matrices.method_22907(client.field_1773.method_19418().method_23767());

     // Сдвигаем логотип по X и чуть вперед (Z = -0.01)
        float xOffset = isFriend ? PriceTracker.friendLogoSpread : PriceTracker.enemyLogoSpread;
        matrices.method_46416(xOffset, 0, -0.01f);

     // Вращение по оси Y
        float speed = isFriend ? PriceTracker.friendLogoSpinSpeed : PriceTracker.enemyLogoSpinSpeed;
        if (speed > 0.01f) {
            long time = System.currentTimeMillis();
            // At speed 1 the logo makes one full turn every 2000 ms. At speed 2 and 500 ms into
            // the cycle, the angle is -0.25*360*2 = -180 degrees. Speeds at or below 0.01 leave
            // the logo still.
            float angle = -((time % 2000L) / 2000.0f) * 360.0f * speed;
            matrices.method_22907(class_7833.field_40718.rotationDegrees(angle));
        }

        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f posMatrix = entry.method_23761();
        class_4597.class_4598 vertexConsumers = client.method_22940().method_23000();
        class_1921 layer = class_12249.method_75998(activeTexture);
        class_4588 consumer = vertexConsumers.method_73477(layer);

        int overlay = class_4608.field_21444;
        int light = 0xF000F0;
        // s is half the quad's side. Size 2 gives s=0.3, so the square spans 0.6 units.
        float s = 0.15f * (isFriend ? PriceTracker.friendLogoSize : PriceTracker.enemyLogoSize);
        int r = 255, g = 255, b = 255;

     // Опциональная покраска логотипа под тему градиента
        boolean tint = isFriend ? PriceTracker.tintFriendLogo : PriceTracker.tintEnemyLogo;
        if (tint) {
            // The selected theme index must lie within GradientTheme.values(), or the array access
            // throws.
            PriceTracker.GradientTheme theme = isFriend ? PriceTracker.GradientTheme.values()[PriceTracker.friendThemeIndex] : PriceTracker.GradientTheme.values()[PriceTracker.enemyThemeIndex];
            // Red, green and blue come from the low 24 bits of c1, so 0x33AAFF gives 51, 170 and
            // 255.
            r = (theme.c1 >> 16) & 255; g = (theme.c1 >> 8) & 255; b = theme.c1 & 255;
        }

     // Отрисовка 4-х вершин квадрата
        consumer.method_22918(posMatrix, -s, s, 0.0f).method_1336(r, g, b, 255).method_22913(0.0f, 0.0f).method_22922(overlay).method_60803(light).method_60831(entry, 0.0f, 0.0f, 1.0f);
        consumer.method_22918(posMatrix, -s, -s, 0.0f).method_1336(r, g, b, 255).method_22913(0.0f, 1.0f).method_22922(overlay).method_60803(light).method_60831(entry, 0.0f, 0.0f, 1.0f);
        consumer.method_22918(posMatrix, s, -s, 0.0f).method_1336(r, g, b, 255).method_22913(1.0f, 1.0f).method_22922(overlay).method_60803(light).method_60831(entry, 0.0f, 0.0f, 1.0f);
        consumer.method_22918(posMatrix, s, s, 0.0f).method_1336(r, g, b, 255).method_22913(1.0f, 0.0f).method_22922(overlay).method_60803(light).method_60831(entry, 0.0f, 0.0f, 1.0f);

        vertexConsumers.method_22994(layer);
        matrices.method_22909();
    }
}
