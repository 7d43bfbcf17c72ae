/*
 * Loads one PNG from a fixed config path into a texture registered under LOGO_ID. checkAndLoadLogo
 * can be called repeatedly, and lastModifiedTime and isLoaded carry state between calls. The file
 * is read again only when nothing is loaded yet or the file's modification time has moved forward.
 */
package com.example.auctionpricer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class CustomLogoManager {
    public static final class_2960 LOGO_ID = class_2960.method_60655("neofriends", "custom_logo");
    public static final File LOGO_FILE = new File("config/neofriends/logos/logo.png");

    /**
     * Zero stands for "nothing loaded". Any real modification time is greater than zero, so the
     * first successful load is never skipped.
     */
    private static long lastModifiedTime = 0;
    public static boolean isLoaded = false;

    public static void checkAndLoadLogo() {
        // When the file is absent, the folder is created and both fields are reset, so a file
        // dropped in later is picked up on the next call.
        if (!LOGO_FILE.exists()) {
            File dir = LOGO_FILE.getParentFile();
            if (!dir.exists()) dir.mkdirs();
            isLoaded = false;
            lastModifiedTime = 0;
            return;
        }

        long currentModified = LOGO_FILE.lastModified();

        // A failed load leaves isLoaded false, so the file is tried again on every call even when
        // its time has not changed.
        if (!isLoaded || currentModified > lastModifiedTime) {
            try (InputStream stream = new FileInputStream(LOGO_FILE)) {
                class_1011 image = class_1011.method_4309(stream);
                class_1043 texture = new class_1043("logo", image.method_4307(), image.method_4323(), false);

                if (texture.method_4525() != null) {
                    texture.method_4525().method_4317(image);
                }

                image.close();
                texture.method_4524();
                class_310.method_1551().method_1531().method_4616(LOGO_ID, texture);

                lastModifiedTime = currentModified;
                isLoaded = true;
                System.out.println("NeoFriends: Логотип logo.png успешно загружен/обновлен!");
            } catch (Exception e) {
                isLoaded = false;
                System.err.println("NeoFriends: Ошибка загрузки кастомного логотипа logo.png!");
            }
        }
    }
}
