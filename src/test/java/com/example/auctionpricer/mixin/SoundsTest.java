/*
 * For each row, turns on only that row's flag and checks through RemovalsTest.cancels that
 * SoundSystemMixin cancels exactly that row's sound.
 */
package com.example.auctionpricer.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.auctionpricer.PriceTracker;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SoundsTest {
    @Test
    void eachSoundIsMutedByItsOwnFlagOnly() throws Exception {
        // The last row, a sound no flag mutes, turns every flag off.
        String[][] rows = {{"muteWither", "entity.wither.spawn"}, {"muteEndPortal", "block.end_portal.spawn"},
            {"muteTrident", "item.trident.throw"}, {"muteExpBottles", "entity.experience_bottle.throw"},
            {"muteMusicDiscs", "music_disc.cat"}, {"muteEvents", "event.raid.horn"}, {null, "entity.player.hurt"}};
        for (String[] on : rows) {
            // Setting every named flag on each pass keeps earlier passes from leaking into this
            // one.
            for (String[] r : rows) if (r[0] != null) PriceTracker.class.getField(r[0]).setBoolean(null, r == on);
            for (String[] r : rows) {
                // Each sound is given as a lambda that answers only its id.
                class_1113 sound = () -> class_2960.method_60655("minecraft", r[1]);
                assertEquals(r == on && r[0] != null, RemovalsTest.cancels(new SoundSystemMixin() {}, sound), on[0] + r[1]);
            }
        }
    }
}
