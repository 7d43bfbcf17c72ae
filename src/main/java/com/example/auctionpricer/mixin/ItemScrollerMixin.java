/*
 * Adds two inventory shortcuts to container screens while PriceTracker.itemScroller is on. After
 * each render it polls the left mouse button and both shift keys straight from GLFW. While the
 * button and shift are held, it sends one field_7794 click for each slot the pointer passes over,
 * and remembers those slots until the button is released. Scrolling over a slot whose method_7681
 * is true sends the same click instead of the normal scroll, at most once per itemScrollerDelay
 * milliseconds.
 */
package com.example.auctionpricer.mixin;

import com.example.auctionpricer.PriceTracker;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class ItemScrollerMixin {
    @Shadow @Nullable protected class_1735 field_2787;
    @Shadow protected class_1703 field_2797;

    /**
     * Slot ids already clicked during the current drag. Without this set, a slot would be clicked
     * again on every frame while the pointer rests on it.
     */
    @Unique private final Set<Integer> draggedSlots = new HashSet<>();
    /**
     * Button state from the previous frame, used to detect the moment of release.
     */
    @Unique private boolean wasLeftClick = false;
    /**
     * Static, so one rate limit is shared by every screen this mixin applies to.
     */
    @Unique private static long lastScrollTime = 0;

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRenderItemScroller(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!PriceTracker.itemScroller) return;

        class_310 client = class_310.method_1551();

     // Если игровой мир еще не загружен, ничего не делаем
        if (client.method_22683() == null || client.field_1724 == null || client.field_1761 == null) return;

        long handle = client.method_22683().method_4490();
        // Reading the raw window state lets the drag work without relying on mouse events reaching
        // the screen.
        boolean isLeftClick = GLFW.glfwGetMouseButton(handle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean isShift = GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
                GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;

     // Режим Drag (зажатие)
        if (isLeftClick && isShift && this.field_2787 != null && this.field_2787.method_7681()) {
            // A slot is clicked at most once per drag, then recorded.
            if (!draggedSlots.contains(this.field_2787.field_7874)) {
                client.field_1761.method_2906(this.field_2797.field_7763, this.field_2787.field_7874, 0, class_1713.field_7794, client.field_1724);
                draggedSlots.add(this.field_2787.field_7874);
            }
        }

     // Сброс при отпускании левой кнопки мыши
        if (!isLeftClick && wasLeftClick) {
            // Clearing only on the press-to-release change lets the next drag click the same slots
            // again.
            draggedSlots.clear();
        }
        wasLeftClick = isLeftClick;
    }

    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount, CallbackInfoReturnable<Boolean> cir) {
        if (!PriceTracker.itemScroller) return;

        // A nonzero horizontal amount takes precedence. Direction is ignored, and any nonzero
        // value leads to one click.
        double scroll = horizontalAmount != 0 ? horizontalAmount : verticalAmount;
        if (scroll != 0 && this.field_2787 != null && this.field_2787.method_7681()) {

         // Защита от слишком быстрой прокрутки (задержка из настроек)
            long currentTime = System.currentTimeMillis();
            // With a delay of 100, a scroll at t=1000 clicks, one at t=1050 is swallowed, and one
            // at t=1100 clicks again. A swallowed event still returns true, so the screen does not
            // scroll either.
            if (currentTime - lastScrollTime < PriceTracker.itemScrollerDelay) {
                cir.setReturnValue(true); // Перехватываем событие, но не выполняем клик
                return;
            }

         // Без игрока и менеджера взаимодействия клик не выполняем
            class_310 client = class_310.method_1551();
            // Returning here lets the original handler run and leaves lastScrollTime unchanged, so
            // the next scroll is not delayed.
            if (client.field_1724 == null || client.field_1761 == null) return;

            lastScrollTime = currentTime;

            client.field_1761.method_2906(this.field_2797.field_7763, this.field_2787.field_7874, 0, class_1713.field_7794, client.field_1724);
            cir.setReturnValue(true);
        }
    }
}
