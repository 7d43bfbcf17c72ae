/*
 * Scans two config folders for PNG files, turns each one into a texture with a new id, and keeps
 * name/id pairs in friendLogos and vragLogos. reload first passes the ids from the previous scan
 * back to the texture manager and clears both lists, then refills them. The two getters map the
 * file names selected in PriceTracker back to ids. The lists are static and shared by every
 * caller. Loading also fills an empty selection in PriceTracker with the first file it reads.
 */
package com.example.auctionpricer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogoManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("NeoFriends");

    /**
     * Pairs a texture id with the PNG file name it came from. PriceTracker stores the name, not
     * the id, as the selection.
     */
    public static class LogoEntry {
        public final class_2960 id;
        public final String name;
        public LogoEntry(class_2960 id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final List<LogoEntry> friendLogos = new ArrayList<>();
    public static final List<LogoEntry> vragLogos = new ArrayList<>();

    public static double friendScroll = 0;
    public static double vragScroll = 0;

    public static void reload() {
        class_1060 textureManager = class_310.method_1551().method_1531();

        // The old ids are handed back to the manager before the lists are cleared, because after
        // the clear nothing holds them.
        for (LogoEntry e : friendLogos) textureManager.method_4615(e.id);
        for (LogoEntry e : vragLogos) textureManager.method_4615(e.id);

        friendLogos.clear();
        vragLogos.clear();

        loadFromDir(new File("config/neofriends/logos/friends"), friendLogos, "friend");
        loadFromDir(new File("config/neofriends/logos/vrag"), vragLogos, "vrag");

        LOGGER.info("NeoFriends: Логотипы успешно перезагружены из папок.");
    }

    private static void loadFromDir(File dir, List<LogoEntry> list, String prefix) {
        if (!dir.exists()) dir.mkdirs();

        // The name is lower-cased before the test, so "Logo.PNG" matches too. listFiles returns
        // null when dir is not a readable directory, and that case is handled next.
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".png"));
        if (files == null) return;

        // File.listFiles gives no guaranteed order, so which file becomes the default selection
        // can differ between runs.
        for (File file : files) {
            String fileName = file.getName();

            try (InputStream stream = new FileInputStream(file)) {
                class_1011 image = class_1011.method_4309(stream);

                class_1043 texture = new class_1043("logo", image.method_4307(), image.method_4323(), false);
                if (texture.method_4525() != null) {
                    texture.method_4525().method_4317(image);
                }
                image.close();
                texture.method_4524();

             // Каждой текстуре делаем уникальное имя на основе названия файла и текущего времени
                class_2960 id = class_2960.method_60655("neofriends", prefix + "_" + Math.abs(fileName.hashCode()) + "_" + System.currentTimeMillis());
                // The id has the form prefix, hash of the file name, then the current millis, for
                // example friend_<hash>_<millis>. The timestamp keeps each reload's ids apart from
                // those released earlier.
                class_310.method_1551().method_1531().method_4616(id, texture);

                // The entry is added only after its texture is registered, so a file that fails to
                // decode leaves no entry.
                list.add(new LogoEntry(id, fileName));

             // Если логотип ещё не выбран, выбираем первый загруженный
                if (prefix.equals("friend") && PriceTracker.selectedFriendLogo == null) PriceTracker.selectedFriendLogo = fileName;
                if (prefix.equals("vrag") && PriceTracker.selectedEnemyLogo == null) PriceTracker.selectedEnemyLogo = fileName;

            } catch (Exception e) {
                // A bad file is logged and skipped, and the rest of the folder still loads.
                LOGGER.error("NeoFriends: Не удалось загрузить PNG -> {}", fileName, e);
            }
        }
    }

    /**
     * Linear search by file name. It returns null when nothing is selected or the selected file
     * was not loaded, so callers must accept null.
     */
    public static class_2960 getActiveFriendLogoId() {
        for (LogoEntry e : friendLogos) {
            if (e.name.equals(PriceTracker.selectedFriendLogo)) return e.id;
        }
        return null;
    }

    /**
     * Same lookup as for friends, but over vragLogos with the enemy selection.
     */
    public static class_2960 getActiveEnemyLogoId() {
        for (LogoEntry e : vragLogos) {
            if (e.name.equals(PriceTracker.selectedEnemyLogo)) return e.id;
        }
        return null;
    }
}
