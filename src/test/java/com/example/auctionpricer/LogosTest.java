/*
 * Makes logo and skin files under config/neofriends and drives the panel and logo menu through
 * Game clicks, keys and wheel turns. It then checks what LogoManager, SkinManager, LogoMenuScreen
 * and CustomLogoManager hold. Textures are checked by id through the client's lookup, which
 * answers null once a reload has dropped one. Each test starts from clean, with no screen open and
 * the config cleared.
 */
package com.example.auctionpricer;

import static com.example.auctionpricer.PanelTest.TAB_X;
import static com.example.auctionpricer.PanelTest.tabY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Logos and Skins tabs, the logo menu and the custom logo. */
class LogosTest {
    /**
     * Shared by every test; method_4619 on it answers null for an id with nothing registered,
     * which is how dropped logos are spotted.
     */
    static final class_1060 textures = Game.client.method_1531();

    /**
     * Writes a blank 4 by 4 ARGB PNG, making the folders first, and returns the file so a test can
     * delete it or set its timestamp.
     */
    static File png(String path) throws Exception {
        File file = new File("config/neofriends/" + path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }

    /**
     * Puts plain text at a path, so a .png that is no image can test load failures.
     */
    static File write(String path, String text) throws Exception {
        File file = new File("config/neofriends/" + path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    @BeforeEach
    void clean() throws Exception {
        Game.client.method_1507(null);
        Game.clearConfig();
    }

    @Test
    void logosLoadBesideDefaultsAndAClickSelectsOne() throws Exception {
        png("logos/friends/a.png");
        png("logos/friends/b.png");
        write("logos/friends/notes.txt", "not a logo");
        write("logos/friends/broken.png", "not a png");
        png("logos/vrag/c.png");
        Game.open(new FriendGuiScreen());
        // Copied so the old entries survive the reload below. Three entries means the default plus
        // a.png and b.png; notes.txt and broken.png add nothing, and vrag holds its default plus
        // c.png.
        List<FriendGuiScreen.Entry> friends = List.copyOf(FriendGuiScreen.LogoManager.friendLogos);
        assertEquals(3, friends.size());
        assertEquals("DEFAULT_FRIEND", friends.get(0).name);
        assertEquals(2, FriendGuiScreen.LogoManager.vragLogos.size());

        Game.click(TAB_X, tabY(2));
        // Tab 2 is at y 63 + 23 * 2 = 109; (197, 229) is the friend strip's second tile, the first
        // file-backed logo.
        Game.click(197, 229);
        assertEquals(friends.get(1).name, PriceTracker.selectedFriendLogo);
        assertEquals(friends.get(1).id, FriendGuiScreen.LogoManager.getActiveFriendLogoId());

        // Reload drops the old file-backed textures, keeps the default's id and registers new
        // textures for the files it finds again.
        FriendGuiScreen.LogoManager.reload();
        assertNull(textures.method_4619(friends.get(1).id));
        assertNull(textures.method_4619(friends.get(2).id));
        assertEquals(friends.get(0).id, FriendGuiScreen.LogoManager.friendLogos.get(0).id);
        assertNotNull(textures.method_4619(FriendGuiScreen.LogoManager.friendLogos.get(1).id));
    }

    @Test
    void wheelScrollsTheLogoStripUnderTheMouseOnly() {
        // The offsets are static and outlive a test. The wheel moves only the strip under the
        // pointer, y 229 for friends and y 289 for vrag, by 25 a notch.
        FriendGuiScreen.LogoManager.friendScroll = 0;
        FriendGuiScreen.LogoManager.vragScroll = 0;
        Game.open(new FriendGuiScreen());
        Game.click(TAB_X, tabY(2));
        Game.wheel(300, 229, 1);
        assertEquals(25, FriendGuiScreen.LogoManager.friendScroll);
        assertEquals(0, FriendGuiScreen.LogoManager.vragScroll);
        Game.wheel(300, 289, 1);
        // Two notches back from 25 end at 0, not -25.
        Game.wheel(300, 229, -1);
        Game.wheel(300, 229, -1);
        assertEquals(0, FriendGuiScreen.LogoManager.friendScroll);
        assertEquals(25, FriendGuiScreen.LogoManager.vragScroll);
    }

    @Test
    void skinTileClickSelectsAndAGoneFileFallsBack() throws Exception {
        File red = png("skins/vrag/red.png");
        Game.open(new FriendGuiScreen());
        Game.click(TAB_X, tabY(3));
        // Tab 3 at y 132 holds the skins; this click picks red.png, whose id is in the neofriends
        // namespace.
        Game.click(197, 184);
        assertEquals("red.png", PriceTracker.selectedEnemySkin);
        assertEquals("neofriends", FriendGuiScreen.SkinManager.getActiveEnemySkinId().method_12836());

        // With the file gone, reload falls back to the built-in enemy texture.
        red.delete();
        FriendGuiScreen.SkinManager.reload();
        assertEquals(class_2960.method_60655("auctionpricer", "textures/enemy.png"), FriendGuiScreen.SkinManager.getActiveEnemySkinId());
    }

    @Test
    void logoMenuListsBothFoldersAndItsButtonReloads() throws Exception {
        png("logos/friends/a.png");
        png("logos/vrag/b.png");
        Game.key("Control_R");
        LogoMenuScreen menu = assertInstanceOf(LogoMenuScreen.class, Game.client.field_1755);
        assertEquals(List.of(class_2960.method_60655("neofriends", "friend_logo_0"), class_2960.method_60655("neofriends", "vrag_logo_0")), drawn(menu));

        // File.delete removes only an empty directory, so b.png goes first; the button at (427,
        // 75) then recreates the folder, and the menu lists two friend logos and no vrag one.
        new File("config/neofriends/logos/vrag/b.png").delete();
        new File("config/neofriends/logos/vrag").delete();
        png("logos/friends/c.png");
        Game.click(427, 75);
        assertTrue(new File("config/neofriends/logos/vrag").isDirectory());
        assertEquals(List.of(class_2960.method_60655("neofriends", "friend_logo_0"), class_2960.method_60655("neofriends", "friend_logo_1")), drawn(menu));

        // A notch at y 150 moves only the friend offset, by 20; both offsets are private doubles
        // read by reflection.
        Game.wheel(300, 150, 1);
        var friendScroll = LogoMenuScreen.class.getDeclaredField("friendScroll");
        var vragScroll = LogoMenuScreen.class.getDeclaredField("vragScroll");
        friendScroll.setAccessible(true);
        vragScroll.setAccessible(true);
        assertEquals(20.0, friendScroll.get(menu));
        assertEquals(0.0, vragScroll.get(menu));
    }

    /**
     * Renders the menu once into a new context and returns the texture ids it drew, in order.
     */
    static List<class_2960> drawn(LogoMenuScreen menu) {
        class_332 context = new class_332();
        menu.method_25394(context, 0, 0, 0);
        return context.drawnTextures;
    }

    @Test
    void customLogoLoadsWhenNewOrChangedAndResetsWhenRemoved() throws Exception {
        CustomLogoManager.checkAndLoadLogo();
        assertFalse(CustomLogoManager.isLoaded);
        File logo = png("logos/logo.png");
        CustomLogoManager.checkAndLoadLogo();
        var first = textures.method_4619(CustomLogoManager.LOGO_ID);
        assertNotNull(first);
        // An unchanged file keeps the same texture object, so a load happens only for a new file
        // or a changed timestamp.
        CustomLogoManager.checkAndLoadLogo();
        assertSame(first, textures.method_4619(CustomLogoManager.LOGO_ID));

        // Setting the timestamp 10 seconds later makes the rewrite a change by timestamp, not only
        // by content.
        png("logos/logo.png").setLastModified(logo.lastModified() + 10_000);
        CustomLogoManager.checkAndLoadLogo();
        var newer = textures.method_4619(CustomLogoManager.LOGO_ID);
        assertNotSame(first, newer);

        // After the removal, a file with an older timestamp loads again.
        logo.delete();
        CustomLogoManager.checkAndLoadLogo();
        assertFalse(CustomLogoManager.isLoaded);
        png("logos/logo.png").setLastModified(1_000_000);
        CustomLogoManager.checkAndLoadLogo();
        assertTrue(CustomLogoManager.isLoaded);
        assertNotSame(newer, textures.method_4619(CustomLogoManager.LOGO_ID));

        // A broken file leaves nothing loaded, and a good file stamped earlier than it, 1_500_000
        // against 2_000_000, still loads.
        write("logos/logo.png", "broken").setLastModified(2_000_000);
        CustomLogoManager.checkAndLoadLogo();
        assertFalse(CustomLogoManager.isLoaded);
        png("logos/logo.png").setLastModified(1_500_000);
        CustomLogoManager.checkAndLoadLogo();
        assertTrue(CustomLogoManager.isLoaded);
    }
}
