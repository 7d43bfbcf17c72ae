/*
 * A screen that shows the PNGs from the friends and vrag folders as two horizontal strips of
 * 40-pixel icons, each scrolled by the mouse wheel. Init rebuilds the textures and adds the
 * buttons; one button creates the folders, opens the base folder and reloads. This screen keeps
 * its own id lists per instance and names textures by their position in the folder listing. Render
 * reads friendScroll and vragScroll, and the scroll handler changes them while the pointer is over
 * a strip's band.
 */
package com.example.auctionpricer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_10799;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogoMenuScreen extends class_437 {
    private static final Logger LOGGER = LoggerFactory.getLogger("NeoFriends");
    private final List<class_2960> friendLogos = new ArrayList<>();
    private final List<class_2960> vragLogos = new ArrayList<>();

    public LogoMenuScreen() { super(class_2561.method_43470("NeoFriends Menu")); }

    /**
     * Logos are reloaded on every run of this method, so the lists reflect the folders as they are
     * at that moment.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        loadLogos();

        // The two 100-wide buttons sit 10 pixels apart around the center. The first spans
        // centerX-105 to centerX-5, the second centerX+5 to centerX+105.
        int centerX = this.field_22789 / 2;
        int btnWidth = 200;

     // Кнопки-заглушки без действия
        method_37063(class_4185.method_46430(class_2561.method_43470("Функция 1"), b -> {}).method_46434(centerX - 105, 20, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Функция 2"), b -> {}).method_46434(centerX + 5, 20, 100, 20).method_46431());

     // Создает папки, открывает их и перезагружает логотипы
        method_37063(class_4185.method_46430(class_2561.method_43470("Загрузить .png"), b -> {
            // The subfolders are created before baseDir is opened, so they exist when it is shown.
            // The lists reload at once, so PNGs copied in afterwards appear only on a later
            // reload.
            File baseDir = new File("config/neofriends/logos");
            new File(baseDir, "friends").mkdirs();
            new File(baseDir, "vrag").mkdirs();
            class_156.method_668().method_672(baseDir);
            loadLogos();
        }).method_46434(centerX - 100, 60, btnWidth, 30).method_46431());
    }

    private void loadLogos() {
        // Both lists are cleared first, so repeated loads don't append duplicates.
        friendLogos.clear(); vragLogos.clear();
        loadFromDir(new File("config/neofriends/logos/friends"), friendLogos, "friend");
        loadFromDir(new File("config/neofriends/logos/vrag"), vragLogos, "vrag");
    }

    private void loadFromDir(File dir, List<class_2960> list, String prefix) {
        // File.mkdirs on an existing folder just returns false, so calling it on every load is
        // harmless.
        dir.mkdirs();
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".png"));
        if (files == null) return;

        // Index i counts every PNG file, including ones that fail. With a.png, bad.png and c.png,
        // the ids are friend_logo_0 and friend_logo_2.
        for (int i = 0; i < files.length; i++) {
            try (InputStream stream = new FileInputStream(files[i])) {
                class_1011 image = class_1011.method_4309(stream);
                class_1043 texture = new class_1043("logo", image.method_4307(), image.method_4323(), false);
                if (texture.method_4525() != null) texture.method_4525().method_4317(image);
                image.close();
                texture.method_4524();
                // The id depends only on the prefix and position, so a later load registers its
                // texture under the same id as before.
                class_2960 id = class_2960.method_60655("neofriends", prefix + "_logo_" + i);
                class_310.method_1551().method_1531().method_4616(id, texture);
                list.add(id);
            } catch (Exception e) {
                LOGGER.error("NeoFriends: Не удалось загрузить PNG -> {}", files[i].getName(), e);
            }
        }
    }

    private double friendScroll = 0;
    private double vragScroll = 0;

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A translucent black backdrop over the whole screen, drawn before super so the buttons
        // appear on top of it.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xCC000000);
        super.method_25394(context, mouseX, mouseY, delta);

     // Скролл с обрезкой экрана под координаты области
        drawScrollArea(context, "Friends", friendLogos, 120, friendScroll);
        drawScrollArea(context, "Vrag", vragLogos, 220, vragScroll);
    }

    /**
     * Each strip is 60 pixels tall starting at y. Icons are 40x40 at y+10, one every 50 pixels
     * starting at x=30 minus the scroll. With scroll 70, the first icon lands at x=-40, wholly
     * left of the clip edge at 20, and the second at 10, partly cut.
     */
    private void drawScrollArea(class_332 context, String title, List<class_2960> logos, int y, double scroll) {
        context.method_25303(this.field_22793, title, 20, y - 15, 0xFFFFFF);
        context.method_25294(20, y, this.field_22789 - 20, y + 60, 0x44FFFFFF);

        // Drawing is limited to the strip's rectangle, so icons scrolled past its edges are cut
        // off there.
        context.method_44379(20, y, this.field_22789 - 20, y + 60);
        int currentX = 30 - (int)scroll;
        for (class_2960 logo : logos) {
            context.method_25290(class_10799.field_56883, logo, currentX, y + 10, 0, 0, 40, 40, 40, 40);
            currentX += 50;
        }
        context.method_44380();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
     // Проверяем, куда наведена мышка, чтобы скроллить правильную очередь
        if (mouseY >= 120 && mouseY <= 180) {
            // The bands 120 to 180 and 220 to 280 match the strips drawn at y 120 and 220. A
            // positive wheel amount lowers the offset by 20 pixels per unit, with a floor of 0.
            friendScroll = Math.max(0, friendScroll - verticalAmount * 20);
        }
        if (mouseY >= 220 && mouseY <= 280) {
            vragScroll = Math.max(0, vragScroll - verticalAmount * 20);
        }
        // Returning true consumes every scroll event, even outside both strips.
        return true;
    }
}
