/*
 * Checks that each removal flag makes its mixin cancel, and only while the flag is set, by calling
 * every declared handler of that mixin through cancels. The sway handler is checked on its own,
 * since it returns a rotation instead of cancelling.
 */
package com.example.auctionpricer.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.auctionpricer.PriceTracker;

import java.lang.reflect.Array;

import net.minecraft.*;

import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class RemovalsTest {
    // Calls each handler with the given objects where they fit, else zeros or nulls, and a callback
    // holding "under water" for the camera.
    static boolean cancels(Object mixin, Object... given) throws Exception {
        var ci = new CallbackInfoReturnable<Object>("", true, class_5636.field_27886);
        // The anonymous subclass's superclass is the mixin class, which declares the handlers.
        for (var m : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            Object[] args = new Object[m.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                // A primitive gets its zero from a one-slot array, a slot that takes the callback
                // gets ci, and anything else gets null.
                args[i] = t.isPrimitive() ? Array.get(Array.newInstance(t, 1), 0) : t.isInstance(ci) ? ci : null;
                // A given object overrides by type; when two fit, the later one wins.
                for (Object o : given) if (t.isInstance(o)) args[i] = o;
            }
            m.setAccessible(true);
            m.invoke(mixin, args);
        }
        // All handlers share ci, so any one of them cancelling counts.
        return ci.isCancelled();
    }

    @Test
    void eachRemovalCancelsOnlyWithItsFlag() throws Exception {
        Object game = new GameRendererMixin() {}, hud = new InGameHudMixin() {}, stuck = new StuckObjectsFeatureRendererMixin() {};
        var model = StuckObjectsFeatureRendererMixin.class.getDeclaredField("field_53229");
        model.setAccessible(true);
        // The stuck-object mixin is given a model in field_53229 before its handler runs.
        model.set(stuck, new class_9940());
        // A current screen is set for the rows and reset to null after them.
        class_310.method_1551().field_1755 = new class_465(null) {};
        Object[][] rows = {{"noHurtCam", game}, {"noTotemAnim", game}, {"noPortal", hud}, {"noPumpkin", hud},
            {"noVignette", hud}, {"noScoreboard", hud}, {"noTab", hud}, {"noBossbar", new BossBarHudMixin() {}},
            {"noWeather", new WeatherRenderingMixin() {}}, {"noBlindness", new StatusEffectFogModifierMixin() {}},
            {"noUnderwater", new CameraMixin() {}}, {"noUnderwater", new InGameOverlayRendererMixin() {}},
            {"noBlockParticles", new ClientWorldMixin() {}}, {"noSmoke", new ParticleManagerMixin() {}},
            {"noShadows", new EntityRendererMixin() {}}, {"noArrows", stuck}, {"noHolograms", new ArmorStandRendererMixin() {}},
            {"noHolograms", new TextDisplayRendererMixin() {}}, {"noContainerBackground", new ScreenMixin() {}}};
        for (Object[] r : rows) {
            // Each flag is tried on, then off: the mixin must cancel exactly when it is on.
            for (boolean on : new boolean[] {true, false}) {
                PriceTracker.class.getField((String) r[0]).setBoolean(null, on);
                assertEquals(on, cancels(r[1], class_2960.method_60655("minecraft", "textures/misc/pumpkinblur.png"), class_2398.field_11237), "" + r[0]);
            }
        }
        class_310.method_1551().field_1755 = null;

        var sway = HeldItemRendererMixin.class.getDeclaredMethod("onSway", Quaternionfc.class);
        sway.setAccessible(true);
        Quaternionf tilt = new Quaternionf(1, 0, 0, 1);
        // With the flag on, the tilt becomes the identity rotation; with it off, the tilt is
        // returned unchanged.
        for (boolean on : new boolean[] {true, false}) {
            PriceTracker.noItemSway = on;
            assertEquals(on ? new Quaternionf() : tilt, sway.invoke(new HeldItemRendererMixin() {}, tilt));
        }
    }
}
