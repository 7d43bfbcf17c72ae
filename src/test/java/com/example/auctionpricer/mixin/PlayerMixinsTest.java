/*
 * Calls each mixin handler through Game.handler with the arguments its injection point gets, using
 * anonymous subclasses as the mixin instances and render states that hold only a display name.
 * label and skin are public so PanelTest can read the result of a startup; label captures a
 * handler's drawing in the shared buffers map, keyed by layer. Each test starts with alice as
 * friend, mallory as enemy and friend faction.
 */
package com.example.auctionpricer.mixin;

import static com.example.auctionpricer.Game.client;
import static com.example.auctionpricer.Game.handler;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.auctionpricer.FriendGuiScreen;
import com.example.auctionpricer.Game;
import com.example.auctionpricer.PriceTracker;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10055;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_811;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The nametag, skin, view-model and item-scroller mixins: each handler called as the game calls it at its injection point. */
public class PlayerMixinsTest {
    /**
     * One map holds all draws; label clears it before each call so its result holds only that
     * label.
     */
    static final Map<class_1921, class_287> buffers = client.method_22940().method_23000().buffers;

    @BeforeEach
    void lists() {
        PriceTracker.friends = List.of("alice");
        PriceTracker.enemies = List.of("mallory");
        PriceTracker.isEnemyFaction = false;
    }

    static class_10055 player(String name) {
        class_10055 state = new class_10055();
        state.field_53337 = class_2561.method_43470(name);
        return state;
    }

    /** The vertices drawn for one label, by texture. */
    public static Map<class_1921, class_287> label(String name) throws Exception {
        buffers.clear();
        class_4587 matrices = new class_4587();
        // The handler must leave the same top entry it found, so each push it makes is popped.
        var top = matrices.method_23760();
        handler(new NametagLogoRenderer() {}, "onRenderLabel", player(name), matrices, null, new class_12075(), new CallbackInfo("method_4213", false));
        assertSame(top, matrices.method_23760());
        // Copied so the next clear leaves this result intact.
        return Map.copyOf(buffers);
    }

    @Test
    void nametagLogoDrawsTheSelectedLogoOverFriendsAndEnemies() throws Exception {
        PriceTracker.showFriendLogo = PriceTracker.showEnemyAntiLogo = true;
        PriceTracker.tintFriendLogo = false;
        PriceTracker.friendLogoSize = 2.0f;
        PriceTracker.enemyLogoSize = 1.0f;
        class_1921 friendLayer = class_12249.method_75998(FriendGuiScreen.LogoManager.getActiveFriendLogoId());
        class_1921 enemyLayer = class_12249.method_75998(FriendGuiScreen.LogoManager.getActiveEnemyLogoId());

        // Colour code, tag and capitals still match alice. Size 2.0 puts the corners at 0.3 and
        // size 1.0 at 0.15, so the half-width is 0.15 a unit; indices 3 to 5 are the colour, white
        // when untinted.
        List<float[]> quad = label("§a[VIP] ALICE").get(friendLayer).vertices;
        assertEquals(4, quad.size());
        assertArrayEquals(new float[] {-0.3f, 0.3f, 0, 255, 255, 255, 255}, quad.get(0), 1e-6f);
        assertArrayEquals(new float[] {0.3f, -0.3f, 0, 255, 255, 255, 255}, quad.get(2), 1e-6f);
        assertEquals(0.15f, label("Mallory").get(enemyLayer).vertices.get(3)[0], 1e-6f);
        // Bob is on neither list, so nothing is drawn.
        assertTrue(label("Bob").isEmpty());

        PriceTracker.tintFriendLogo = true;
        PriceTracker.friendThemeIndex = 1;
        int c1 = PriceTracker.GradientTheme.values()[1].c1;
        // Tinting takes the colour from the chosen theme's c1, split into red, green and blue
        // bytes.
        float[] tinted = label("alice").get(friendLayer).vertices.get(0);
        assertArrayEquals(new float[] {c1 >> 16 & 255, c1 >> 8 & 255, c1 & 255}, new float[] {tinted[3], tinted[4], tinted[5]});

        // In enemy faction a friend gets the enemy logo instead.
        PriceTracker.isEnemyFaction = true;
        assertEquals(Set.of(enemyLayer), label("alice").keySet());
        PriceTracker.isEnemyFaction = false;
        PriceTracker.showFriendLogo = false;
        assertTrue(label("alice").isEmpty());
    }

    public static CallbackInfoReturnable<class_2960> skin(String name) throws Exception {
        // Cancellable, so the caller can read both the swapped id and whether anything was
        // swapped.
        CallbackInfoReturnable<class_2960> cir = new CallbackInfoReturnable<>("method_4216", true);
        handler(new PlayerSkinMixin() {}, "onGetTexture", player(name), cir);
        return cir;
    }

    @Test
    void skinSwapGivesMarkedPlayersTheSelectedSkinWhileOn() throws Exception {
        PriceTracker.enableFriendSkin = true;
        PriceTracker.enableEnemySkin = false;
        // Alice matches alice; with the enemy swap off, and for the unlisted bob, the call is left
        // alone.
        assertEquals(FriendGuiScreen.SkinManager.getActiveFriendSkinId(), skin("Alice").getReturnValue());
        assertFalse(skin("mallory").isCancelled());
        assertFalse(skin("bob").isCancelled());
        PriceTracker.enableEnemySkin = true;
        assertEquals(FriendGuiScreen.SkinManager.getActiveEnemySkinId(), skin("mallory").getReturnValue());
    }

    /**
     * Returns the pose after the handler; the other arguments are given as null or 0.
     */
    static Matrix4f held(class_811 mode) throws Exception {
        class_4587 matrices = new class_4587();
        handler(new ViewModelMixin() {}, "onRenderItem", null, null, mode, matrices, null, 0, new CallbackInfo("method_3233", false));
        return matrices.method_23760().method_23761();
    }

    @Test
    void viewModelMovesThenScalesEachHand() throws Exception {
        PriceTracker.enableViewModel = true;
        PriceTracker.viewModelRightX = 1; PriceTracker.viewModelRightY = 2; PriceTracker.viewModelRightZ = 3;
        PriceTracker.viewModelRightScale = 2;
        PriceTracker.viewModelLeftX = -1; PriceTracker.viewModelLeftY = 0; PriceTracker.viewModelLeftZ = 0;
        PriceTracker.viewModelLeftScale = 0.5f;
        // Translation comes before scale, and each hand reads its own settings; a third mode, or
        // the feature off, leaves the identity.
        assertEquals(new Matrix4f().translate(1, 2, 3).scale(2), held(class_811.field_4322));
        assertEquals(new Matrix4f().translate(-1, 0, 0).scale(0.5f), held(class_811.field_4321));
        assertEquals(new Matrix4f(), held(class_811.field_4317));
        PriceTracker.enableViewModel = false;
        assertEquals(new Matrix4f(), held(class_811.field_4322));
    }

    @Test
    void itemScrollerQuickMovesOncePerDragAndNoFasterThanTheDelayOnTheWheel() throws Exception {
        client.method_1507(null);
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        ItemScrollerMixin screen = new ItemScrollerMixin() {};
        // The class_636 instance keeps each slot click in clicks, which the asserts read; the
        // screen points at slot 3 of menu 7.
        screen.field_2797 = new class_1703(7);
        screen.field_2787 = new class_1735(3, new class_1799(1));
        PriceTracker.itemScroller = true;
        PriceTracker.itemScrollerDelay = 300;

        Game.moveTo(300, 300);
        // Real shift and mouse input go through the robot; frames(2) lets each change reach the
        // client before rendering.
        Game.robot.keyPress(KeyEvent.VK_SHIFT);
        // Two presses, with three rendered frames each, must give exactly two quick-move clicks:
        // one per drag, not per frame.
        for (int press = 0; press < 2; press++) {
            Game.robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            Game.frames(2);
            for (int frame = 0; frame < 3; frame++) render(screen);
            Game.robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            Game.frames(2);
            render(screen);
        }
        Game.robot.keyRelease(KeyEvent.VK_SHIFT);
        Game.frames(2);
        assertEquals(List.of(new class_636.SlotClick(7, 3, 0, class_1713.field_7794), new class_636.SlotClick(7, 3, 0, class_1713.field_7794)), client.field_1761.clicks);

        client.field_1761.clicks.clear();
        // Both scrolls are consumed, but the second comes within the 300 ms delay and sends no
        // click; after 350 ms one more goes through.
        assertTrue(scroll(screen).getReturnValue());
        assertTrue(scroll(screen).getReturnValue());
        assertEquals(1, client.field_1761.clicks.size());
        Thread.sleep(350);
        scroll(screen);
        assertEquals(2, client.field_1761.clicks.size());

        // With the feature off, the scroll goes on to the game and no click is sent.
        PriceTracker.itemScroller = false;
        Thread.sleep(350);
        assertFalse(scroll(screen).isCancelled());
        assertEquals(2, client.field_1761.clicks.size());
    }

    static void render(ItemScrollerMixin screen) throws Exception {
        handler(screen, "onRenderItemScroller", new class_332(), 300, 300, 0f, new CallbackInfo("method_25394", false));
    }

    static CallbackInfoReturnable<Boolean> scroll(ItemScrollerMixin screen) throws Exception {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_25401", true);
        handler(screen, "onMouseScrolled", 300.0, 300.0, 0.0, -1.0, cir);
        return cir;
    }
}
