package com.example.auctionpricer.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.auctionpricer.PriceTracker;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Job 6: the Render and Combat tabs' switches, through their mixin handlers. */
class RenderCombatTest {
    static CallbackInfo ci;

    /** Calls the mixin's one handler; any arguments left out are null but a fresh CallbackInfo last. */
    static Object call(Object mixin, Object... args) throws Exception {
        Method m = mixin.getClass().getSuperclass().getDeclaredMethods()[0];
        m.setAccessible(true);
        Object[] all = Arrays.copyOf(args, m.getParameterCount());
        if (all.length > args.length) all[all.length - 1] = ci = new CallbackInfo("handler", true);
        return m.invoke(mixin, all);
    }

    @Test
    void fullbright() throws Exception {
        PriceTracker.fullbright = false;
        assertEquals(0.2f, call(new FullbrightMixin() {}, 0.2f));
        PriceTracker.fullbright = true;
        assertEquals(1.0f, call(new FullbrightMixin() {}, 0.2f));
    }
}
