/*
 * Keeps the mod's settings as public static fields, saves them as JSON through reflection, and on
 * client start loads them and registers a per-tick callback. settings() picks the fields, and
 * saveConfig and loadConfig walk that list by field name. Because of that, any new public static
 * non-final field becomes a saved setting with no other change. Each tick the callback reloads the
 * logo and skin lists while the friend logo list is empty, opens one of two screens on a key press
 * when no screen is shown, and calls CustomLogoManager.checkAndLoadLogo. side() sorts a name into
 * friend, enemy or neither, and the mixins call it.
 */
package com.example.auctionpricer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entrypoint. Holds every setting as a static field; saveConfig writes all of them to
 * config/neofriends/config.json and the start reads them back.
 */
public class PriceTracker implements ClientModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("NeoFriends");
    /**
     * Pretty printing writes one key per line, and the same instance parses the file back in
     * loadConfig.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is relative, so it resolves against the working directory of the running process;
     * saveConfig creates the parent folders.
     */
    public static final File CONFIG_FILE = new File("config/neofriends/config.json");
    /**
     * These are final, so settings() leaves them out and they are never written to the config.
     */
    public static final int MENU_KEY = GLFW.GLFW_KEY_RIGHT_SHIFT;
    public static final int LOGO_MENU_KEY = GLFW.GLFW_KEY_RIGHT_CONTROL;

    public enum GradientTheme {
        RED("Red", 0xFF3333), GREEN("Green", 0x33FF66), BLUE("Blue", 0x3366FF), GOLD("Gold", 0xFFAA00), PURPLE("Purple", 0xAA33FF);

        /**
         * As a field this does not clash with Enum.name(): name() still returns the constant's
         * identifier such as RED, while this field holds the display text.
         */
        public final String name;
        public final int c1;

        GradientTheme(String name, int c1) { this.name = name; this.c1 = c1; }
    }

    /**
     * Public, static and non-final, so it is saved. loadConfig replaces the whole list with a new
     * one built by Gson, so a reference taken before a load no longer sees later changes.
     */
    public static List<String> friends = new ArrayList<>();
    public static List<String> enemies = new ArrayList<>();
    /**
     * This swaps the roles of the two lists in side(). When true, names in enemies give 1 and
     * names in friends give -1.
     */
    public static boolean isEnemyFaction = false;

    public static boolean showFriendLogo = false, tintFriendLogo = false;
    public static float friendLogoSize = 1.0f, friendLogoHeight = 0.0f, friendLogoSpread = 0.0f, friendLogoSpinSpeed = 0.0f;
    public static boolean showEnemyAntiLogo = false, tintEnemyLogo = false;
    public static float enemyLogoSize = 1.0f, enemyLogoHeight = 0.0f, enemyLogoSpread = 0.0f, enemyLogoSpinSpeed = 0.0f;
    /**
     * These start null. loadConfig skips an absent or JSON-null key, so they stay null until a
     * real value is loaded or set.
     */
    public static String selectedFriendLogo, selectedEnemyLogo, selectedFriendSkin, selectedEnemySkin;
    public static int friendThemeIndex = 0, enemyThemeIndex = 0;

    public static boolean enableFriendSkin = false, enableEnemySkin = false;

    public static boolean enableViewModel = false;
    public static float viewModelLeftX = 0.0f, viewModelLeftY = 0.0f, viewModelLeftZ = 0.0f, viewModelLeftScale = 1.0f;
    public static float viewModelRightX = 0.0f, viewModelRightY = 0.0f, viewModelRightZ = 0.0f, viewModelRightScale = 1.0f;

    public static boolean itemScroller = false;
    public static int itemScrollerDelay = 0;

    public static boolean fullbright = false, armorHud = false, streamerMode = false;
    public static boolean enableFriendCrit = false;
    /** Crits seen on friends; final, so it is not a setting. */
    public static final AtomicInteger friendCrits = new AtomicInteger();
    public static boolean friendHelmet = true, friendChest = true, friendLegs = true, friendBoots = true;
    public static boolean enemyHelmet = true, enemyChest = true, enemyLegs = true, enemyBoots = true;

    public static boolean noHurtCam = false, noItemSway = false, noPortal = false, noPumpkin = false;
    public static boolean noScoreboard = false, noBossbar = false, noWeather = false, noTotemAnim = false;
    public static boolean noBlindness = false, noUnderwater = false, noBlockParticles = false, noShadows = false;
    public static boolean noArrows = false, noHolograms = false, noContainerBackground = false, noSmoke = false;
    public static boolean noVignette = false, noTab = false;

    public static boolean muteWither = false, muteEndPortal = false, muteTrident = false;
    public static boolean muteExpBottles = false, muteMusicDiscs = false, muteEvents = false;

    /**
     * These are private, so getFields() (public only) leaves them out of the config. They hold
     * each key's state from the previous tick so that only a press edge opens a screen.
     */
    private static boolean wasMenuKey = false, wasLogoMenuKey = false;

    @Override
    public void onInitializeClient() {
        // Loading runs before the callback is registered, so the first tick already sees the saved
        // values.
        loadConfig();
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The saved logo and skin selections take effect on the first tick, once the texture
            // manager exists; after a reload the list always holds the bundled default.
            if (FriendGuiScreen.LogoManager.friendLogos.isEmpty()) {
                FriendGuiScreen.LogoManager.reload();
                FriendGuiScreen.SkinManager.reload();
            }
            // Keys are only polled while no screen is open. While one is open, the was-flags keep
            // their last value, so a key still held when the screen closes does not reopen it
            // until it is released once.
            if (client.field_1755 == null) {
                long window = client.method_22683().method_4490();
                // Edge-triggered: a held key opens the screen once, on the frame it goes down.
                boolean menuKey = GLFW.glfwGetKey(window, MENU_KEY) == GLFW.GLFW_PRESS;
                boolean logoMenuKey = GLFW.glfwGetKey(window, LOGO_MENU_KEY) == GLFW.GLFW_PRESS;
                // Because of the else, Right Shift wins when both keys go down on the same tick.
                if (menuKey && !wasMenuKey) client.method_1507(new FriendGuiScreen());
                else if (logoMenuKey && !wasLogoMenuKey) client.method_1507(new LogoMenuScreen());
                wasMenuKey = menuKey;
                wasLogoMenuKey = logoMenuKey;
            }
            // This runs on every tick, whether or not a screen is open.
            CustomLogoManager.checkAndLoadLogo();
        });
    }

    /**
     * Every public static field that is not final is a setting, written under its own name.
     */
    private static List<Field> settings() {
        List<Field> list = new ArrayList<>();
        // getFields gives no fixed order, so key order in the file may vary between runs. Lookups
        // are by name, so loading does not depend on that order.
        for (Field f : PriceTracker.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) list.add(f);
        }
        return list;
    }

    public static void saveConfig() {
        JsonObject json = new JsonObject();
        try {
            // The generic type lets a List<String> field serialize with its element type known. An
            // exception on any field skips the write, so the old file stays as it was.
            for (Field f : settings()) json.add(f.getName(), GSON.toJsonTree(f.get(null), f.getGenericType()));
            // The result of mkdirs is ignored. If the folder cannot be made, the writer below
            // throws and the error is logged.
            CONFIG_FILE.getParentFile().mkdirs();
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(json, writer);
            }
        } catch (Exception e) {
            // Any reflection or IO error is logged and swallowed, so callers get no signal that
            // the save failed.
            LOGGER.error("NeoFriends: Не удалось сохранить конфиг", e);
        }
    }

    /**
     * A missing file, or a missing key, leaves the default.
     */
    public static void loadConfig() {
        // With no file yet, as on the first start, every field keeps its initializer's value.
        if (!CONFIG_FILE.exists()) return;
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE.toPath(), StandardCharsets.UTF_8)) {
            // An empty file, or one whose top level is not an object, throws here and is logged,
            // and no setting changes.
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (Field f : settings()) {
                JsonElement value = json.get(f.getName());
                // Keys in the file with no matching field are ignored. A value of the wrong type
                // throws and ends the loop, so fields before it in settings() order keep their
                // loaded values and later ones keep their current values.
                if (value != null && !value.isJsonNull()) f.set(null, GSON.fromJson(value, f.getGenericType()));
            }
        } catch (Exception e) {
            LOGGER.error("NeoFriends: Не удалось прочитать конфиг", e);
        }
    }

    /**
     * 1 for a friend, -1 for an enemy, 0 for anyone else, matched as NametagLogoRenderer does.
     */
    public static int side(class_2561 name) {
        // A null name counts as neither side.
        if (name == null) return 0;
        // Removes every § together with the character after it, then lower-cases; for example
        // "§aSteve123" becomes "steve123".
        String clean = name.getString().replaceAll("§.", "").toLowerCase();
        // Matching is by substring, so an entry "bob" also matches "bobby". The friend side is
        // tested first, so a name that matches both lists gives 1.
        if ((isEnemyFaction ? enemies : friends).stream().anyMatch(n -> clean.contains(n.toLowerCase()))) return 1;
        return (isEnemyFaction ? friends : enemies).stream().anyMatch(n -> clean.contains(n.toLowerCase())) ? -1 : 0;
    }
}
