/*
 * Flips Render and Combat flags and calls the matching mixin handler through call. It then reads
 * the handler's return value, whether the CallbackInfo was cancelled, or what a recording context
 * drew. Player states carry only a name; alice is friend and mallory enemy, with faction, armor
 * HUD and FriendCrit off before each test.
 */
package com.example.auctionpricer.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.auctionpricer.PriceTracker;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The Render and Combat tabs' switches, through their mixin handlers. */
class RenderCombatTest {
    static final class_310 client = class_310.method_1551();
    static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    static CallbackInfo ci;

    /** Calls the mixin's one handler; any arguments left out are null but a fresh CallbackInfo last. */
    static Object call(Object mixin, Object... args) throws Exception {
        // Takes the first declared method, so each mixin used here must declare a single handler.
        Method m = mixin.getClass().getSuperclass().getDeclaredMethods()[0];
        m.setAccessible(true);
        Object[] all = Arrays.copyOf(args, m.getParameterCount());
        // Only when args fall short does the last slot get a new CallbackInfo, kept in ci for the
        // asserts.
        if (all.length > args.length) all[all.length - 1] = ci = new CallbackInfo("handler", true);
        return m.invoke(mixin, all);
    }

    static class_10055 named(String name) {
        class_10055 state = new class_10055();
        state.field_53337 = class_2561.method_43470(name);
        return state;
    }

    static List<?> hud() throws Exception {
        class_332 c = new class_332();
        call(new HudMixin() {}, c);
        // The items and the texts drawn, in that order.
        return List.of(c.drawnItems, c.drawnTexts);
    }

    @BeforeEach
    void lists() {
        PriceTracker.friends = List.of("alice");
        PriceTracker.enemies = List.of("mallory");
        PriceTracker.isEnemyFaction = PriceTracker.armorHud = PriceTracker.enableFriendCrit = false;
    }

    @Test
    void fullbright() throws Exception {
        PriceTracker.fullbright = false;
        // Off returns the value passed; on returns 1.0.
        assertEquals(0.2f, call(new FullbrightMixin() {}, 0.2f));
        PriceTracker.fullbright = true;
        assertEquals(1.0f, call(new FullbrightMixin() {}, 0.2f));
    }

    @Test
    void armorHud() throws Exception {
        client.field_1724 = new class_746();
        // There is an item in each of the four slots; the HUD shows them in SLOTS order only when
        // the flag is on.
        for (class_1304 s : SLOTS) client.field_1724.equipment.put(s, new class_1799(1));
        assertEquals(List.of(List.of(), List.of()), hud());
        PriceTracker.armorHud = true;
        assertEquals(Arrays.stream(SLOTS).map(client.field_1724::method_6118).toList(), hud().get(0));
    }

    @Test
    void streamerMode() throws Exception {
        // Index 0 has the mode off; 1 hides the enemy; 2 and 3 keep a friend and a stranger; 4, in
        // enemy faction, hides the friend.
        String[] names = {"§cMallory", "§cMallory", "Alice", "Bob", "Alice"};
        for (int i = 0; i < 5; i++) {
            PriceTracker.streamerMode = i > 0;
            PriceTracker.isEnemyFaction = i == 4;
            call(new StreamerModeMixin() {}, named(names[i]));
            assertEquals(i == 1 || i == 4, ci.isCancelled(), names[i]);
        }
    }

    @Test
    void armorSwitches() throws Exception {
        String[] flags = {"friendHelmet", "friendChest", "friendLegs", "friendBoots", "enemyHelmet", "enemyChest", "enemyLegs", "enemyBoots"};
        // Flags follow the order of s: four friend slots, then four enemy slots, so only call i
        // may cancel, and Bob, s 8 to 11, never does. Each flag is turned back on after its pass.
        for (int i = 0; i < 8; i++) {
            PriceTracker.class.getField(flags[i]).set(null, false);
            for (int s = 0; s < 12; s++) {
                String who = new String[] {"Alice", "§cMallory", "Bob"}[s / 4];
                call(new ArmorSwitchMixin() {}, null, null, null, SLOTS[s % 4], 0, named(who));
                assertEquals(s == i, ci.isCancelled(), flags[i] + " " + s);
            }
            PriceTracker.class.getField(flags[i]).set(null, true);
        }
    }

    @Test
    void friendCrit() throws Exception {
        client.field_1687 = new class_638();
        for (String name : new String[] {"§aAlice", "Mallory"}) {
            class_1657 player = new class_1657();
            player.name = class_2561.method_43470(name);
            // Entity ids are 1 for Alice and 2 for Mallory.
            client.field_1687.entities.put(client.field_1687.entities.size() + 1, player);
        }
        Object m = new FriendCritMixin() {};
        // The first packet comes before FriendCrit is on and is not counted, nor is the one with 0
        // or the one for Mallory, leaving 2.
        for (int[] p : new int[][] {{1, 4}, {1, 0}, {2, 4}, {1, 4}, {1, 4}}) {
            call(m, new class_2616(p[0], p[1]));
            PriceTracker.enableFriendCrit = true;
        }
        assertEquals(List.of(List.of(), List.of("FriendCrit: 2")), hud());
        PriceTracker.enableFriendCrit = false;
        assertEquals(List.of(List.of(), List.of()), hud());
    }
}
