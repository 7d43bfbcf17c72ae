/*
 * Drives FriendGuiScreen through Game clicks and keys at fixed panel coordinates and checks the
 * PriceTracker statics that startup, switches, steppers and Save change. TAB_X and tabY are shared
 * with LogosTest, and the startup test reads labels and skins through PlayerMixinsTest. Each test
 * first closes any screen and clears the config.
 */
package com.example.auctionpricer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.auctionpricer.mixin.PlayerMixinsTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_12249;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The start, the panel's key, clicks on tabs, switches and steppers, Save. */
class PanelTest {
    // Panel at (40, 20): tabs down the left 23 px apart, content from (130, 55), Save at (400, 310).
    static final int TAB_X = 80, CONTENT_X = 200, SAVE_X = 435, SAVE_Y = 317;
    /**
     * These are the x positions of a stepper's minus and plus buttons; the row's y differs per
     * stepper.
     */
    static final int MINUS_X = 231, PLUS_X = 267;

    /**
     * Tabs are 23 px apart from y 63: tab 2 is at 109, tab 7 at 224.
     */
    static int tabY(int index) { return 63 + 23 * index; }

    /**
     * Two clicks from just inside a bound show that the second one stops at the bound.
     */
    static void clickTwice(int x, int y) {
        Game.click(x, y);
        Game.click(x, y);
    }

    @BeforeEach
    void closeScreens() throws Exception {
        Game.client.method_1507(null);
        Game.clearConfig();
    }

    @Test
    void startReadsSavedConfigAndKeyOpensPanel() throws Exception {
        Path config = Path.of("config/neofriends/config.json");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"itemScrollerDelay\": 250, \"friends\": [\"Bob\"], \"noTab\": true, \"showFriendLogo\": true,"
                + " \"enableFriendSkin\": true, \"selectedFriendLogo\": \"my.png\", \"selectedFriendSkin\": \"my.png\"}");
        LogosTest.png("logos/friends/my.png");
        LogosTest.png("skins/friends/my.png");
        // Emptied so that startup must load the saved logo itself.
        FriendGuiScreen.LogoManager.friendLogos.clear();
        new PriceTracker().onInitializeClient();
        assertEquals(250, PriceTracker.itemScrollerDelay);
        assertEquals(List.of("Bob"), PriceTracker.friends);
        assertTrue(PriceTracker.noTab);

        // The saved logo and skin are in force from the first tick, with the panel never opened.
        Game.frames(2);
        class_2960 logo = FriendGuiScreen.LogoManager.getActiveFriendLogoId();
        assertTrue(logo.method_12832().startsWith("friend_logo"));
        // Bobby, with only Bob on the list, gets the friend logo's layer alone and a friend skin.
        assertEquals(Set.of(class_12249.method_75998(logo)), PlayerMixinsTest.label("Bobby").keySet());
        assertTrue(PlayerMixinsTest.skin("Bobby").getReturnValue().method_12832().startsWith("friend_skin"));
        // Startup opens no screen; Shift_R opens the panel.
        assertNull(Game.client.field_1755);
        Game.key("Shift_R");
        assertInstanceOf(FriendGuiScreen.class, Game.client.field_1755);
    }

    @Test
    void clicksSwitchTabsAndFlipSettingsButNotWhileOpening() {
        PriceTracker.enableFriendCrit = false;
        PriceTracker.fullbright = false;
        // Opened directly and clicked at once, before the opening frames have passed.
        Game.client.method_1507(new FriendGuiScreen());
        Game.click(TAB_X, tabY(1));
        Game.frames(14);
        // The Render tab click was dropped, so the first row is still Combat's FriendCrit switch.
        Game.click(CONTENT_X, 63);
        assertTrue(PriceTracker.enableFriendCrit);
        assertFalse(PriceTracker.fullbright);

        // Once the panel has opened, the tab click works and the first row is now fullbright.
        Game.click(TAB_X, tabY(1));
        Game.click(CONTENT_X, 63);
        assertTrue(PriceTracker.fullbright);
        assertTrue(PriceTracker.enableFriendCrit);
    }

    @Test
    void steppersKeepTheirBounds() {
        Game.open(new FriendGuiScreen());
        Game.click(TAB_X, tabY(2));
        // Logos tab, size stepper at y 113: 4.9 plus two clicks stops at 5.0, and 0.2 minus two
        // clicks stops at 0.1.
        PriceTracker.friendLogoSize = 4.9f;
        clickTwice(PLUS_X, 113);
        assertEquals(5.0f, PriceTracker.friendLogoSize);
        PriceTracker.friendLogoSize = 0.2f;
        clickTwice(MINUS_X, 113);
        assertEquals(0.1f, PriceTracker.friendLogoSize);

        // Tab 5, delay stepper at y 101: the value stays within 0 to 1000.
        Game.click(TAB_X, tabY(5));
        PriceTracker.itemScrollerDelay = 990;
        clickTwice(PLUS_X, 101);
        assertEquals(1000, PriceTracker.itemScrollerDelay);
        PriceTracker.itemScrollerDelay = 10;
        clickTwice(MINUS_X, 101);
        assertEquals(0, PriceTracker.itemScrollerDelay);
    }

    @Test
    void saveWritesConfigThatTheNextStartReads() throws Exception {
        PriceTracker.friends = List.of("alice");
        PriceTracker.enemies = List.of("mallory");
        PriceTracker.viewModelLeftScale = 1.5f;
        PriceTracker.muteTrident = true;
        PriceTracker.selectedEnemySkin = "red.png";
        Game.open(new FriendGuiScreen());
        // Save at (435, 317) writes config.json; the fields are then reset, and a new start must
        // read back every saved value.
        Game.click(SAVE_X, SAVE_Y);
        assertTrue(Files.exists(Path.of("config/neofriends/config.json")));

        PriceTracker.friends = List.of();
        PriceTracker.enemies = List.of();
        PriceTracker.viewModelLeftScale = 1.0f;
        PriceTracker.muteTrident = false;
        PriceTracker.selectedEnemySkin = null;
        new PriceTracker().onInitializeClient();
        assertEquals(List.of("alice"), PriceTracker.friends);
        assertEquals(List.of("mallory"), PriceTracker.enemies);
        assertEquals(1.5f, PriceTracker.viewModelLeftScale);
        assertTrue(PriceTracker.muteTrident);
        assertEquals("red.png", PriceTracker.selectedEnemySkin);
    }

    /** Clicks a switch, checks that its flag flipped, and puts the flag back. */
    static void toggles(String flag, int x, int y) throws Exception {
        // Flags are public static booleans found by name; restoring each one keeps one check from
        // changing the next.
        var field = PriceTracker.class.getField(flag);
        boolean before = field.getBoolean(null);
        Game.click(x, y);
        assertEquals(!before, field.getBoolean(null), flag);
        field.setBoolean(null, before);
    }

    @Test
    void eachEffectSwitchFlipsItsOwnFlag() throws Exception {
        Game.open(new FriendGuiScreen());
        String[] combat = {"friendHelmet", "enemyHelmet", "friendChest", "enemyChest", "friendLegs", "enemyLegs", "friendBoots", "enemyBoots"};
        toggles("enableFriendCrit", CONTENT_X, 63);
        // Combat has FriendCrit in the first row, then the eight armor switches in two columns, x
        // 200 and 370, 18 px apart from y 101; index 3 lands at (370, 119).
        for (int i = 0; i < combat.length; i++) toggles(combat[i], i % 2 == 0 ? CONTENT_X : 370, 101 + 18 * (i / 2));
        Game.click(TAB_X, tabY(1));
        String[] render = {"fullbright", "armorHud", "streamerMode"};
        // Render rows are 18 px apart from y 63.
        for (int i = 0; i < render.length; i++) toggles(render[i], CONTENT_X, 63 + 18 * i);
        Game.click(TAB_X, tabY(6));
        String[] removals = {"noHurtCam", "noItemSway", "noPortal", "noPumpkin", "noScoreboard", "noBossbar", "noWeather",
            "noTotemAnim", "noBlindness", "noUnderwater", "noBlockParticles", "noShadows", "noArrows", "noHolograms",
            "noContainerBackground", "noSmoke", "noVignette", "noTab"};
        // Tab 6 lays its removals in the same two columns from y 63; the last, index 17, is at
        // (370, 207).
        for (int i = 0; i < removals.length; i++) toggles(removals[i], i % 2 == 0 ? CONTENT_X : 370, 63 + 18 * (i / 2));
        Game.click(TAB_X, tabY(7));
        String[] sounds = {"muteWither", "muteEndPortal", "muteTrident", "muteExpBottles", "muteMusicDiscs", "muteEvents"};
        // Sound rows are 22 px apart: index 5 is at y 173.
        for (int i = 0; i < sounds.length; i++) toggles(sounds[i], CONTENT_X, 63 + 22 * i);
    }
}
