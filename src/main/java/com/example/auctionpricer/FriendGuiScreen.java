/*
 * Draws a draggable settings panel and turns mouse input into edits of static fields on
 * PriceTracker and of the texture lists held by the nested LogoManager and SkinManager. Each
 * frame, method_25394 runs the open animation, polls the left button once into leftClicked, and
 * then calls the header, sidebar, content, footer and tooltip renderers in that order. Every
 * widget checks the shared mouseX, mouseY and leftClicked fields while it draws, so input must be
 * polled before any widget runs, and a click takes effect in the same frame it is seen. The
 * override taking horizontal and vertical amounts only moves the image strips' scroll offsets.
 * LogoManager and SkinManager load PNG files from config folders into registered textures, and
 * PriceTracker stores each selection as an entry name.
 */
package com.example.auctionpricer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FriendGuiScreen extends class_437 {
    /**
     * Only loadFromDir uses this logger, to report PNG files that fail to load.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("NeoFriends");
    /**
     * The content column starts 10 px to the right of this width, and the sidebar divider is drawn
     * at this offset.
     */
    private static final int SIDEBAR_WIDTH = 80;
    private static final int TAB_HEIGHT = 20;
    /**
     * Image tiles are this size, and each strip is LOGO_SIZE + 10 = 45 px tall. With LOGO_SPACING,
     * each tile advances the next one by 45 px.
     */
    private static final int LOGO_SIZE = 35;
    private static final int LOGO_SPACING = 10;

    /**
     * The panel's top-left corner. Only dragging changes it, and every other element is laid out
     * as a fixed offset from it each frame, so nothing has to be recomputed when the panel moves.
     */
    private int x = 40;
    private int y = 20;
    private final int width = 440, height = 310;

    /**
     * dragX and dragY keep the grab point inside the panel, so the panel does not jump to the
     * cursor when a drag starts.
     */
    private boolean dragging = false;
    private int dragX = 0, dragY = 0;
    /**
     * wasLeftPressed holds last frame's button state, and leftClicked is true only on the first
     * frame of a press, so holding the button fires a widget once rather than every frame.
     */
    private boolean wasLeftPressed = false;
    private boolean leftClicked = false;
    /**
     * Copies of the render call's cursor position. Every widget helper hit-tests against these
     * fields instead of taking the position as a parameter.
     */
    private int mouseX, mouseY;

    /**
     * Set when the screen is initialised. The open animation measures elapsed time from here.
     */
    private long openTime; 

    private enum Tab {
        COMBAT, RENDER, LOGOS, SKINS, VIEWMODEL, UTILITY, REMOVALS, SOUNDS
    }
    
    /**
     * A new screen instance always starts on COMBAT. The chosen tab is not stored anywhere else.
     */
    private Tab currentTab = Tab.COMBAT;
    /**
     * Cleared at the start of every frame, so a tooltip only shows while something sets it during
     * that frame. If two widgets set it, the later one in draw order wins.
     */
    private String hoveredTooltip = null;
    private int tooltipX = 0, tooltipY = 0;

    public FriendGuiScreen() {
        super(class_2561.method_43470("Premium Custom GUI"));
    }

    @Override
    protected void method_25426() {
        // Both image lists are rebuilt every time the screen opens, which picks up PNG files added
        // to the folders since the last reload.
        super.method_25426();
        LogoManager.reload();
        SkinManager.reload();
        // The timer starts after the reloads, so time spent loading images does not shorten the
        // animation.
        this.openTime = System.currentTimeMillis(); 
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {

        // Open animation: scale up and slide in over 350 ms
        long timeElapsed = System.currentTimeMillis() - openTime;
        // The result is clamped to 1, so after 350 ms the animation stays at its end state. For
        // example, 175 ms gives progress 0.5.
        float progress = Math.min(1.0f, timeElapsed / 350.0f);
        

        // Ease-out curve: 1 - (1 - p)^4 rises fast and then flattens. At p = 0.5, ease = 1 -
        // 0.0625 = 0.9375.
        float ease = (float) (1.0 - Math.pow(1.0 - progress, 4));

        // This push must stay paired with the pop at the end of the method, or the transform leaks
        // into whatever draws next.
        context.method_51448().pushMatrix();

        float centerX = this.x + this.width / 2.0f;
        float centerY = this.y + this.height / 2.0f;

        // The scale grows from 0.8 to 1.0. With ease 0.9375, scale = 0.8 + 0.2 × 0.9375 = 0.9875,
        // and slideY below is 30 × 0.0625 = 1.875 px.
        float scale = 0.8f + 0.2f * ease;

        float slideY = 30.0f * (1.0f - ease);
        
        // Translate to the panel centre, scale, then translate back: the panel scales around its
        // own centre while it is shifted down by slideY.
        context.method_51448().translate(centerX, centerY + slideY);
        context.method_51448().scale(scale, scale);
        context.method_51448().translate(-centerX, -centerY);

        // These are the untransformed cursor coordinates, so hit tests line up with the drawn
        // widgets only once ease reaches 1 and the transform does nothing.
        this.mouseX = mouseX; this.mouseY = mouseY;
        this.hoveredTooltip = null;

        // Input is polled here, before any widget draws, because every widget reads leftClicked
        // and the drag may move x and y for this frame.
        handleMouseInput();

        // Widgets cannot be clicked until the animation ends. handleMouseInput has already seen
        // this frame's click, so a header drag can still start during the animation.
        if (progress < 1.0f) {
            leftClicked = false;
        }

        // The shadow copy is offset by 2 px and drawn first, so the panel body drawn next covers
        // all of it except the bottom and right edges.
        drawRoundedRect(context, x + 2, y + 2, width, height, 0x50000000);
        drawRoundedRect(context, x, y, width, height, 0xEA111115); 
        
        renderHeader(context);
        renderSidebar(context);
        renderContent(context);
        renderFooter(context);
        // The tooltip is drawn last so it sits above all content. It uses hoveredTooltip, which
        // the widgets set during this same frame.
        renderTooltip(context);

        context.method_51448().popMatrix();
    }

    private void handleMouseInput() {
        long window = class_310.method_1551().method_22683().method_4490();
        // The button is polled directly through GLFW every frame rather than through click
        // callbacks. That polling is what the edge detection on the next lines relies on.
        boolean isLeftPressed = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        leftClicked = isLeftPressed && !wasLeftPressed;
        wasLeftPressed = isLeftPressed;

        // The drag handle is the top band, 25 px tall, across the full panel width.
        boolean hoverHeader = isHovered(mouseX, mouseY, x, y, width, 25);

        if (leftClicked && hoverHeader) {
            // Stores the cursor offset from the corner. For example, a press at (100, 25) with x =
            // 40 and y = 20 gives dragX 60 and dragY 5.
            dragging = true; dragX = mouseX - x; dragY = mouseY - y;
        }
        // Releasing the button always ends the drag. While dragging, the corner follows the cursor
        // minus the stored offset: with the cursor at (200, 100), x becomes 140 and y becomes 95.
        // Nothing keeps the panel inside the window.
        if (!isLeftPressed) dragging = false;
        if (dragging) { x = mouseX - dragX; y = mouseY - dragY; }
    }

    private void renderHeader(class_332 context) {
        context.method_51433(field_22793, "NeoFriends v1.01", x + 10, y + 8, 0xFFFFFFFF, false);
        // A 1 px line at y + 25 marks the bottom of the drag band.
        context.method_25294(x, y + 25, x + width, y + 26, 0xFF22222A);
    }

    private void renderSidebar(class_332 context) {
        // The vertical divider runs from just under the header line to the panel bottom, at the
        // sidebar's right edge.
        context.method_25294(x + SIDEBAR_WIDTH, y + 25 + 1, x + SIDEBAR_WIDTH + 1, y + height, 0xFF22222A);
        // The tabs start 33 px below the panel top and step 23 px apart (a 20 px tab plus a 3 px
        // gap). The eighth tab sits at y + 194.
        int sy = y + 33;
        
        drawTab(context, "Combat", Tab.COMBAT, x + 5, sy); sy += 23;
        drawTab(context, "Render", Tab.RENDER, x + 5, sy); sy += 23;
        drawTab(context, "Logos", Tab.LOGOS, x + 5, sy); sy += 23;
        drawTab(context, "Skins", Tab.SKINS, x + 5, sy); sy += 23;
        drawTab(context, "ViewModel", Tab.VIEWMODEL, x + 5, sy); sy += 23;
        drawTab(context, "Utility", Tab.UTILITY, x + 5, sy); sy += 23;
        drawTab(context, "Removals", Tab.REMOVALS, x + 5, sy); sy += 23;
        drawTab(context, "Sounds", Tab.SOUNDS, x + 5, sy);
    }

    private void drawTab(class_332 context, String text, Tab tab, int bx, int by) {
        // The hit box is the tab's 70 × 20 rectangle, tested inclusively by isHovered.
        boolean hover = isHovered(mouseX, mouseY, bx, by, 70, TAB_HEIGHT);
        boolean active = currentTab == tab;

        // The active highlight takes precedence over the hover shade, so the active tab never
        // shows hover feedback.
        if (active) drawRoundedRect(context, bx, by, 70, TAB_HEIGHT, 0xFFD3302F);
        else if (hover) drawRoundedRect(context, bx, by, 70, TAB_HEIGHT, 0xFF33333A);

        context.method_51433(field_22793, text, bx + 10, by + 6, active ? 0xFFFFFFFF : 0xFFAAAAAA, false);
        // Clicking the tab that is already active does nothing.
        if (hover && leftClicked && !active) { currentTab = tab; }
    }

    private void renderContent(class_332 context) {
        // With width 440, the content area starts at x + 90, and cw = 440 - 80 - 20 = 340, leaving
        // 10 px margins on both sides of the content.
        int cx = x + SIDEBAR_WIDTH + 10; 
        int cy = y + 35;
        int cw = width - SIDEBAR_WIDTH - 20; 

        switch (currentTab) {
            case COMBAT -> drawCombatTab(context, cx, cy, cw);
            case RENDER -> drawRenderTab(context, cx, cy, cw);
            case LOGOS -> drawLogosTab(context, cx, cy, cw);
            case SKINS -> drawSkinsTab(context, cx, cy, cw);
            case VIEWMODEL -> drawViewModelTab(context, cx, cy, cw);
            case UTILITY -> drawUtilityTab(context, cx, cy, cw);
            case REMOVALS -> drawRemovalsTab(context, cx, cy, cw);
            case SOUNDS -> drawSoundsTab(context, cx, cy, cw);
        }
    }

    private void renderFooter(class_332 context) {
        // The Save button sits 80 px from the right edge and 20 px above the bottom, at x + 360, y
        // + 290, and is 70 × 15.
        int btnX = x + width - 80, btnY = y + height - 20; 
        boolean hoverSave = isHovered(mouseX, mouseY, btnX, btnY, 70, 15);
        drawRoundedRect(context, btnX, btnY, 70, 15, hoverSave ? 0xFF555566 : 0xFF333344);
        context.method_51433(field_22793, "Save", btnX + 15, btnY + 4, 0xFFFFFFFF, false);
        // Tab widgets write into PriceTracker as soon as they are clicked. On this screen, this
        // button is the only caller of saveConfig.
        if (leftClicked && hoverSave) PriceTracker.saveConfig(); 
    }

    private void renderTooltip(class_332 context) {
        if (hoveredTooltip != null) {
            // The box is 8 px wider than the text, giving 4 px of padding per side. It is placed
            // 10 px right of the cursor so the pointer does not cover it.
            int tw = field_22793.method_1727(hoveredTooltip) + 8;
            drawRoundedRect(context, tooltipX + 10, tooltipY - 5, tw, 14, 0xEE000000);
            context.method_51433(field_22793, hoveredTooltip, tooltipX + 14, tooltipY - 2, 0xFFFFFFFF, false);
        }
    }

    private void drawRenderTab(class_332 c, int cx, int cy, int cw) {
        // A half-column width minus a 10 px gap. With cw = 340, w is 160, which puts each switch's
        // right edge 160 px from cx.
        int w = cw / 2 - 10;
        
        // Each toggle row is 18 px tall, and the three rows stack in a single column.
        drawColToggle(c, "Fullbright", "Вечное ночное зрение", cx, w, cy, PriceTracker.fullbright, 0xFF00C853, () -> PriceTracker.fullbright = !PriceTracker.fullbright);
        cy += 18;
        drawColToggle(c, "Armor HUD", "Отображает броню слева", cx, w, cy, PriceTracker.armorHud, 0xFF00C853, () -> PriceTracker.armorHud = !PriceTracker.armorHud);
        cy += 18;
        drawColToggle(c, "Streamer Mode", "Прячет ники врагов", cx, w, cy, PriceTracker.streamerMode, 0xFF00C853, () -> PriceTracker.streamerMode = !PriceTracker.streamerMode);
        cy += 18;
    }

    private void drawLogosTab(class_332 c, int cx, int cy, int cw) {
        int w = cw / 2 - 10;
        int col1 = cx;
        // The right column starts halfway across the content, at cx + 170 when cw is 340.
        int col2 = cx + cw / 2;
        
        // The two columns keep separate cursors, leftY and rightY, because they are filled one
        // after the other from the same starting cy.
        int leftY = cy;

        c.method_51433(field_22793, "§lДРУЗЬЯ (Лого)", col1, leftY, 0xFFFFFFFF, false); leftY += 14;
        drawColToggle(c, "Включить Лого", "", col1, w, leftY, PriceTracker.showFriendLogo, 0xFF00C853, () -> PriceTracker.showFriendLogo = !PriceTracker.showFriendLogo); leftY += 18;
        drawColToggle(c, "Красить", "", col1, w, leftY, PriceTracker.tintFriendLogo, 0xFF00C853, () -> PriceTracker.tintFriendLogo = !PriceTracker.tintFriendLogo); leftY += 18;
        
        // Each step goes through Math.round(v × 10) / 10, which snaps the float back to one
        // decimal so repeated ±0.1 steps do not drift. Size is clamped to 0.1–5.0: for example,
        // 0.1 - 0.1 rounds to 0.0 and is raised back to 0.1.
        drawColAdjuster(c, "Размер", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSize), 
            () -> PriceTracker.friendLogoSize = Math.max(0.1f, Math.round((PriceTracker.friendLogoSize - 0.1f) * 10.0) / 10.0f), 
            () -> PriceTracker.friendLogoSize = Math.min(5.0f, Math.round((PriceTracker.friendLogoSize + 0.1f) * 10.0) / 10.0f)); leftY += 18;
        // Height and spread have no lower or upper bound and can go negative.
        drawColAdjuster(c, "Высота", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoHeight), 
            () -> PriceTracker.friendLogoHeight = Math.round((PriceTracker.friendLogoHeight - 0.1f) * 10.0) / 10.0f, 
            () -> PriceTracker.friendLogoHeight = Math.round((PriceTracker.friendLogoHeight + 0.1f) * 10.0) / 10.0f); leftY += 18;
        drawColAdjuster(c, "Ширина", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSpread), 
            () -> PriceTracker.friendLogoSpread = Math.round((PriceTracker.friendLogoSpread - 0.1f) * 10.0) / 10.0f, 
            () -> PriceTracker.friendLogoSpread = Math.round((PriceTracker.friendLogoSpread + 0.1f) * 10.0) / 10.0f); leftY += 18;
        // Spin speed has a floor of 0 but no ceiling.
        drawColAdjuster(c, "Скорость", col1, w, leftY, String.format(Locale.US, "%.1f", PriceTracker.friendLogoSpinSpeed), 
            () -> PriceTracker.friendLogoSpinSpeed = Math.max(0f, Math.round((PriceTracker.friendLogoSpinSpeed - 0.1f) * 10.0) / 10.0f), 
            () -> PriceTracker.friendLogoSpinSpeed = Math.round((PriceTracker.friendLogoSpinSpeed + 0.1f) * 10.0) / 10.0f); leftY += 18;

        int rightY = cy;

        c.method_51433(field_22793, "§lВРАГИ (Лого)", col2, rightY, 0xFFFFFFFF, false); rightY += 14;
        drawColToggle(c, "Включить Лого", "", col2, w, rightY, PriceTracker.showEnemyAntiLogo, 0xFFD3302F, () -> PriceTracker.showEnemyAntiLogo = !PriceTracker.showEnemyAntiLogo); rightY += 18;
        drawColToggle(c, "Красить", "", col2, w, rightY, PriceTracker.tintEnemyLogo, 0xFFD3302F, () -> PriceTracker.tintEnemyLogo = !PriceTracker.tintEnemyLogo); rightY += 18;
        
        drawColAdjuster(c, "Размер", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSize), 
            () -> PriceTracker.enemyLogoSize = Math.max(0.1f, Math.round((PriceTracker.enemyLogoSize - 0.1f) * 10.0) / 10.0f), 
            () -> PriceTracker.enemyLogoSize = Math.min(5.0f, Math.round((PriceTracker.enemyLogoSize + 0.1f) * 10.0) / 10.0f)); rightY += 18;
        drawColAdjuster(c, "Высота", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoHeight), 
            () -> PriceTracker.enemyLogoHeight = Math.round((PriceTracker.enemyLogoHeight - 0.1f) * 10.0) / 10.0f, 
            () -> PriceTracker.enemyLogoHeight = Math.round((PriceTracker.enemyLogoHeight + 0.1f) * 10.0) / 10.0f); rightY += 18;
        drawColAdjuster(c, "Ширина", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSpread), 
            () -> PriceTracker.enemyLogoSpread = Math.round((PriceTracker.enemyLogoSpread - 0.1f) * 10.0) / 10.0f, 
            () -> PriceTracker.enemyLogoSpread = Math.round((PriceTracker.enemyLogoSpread + 0.1f) * 10.0) / 10.0f); rightY += 18;
        drawColAdjuster(c, "Скорость", col2, w, rightY, String.format(Locale.US, "%.1f", PriceTracker.enemyLogoSpinSpeed), 
            () -> PriceTracker.enemyLogoSpinSpeed = Math.max(0f, Math.round((PriceTracker.enemyLogoSpinSpeed - 0.1f) * 10.0) / 10.0f), 
            () -> PriceTracker.enemyLogoSpinSpeed = Math.round((PriceTracker.enemyLogoSpinSpeed + 0.1f) * 10.0) / 10.0f); rightY += 18;

        // The content continues 5 px below the taller of the two columns. Both columns end at cy +
        // 122, since each has a 14 px heading, two 18 px toggles and four 18 px adjusters.
        cy = Math.max(leftY, rightY) + 5;

        // A full-width 18 px button whose label is centred by subtracting half its measured width
        // from the column centre.
        boolean hoverBtn = isHovered(mouseX, mouseY, cx, cy, cw, 18);
        drawRoundedRect(c, cx, cy, cw, 18, hoverBtn ? 0xFF444455 : 0xFF22222A);
        String btnText = "Открыть папку LOGOS (.png)";
        c.method_51433(field_22793, btnText, cx + (cw / 2) - (field_22793.method_1727(btnText) / 2), cy + 5, 0xFFFFFFFF, false);
        if (hoverBtn && leftClicked) {
            // Creating only the base folder is enough here, because loadFromDir reads the friends
            // and vrag subfolders and creates them itself during the reload that follows. PNG
            // files must be placed in those subfolders to be listed.
            File baseDir = new File("config/neofriends/logos");
            if (!baseDir.exists()) baseDir.mkdirs();
            class_156.method_668().method_672(baseDir);
            // The lists are reloaded right after the folder is handed to method_672, so files
            // already present appear without reopening the screen.
            LogoManager.reload();
        }
        
        // Starting from cy = y + 35, the trace is +14 + 36 + 72 = y + 157, +5 = y + 162 for the
        // button, then +25 = y + 187 for the first strip. That is the band method_25401 scrolls.
        cy += 25;

        // The scroll offset is passed by value, so the strip only reads it. method_25401 is what
        // changes LogoManager.friendScroll.
        drawScrollArea(c, "Лого Друзей", LogoManager.friendLogos, cx, cy, cw, LogoManager.friendScroll, true, true);
        // 60 px is the 45 px strip plus room for the next strip's title, which is drawn 10 px
        // above it. This puts the enemy strip at y + 247.
        cy += 60;
        drawScrollArea(c, "Лого Врагов", LogoManager.vragLogos, cx, cy, cw, LogoManager.vragScroll, false, true);
    }

    private void drawSkinsTab(class_332 c, int cx, int cy, int cw) {
        int w = cw / 2 - 10;
        
        drawColToggle(c, "Кастом Скины Друзей", "", cx, w, cy, PriceTracker.enableFriendSkin, 0xFF00C853, () -> PriceTracker.enableFriendSkin = !PriceTracker.enableFriendSkin);
        // The two switches share one row, one per half of the content.
        drawColToggle(c, "Кастом Скины Врагов", "", cx + cw / 2, w, cy, PriceTracker.enableEnemySkin, 0xFFD3302F, () -> PriceTracker.enableEnemySkin = !PriceTracker.enableEnemySkin);
        
        // The folder button sits at cy + 22. The first skin strip follows 25 px below it.
        cy += 22;

        boolean hoverBtn = isHovered(mouseX, mouseY, cx, cy, cw, 18);
        drawRoundedRect(c, cx, cy, cw, 18, hoverBtn ? 0xFF444455 : 0xFF22222A);
        String btnText = "Открыть папку SKINS (64x64 .png)";
        c.method_51433(field_22793, btnText, cx + (cw / 2) - (field_22793.method_1727(btnText) / 2), cy + 5, 0xFFFFFFFF, false);
        if (hoverBtn && leftClicked) {
            File baseDir = new File("config/neofriends/skins");
            if (!baseDir.exists()) baseDir.mkdirs();
            class_156.method_668().method_672(baseDir);
            // Reloading right after method_672 makes skins already in the friends and vrag
            // subfolders visible at once.
            SkinManager.reload();
        }
        
        cy += 25;
        drawScrollArea(c, "Скины Друзей", SkinManager.friendSkins, cx, cy, cw, SkinManager.friendScroll, true, false);
        cy += 60;
        // The last argument, false, makes the strip read and write the skin selection fields
        // instead of the logo ones.
        drawScrollArea(c, "Скины Врагов", SkinManager.vragSkins, cx, cy, cw, SkinManager.vragScroll, false, false);
    }

    private void drawViewModelTab(class_332 c, int cx, int cy, int cw) {
        int w = cw / 2 - 10;
        
        int col1 = cx;
        int col2 = cx + cw / 2;

        // This toggle spans the full content width cw, so its switch is at the far right rather
        // than at the end of the left column.
        drawColToggle(c, "Включить ViewModel", "Включает смещение предметов в 1-м лице", cx, cw, cy, PriceTracker.enableViewModel, 0xFF00C853, () -> PriceTracker.enableViewModel = !PriceTracker.enableViewModel);
        cy += 22;

        c.method_51433(field_22793, "§lЛЕВАЯ РУКА", col1, cy, 0xFFFFFFFF, false);
        c.method_51433(field_22793, "§lПРАВАЯ РУКА", col2, cy, 0xFFFFFFFF, false);
        cy += 16;

        int leftY = cy;
        // Offsets step by 0.05 without rounding, so float error can build up over many clicks. The
        // %.2f format hides this in the label.
        drawColAdjuster(c, "Поз. X", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftX), 
            () -> PriceTracker.viewModelLeftX -= 0.05f, () -> PriceTracker.viewModelLeftX += 0.05f); leftY += 18;
        drawColAdjuster(c, "Поз. Y", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftY), 
            () -> PriceTracker.viewModelLeftY -= 0.05f, () -> PriceTracker.viewModelLeftY += 0.05f); leftY += 18;
        drawColAdjuster(c, "Поз. Z", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftZ), 
            () -> PriceTracker.viewModelLeftZ -= 0.05f, () -> PriceTracker.viewModelLeftZ += 0.05f); leftY += 18;
        // Scale has a floor of 0.1 on the minus side and no ceiling on the plus side.
        drawColAdjuster(c, "Размер", col1, w, leftY, String.format(Locale.US, "%.2f", PriceTracker.viewModelLeftScale), 
            () -> PriceTracker.viewModelLeftScale = Math.max(0.1f, PriceTracker.viewModelLeftScale - 0.05f), () -> PriceTracker.viewModelLeftScale += 0.05f); leftY += 18;

        int rightY = cy;
        drawColAdjuster(c, "Поз. X", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightX), 
            () -> PriceTracker.viewModelRightX -= 0.05f, () -> PriceTracker.viewModelRightX += 0.05f); rightY += 18;
        drawColAdjuster(c, "Поз. Y", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightY), 
            () -> PriceTracker.viewModelRightY -= 0.05f, () -> PriceTracker.viewModelRightY += 0.05f); rightY += 18;
        drawColAdjuster(c, "Поз. Z", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightZ), 
            () -> PriceTracker.viewModelRightZ -= 0.05f, () -> PriceTracker.viewModelRightZ += 0.05f); rightY += 18;
        drawColAdjuster(c, "Размер", col2, w, rightY, String.format(Locale.US, "%.2f", PriceTracker.viewModelRightScale), 
            () -> PriceTracker.viewModelRightScale = Math.max(0.1f, PriceTracker.viewModelRightScale - 0.05f), () -> PriceTracker.viewModelRightScale += 0.05f); rightY += 18;
    }

    private void drawUtilityTab(class_332 c, int cx, int cy, int cw) {
        int w = cw / 2 - 10;
        int col1 = cx;
        
        c.method_51433(field_22793, "§lУТИЛИТЫ", col1, cy, 0xFFFFFFFF, false);
        cy += 16;
        
        // The toggle row spans the full content width.
        drawColToggle(c, "Item Scroller", "Перенос лута с зажатым Shift+ЛКМ или колесиком", col1, cw, cy, PriceTracker.itemScroller, 0xFF00C853, () -> PriceTracker.itemScroller = !PriceTracker.itemScroller);
        cy += 22;
        
        // The delay moves in steps of 10 and is clamped to 0–1000.
        drawColAdjuster(c, "Задержка (мс)", col1, w, cy, String.valueOf(PriceTracker.itemScrollerDelay), 
            () -> PriceTracker.itemScrollerDelay = Math.max(0, PriceTracker.itemScrollerDelay - 10), 
            () -> PriceTracker.itemScrollerDelay = Math.min(1000, PriceTracker.itemScrollerDelay + 10));
    }

    /**
     * A fixed layout in which only startX and colWidth vary: label at the left; minus button at
     * ctrlX = startX + colWidth - 65; value centred at ctrlX + 24; plus button at ctrlX + 36. With
     * colWidth 160, the plus button ends at startX + 143.
     */
    private void drawColAdjuster(class_332 c, String text, int startX, int colWidth, int btnY, String valText, Runnable onMinus, Runnable onPlus) {
        c.method_51433(field_22793, text, startX, btnY + 4, 0xFFFFFFFF, false);
        int ctrlX = startX + colWidth - 65;

        boolean hMinus = isHovered(mouseX, mouseY, ctrlX, btnY + 2, 12, 12);
        drawRoundedRect(c, ctrlX, btnY + 2, 12, 12, hMinus ? 0xFF666677 : 0xFF444455);
        c.method_51433(field_22793, "-", ctrlX + 4, btnY + 4, 0xFFFFFFFF, false);
        // The callback runs after the current value has already been formatted by the caller, so
        // the label shows the new value from the next frame.
        if (hMinus && leftClicked) onMinus.run();

        int valW = field_22793.method_1727(valText);
        // The value is centred on ctrlX + 24 by subtracting half its width, so wider values spread
        // both ways.
        c.method_51433(field_22793, valText, ctrlX + 24 - (valW / 2), btnY + 4, 0xFFFFFFFF, false);

        boolean hPlus = isHovered(mouseX, mouseY, ctrlX + 36, btnY + 2, 12, 12);
        drawRoundedRect(c, ctrlX + 36, btnY + 2, 12, 12, hPlus ? 0xFF666677 : 0xFF444455);
        c.method_51433(field_22793, "+", ctrlX + 39, btnY + 4, 0xFFFFFFFF, false);
        if (hPlus && leftClicked) onPlus.run();
    }

    /**
     * scroll is a copy of the manager's offset, and this method never writes it back. isFriend and
     * isLogo together choose which of the four PriceTracker selection fields this strip reads and
     * writes.
     */
    private void drawScrollArea(class_332 c, String title, List<Entry> items, int rx, int ry, int rw, double scroll, boolean isFriend, boolean isLogo) {
        c.method_51433(this.field_22793, title, rx, ry - 10, 0xFFAAAAAA, false);
        drawRoundedRect(c, rx, ry, rw, LOGO_SIZE + 10, 0x44000000);
        // Drawing is bounded by the strip rectangle, so tiles pushed past either edge by scrolling
        // are cut off. The closing call at the end of the method must stay paired with this one.
        c.method_44379(rx, ry, rx + rw, ry + LOGO_SIZE + 10);

        // The first tile starts 5 px inside the strip and moves left as scroll grows.
        int currentX = rx + 5 - (int)scroll;
        for (Entry item : items) {
            // Tiles entirely outside the strip are skipped, but currentX still advances for them.
            // For example, with scroll 50 the first tile spans rx - 45 to rx - 10 and is skipped,
            // while the second starts exactly at rx and is drawn.
            if (currentX + LOGO_SIZE > rx && currentX < rx + rw) {
                boolean hover = isHovered(mouseX, mouseY, currentX, ry + 5, LOGO_SIZE, LOGO_SIZE);
                
                String selectedName;
                if (isLogo) { selectedName = isFriend ? PriceTracker.selectedFriendLogo : PriceTracker.selectedEnemyLogo; }
                else { selectedName = isFriend ? PriceTracker.selectedFriendSkin : PriceTracker.selectedEnemySkin; }
                
                // Selection is matched by entry name, not by texture id. A null selection simply
                // matches nothing.
                boolean selected = item.name.equals(selectedName);

                // The selected frame takes precedence over the hover frame. Both are 2 px larger
                // than the tile on every side.
                if (selected) {
                    drawRoundedRect(c, currentX - 2, ry + 3, LOGO_SIZE + 4, LOGO_SIZE + 4, isFriend ? 0xFF00FF00 : 0xFFFF0000);
                } else if (hover) {
                    drawRoundedRect(c, currentX - 2, ry + 3, LOGO_SIZE + 4, LOGO_SIZE + 4, 0xFFFFFFFF);
                }

                if (hover) {
                    // The tooltip is the entry name, which for loaded files is the file name.
                    hoveredTooltip = item.name; tooltipX = mouseX; tooltipY = mouseY;
                    if (leftClicked) {
                        // A click stores the entry name into whichever of the four selection
                        // fields matches this strip's flags.
                        if (isLogo) {
                            if (isFriend) PriceTracker.selectedFriendLogo = item.name;
                            else PriceTracker.selectedEnemyLogo = item.name;
                        } else {
                            if (isFriend) PriceTracker.selectedFriendSkin = item.name;
                            else PriceTracker.selectedEnemySkin = item.name;
                        }
                    }
                }

                // If drawing the texture throws, a grey placeholder with ERR is drawn instead, and
                // the loop goes on to the next tile.
                try {
                    c.method_70845(item.id, currentX, ry + 5, currentX + LOGO_SIZE, ry + 5 + LOGO_SIZE, 0f, 1f, 0f, 1f);
                } catch (Exception e) {
                    c.method_25294(currentX, ry + 5, currentX + LOGO_SIZE, ry + 5 + LOGO_SIZE, 0xFF555555);
                    c.method_51433(field_22793, "ERR", currentX + 8, ry + 18, 0xFFFFFFFF, false);
                }
            }
            // Each tile advances by LOGO_SIZE + LOGO_SPACING = 45 px, whether or not it was drawn.
            currentX += LOGO_SIZE + LOGO_SPACING;
        }
        c.method_44380();
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // A non-zero horizontal amount is used in preference to the vertical one, so either axis
        // scrolls the strips.
        double amount = horizontalAmount != 0 ? horizontalAmount : verticalAmount;
        // These zones are fixed offsets from the panel that match the strips drawLogosTab and
        // drawSkinsTab draw, so moving rows in those methods means moving these zones too. Each
        // zone spans the full panel width.
        if (currentTab == Tab.LOGOS) {
            // y + 187 and y + 247 are where drawLogosTab places its strips, given the 35 px
            // content offset and the row heights it adds up.
            if (isHovered((int)mouseX, (int)mouseY, x, y + 187, width, LOGO_SIZE + 10)) {
                // Scrolling subtracts 25 px per unit and never goes below 0. From 0, an amount of
                // -1 gives 25, and +1 then returns to 0. There is no upper limit, so the strip can
                // be scrolled past its last tile.
                LogoManager.friendScroll = Math.max(0, LogoManager.friendScroll - amount * 25);
                return true;
            }
            if (isHovered((int)mouseX, (int)mouseY, x, y + 247, width, LOGO_SIZE + 10)) {
                LogoManager.vragScroll = Math.max(0, LogoManager.vragScroll - amount * 25);
                return true;
            }
        }
        if (currentTab == Tab.SKINS) {
            // These bands cover the skins tab's two strips, each LOGO_SIZE + 10 tall.
            if (isHovered((int)mouseX, (int)mouseY, x, y + 80, width, LOGO_SIZE + 10)) {
                SkinManager.friendScroll = Math.max(0, SkinManager.friendScroll - amount * 25);
                return true;
            }
            if (isHovered((int)mouseX, (int)mouseY, x, y + 140, width, LOGO_SIZE + 10)) {
                SkinManager.vragScroll = Math.max(0, SkinManager.vragScroll - amount * 25);
                return true;
            }
        }
        // Scrolling anywhere outside the strip bands is passed to the superclass unchanged.
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    public boolean method_25421() { return false; }
    /**
     * Bounds are inclusive on both ends, so a box of width hw covers hw + 1 pixels: a 70 px tab at
     * bx = 5 accepts mx from 5 to 75.
     */
    private boolean isHovered(int mx, int my, int hx, int hy, int hw, int hh) { return mx >= hx && mx <= hx + hw && my >= hy && my <= hy + hh; }
    /**
     * The shape is built from seven fills, each given two corners: a middle band from rx + 2 to rx
     * + rw - 2 at full height; two 2 px side strips that stop 2 px short of the top and bottom;
     * and four 1 px squares inset by 1 px at the corners. For a 20 × 10 box, the side strips run
     * from ry + 2 to ry + 8, and the corner squares sit at rx + 1 and rx + 18.
     */
    private void drawRoundedRect(class_332 context, int rx, int ry, int rw, int rh, int color) {
        context.method_25294(rx + 2, ry, rx + rw - 2, ry + rh, color); context.method_25294(rx, ry + 2, rx + 2, ry + rh - 2, color); context.method_25294(rx + rw - 2, ry + 2, rx + rw, ry + rh - 2, color);
        context.method_25294(rx + 1, ry + 1, rx + 2, ry + 2, color); context.method_25294(rx + rw - 2, ry + 1, rx + rw - 1, ry + 2, color); context.method_25294(rx + 1, ry + rh - 2, rx + 2, ry + rh - 1, color); context.method_25294(rx + rw - 2, ry + rh - 2, rx + rw - 1, ry + rh - 1, color);
    }

    private void drawCombatTab(class_332 c, int cx, int cy, int cw) {
        int w = cw / 2 - 10;
        int col1 = cx;
        int col2 = cx + cw / 2;

        // The single toggle in the left column is followed by a 24 px gap before the two armour
        // columns.
        drawColToggle(c, "FriendCrit HUD", "Отображать счетчик критов по друзьям", col1, w, cy, PriceTracker.enableFriendCrit, 0xFF00C853, () -> PriceTracker.enableFriendCrit = !PriceTracker.enableFriendCrit);
        cy += 24;
        
        c.method_51433(field_22793, "§lБроня Друзей", col1, cy, 0xFFFFFFFF, false);
        c.method_51433(field_22793, "§lБроня Врагов", col2, cy, 0xFFFFFFFF, false);
        cy += 14;

        // Each armour row pairs the same piece for friends in the left column and enemies in the
        // right.
        drawColToggle(c, "Шлем", "Рендерить шлем друга", col1, w, cy, PriceTracker.friendHelmet, 0xFF00C853, () -> PriceTracker.friendHelmet = !PriceTracker.friendHelmet);
        drawColToggle(c, "Шлем", "Рендерить шлем врага", col2, w, cy, PriceTracker.enemyHelmet, 0xFFD3302F, () -> PriceTracker.enemyHelmet = !PriceTracker.enemyHelmet);
        cy += 18;
        
        drawColToggle(c, "Нагрудник", "Рендерить нагрудник друга", col1, w, cy, PriceTracker.friendChest, 0xFF00C853, () -> PriceTracker.friendChest = !PriceTracker.friendChest);
        drawColToggle(c, "Нагрудник", "Рендерить нагрудник врага", col2, w, cy, PriceTracker.enemyChest, 0xFFD3302F, () -> PriceTracker.enemyChest = !PriceTracker.enemyChest);
        cy += 18;

        drawColToggle(c, "Штаны", "Рендерить поножи друга", col1, w, cy, PriceTracker.friendLegs, 0xFF00C853, () -> PriceTracker.friendLegs = !PriceTracker.friendLegs);
        drawColToggle(c, "Штаны", "Рендерить поножи врага", col2, w, cy, PriceTracker.enemyLegs, 0xFFD3302F, () -> PriceTracker.enemyLegs = !PriceTracker.enemyLegs);
        cy += 18;

        drawColToggle(c, "Ботинки", "Рендерить ботинки друга", col1, w, cy, PriceTracker.friendBoots, 0xFF00C853, () -> PriceTracker.friendBoots = !PriceTracker.friendBoots);
        drawColToggle(c, "Ботинки", "Рендерить ботинки врага", col2, w, cy, PriceTracker.enemyBoots, 0xFFD3302F, () -> PriceTracker.enemyBoots = !PriceTracker.enemyBoots);
        cy += 24;

        // friendThemeIndex is used directly as an index into GradientTheme.values(), so it must
        // stay within that array. The label shows the theme's name field after the colour code.
        String fTheme = "Цвет Друзей: §a" + PriceTracker.GradientTheme.values()[PriceTracker.friendThemeIndex].name;
        c.method_51433(field_22793, fTheme, col1, cy, 0xFFFFFFFF, false);
        // The whole label is the hit area: its measured width, 12 px tall, starting 2 px above the
        // text.
        if (isHovered(mouseX, mouseY, col1, cy - 2, field_22793.method_1727(fTheme), 12) && leftClicked) {
            // Each click moves to the next theme and wraps with modulo. With three themes, index 2
            // goes to 0.
            PriceTracker.friendThemeIndex = (PriceTracker.friendThemeIndex + 1) % PriceTracker.GradientTheme.values().length; 
        }

        String eTheme = "Цвет Врагов: §c" + PriceTracker.GradientTheme.values()[PriceTracker.enemyThemeIndex].name;
        c.method_51433(field_22793, eTheme, col2, cy, 0xFFFFFFFF, false);
        if (isHovered(mouseX, mouseY, col2, cy - 2, field_22793.method_1727(eTheme), 12) && leftClicked) {
            PriceTracker.enemyThemeIndex = (PriceTracker.enemyThemeIndex + 1) % PriceTracker.GradientTheme.values().length; 
        }
    }

    private void drawRemovalsTab(class_332 c, int cx, int cy, int cw) {
        int col1 = cx;
        int col2 = cx + cw / 2;
        int w = cw / 2 - 10;
        
        // Twenty toggles in ten rows of two, each row 18 px tall, fill the content from cy to cy +
        // 180.
        drawColToggle(c, "No HurtCam", "Убирает наклон экрана", col1, w, cy, PriceTracker.noHurtCam, 0xFF00C853, () -> PriceTracker.noHurtCam = !PriceTracker.noHurtCam);
        drawColToggle(c, "No Item Sway", "Убирает инерцию руки", col2, w, cy, PriceTracker.noItemSway, 0xFF00C853, () -> PriceTracker.noItemSway = !PriceTracker.noItemSway);
        cy += 18;

        drawColToggle(c, "No Portal", "Скрывает портал", col1, w, cy, PriceTracker.noPortal, 0xFF00C853, () -> PriceTracker.noPortal = !PriceTracker.noPortal);
        drawColToggle(c, "No Pumpkin", "Убирает тыкву", col2, w, cy, PriceTracker.noPumpkin, 0xFF00C853, () -> PriceTracker.noPumpkin = !PriceTracker.noPumpkin);
        cy += 18;

        drawColToggle(c, "No Scoreboard", "Скрывает статистику", col1, w, cy, PriceTracker.noScoreboard, 0xFF00C853, () -> PriceTracker.noScoreboard = !PriceTracker.noScoreboard);
        drawColToggle(c, "No Bossbar", "Скрывает боссбар", col2, w, cy, PriceTracker.noBossbar, 0xFF00C853, () -> PriceTracker.noBossbar = !PriceTracker.noBossbar);
        cy += 18;

        drawColToggle(c, "No Weather", "Отключает дождь", col1, w, cy, PriceTracker.noWeather, 0xFF00C853, () -> PriceTracker.noWeather = !PriceTracker.noWeather);
        drawColToggle(c, "No Totem Anim", "Убирает тотем", col2, w, cy, PriceTracker.noTotemAnim, 0xFF00C853, () -> PriceTracker.noTotemAnim = !PriceTracker.noTotemAnim);
        cy += 18;

        drawColToggle(c, "No Blindness", "Убирает слепоту", col1, w, cy, PriceTracker.noBlindness, 0xFF00C853, () -> PriceTracker.noBlindness = !PriceTracker.noBlindness);
        drawColToggle(c, "No Underwater", "Прозрачная вода", col2, w, cy, PriceTracker.noUnderwater, 0xFF00C853, () -> PriceTracker.noUnderwater = !PriceTracker.noUnderwater);
        cy += 18;

        drawColToggle(c, "No Particles", "Скрывает частицы", col1, w, cy, PriceTracker.noBlockParticles, 0xFF00C853, () -> PriceTracker.noBlockParticles = !PriceTracker.noBlockParticles);
        drawColToggle(c, "No Shadows", "Убирает тени сущностей", col2, w, cy, PriceTracker.noShadows, 0xFF00C853, () -> PriceTracker.noShadows = !PriceTracker.noShadows);
        cy += 18;

        drawColToggle(c, "No Arrows", "Скрывает стрелы", col1, w, cy, PriceTracker.noArrows, 0xFF00C853, () -> PriceTracker.noArrows = !PriceTracker.noArrows);
        drawColToggle(c, "No Holograms", "Скрывает тексты", col2, w, cy, PriceTracker.noHolograms, 0xFF00C853, () -> PriceTracker.noHolograms = !PriceTracker.noHolograms);
        cy += 18;

        drawColToggle(c, "No Container BG", "Убирает фон сундуков", col1, w, cy, PriceTracker.noContainerBackground, 0xFF00C853, () -> PriceTracker.noContainerBackground = !PriceTracker.noContainerBackground);
        drawColToggle(c, "No Smoke", "Скрывает дым", col2, w, cy, PriceTracker.noSmoke, 0xFF00C853, () -> PriceTracker.noSmoke = !PriceTracker.noSmoke);
        cy += 18;

        drawColToggle(c, "No Vignette", "Убирает виньетку", col1, w, cy, PriceTracker.noVignette, 0xFF00C853, () -> PriceTracker.noVignette = !PriceTracker.noVignette);
        drawColToggle(c, "No Tab", "Скрывает TAB", col2, w, cy, PriceTracker.noTab, 0xFF00C853, () -> PriceTracker.noTab = !PriceTracker.noTab);
        cy += 18;
    }

    private void drawSoundsTab(class_332 c, int cx, int cy, int cw) {
        // The switch ends 20 px short of the content's right edge, at cx + 320 when cw is 340.
        int w = cw - 20;
        // The switch shows the negated mute flag, so it appears on while the sound is not muted.
        // The action flips the mute flag itself.
        drawColToggle(c, "Звук Визера", "Отключает звук спавна визера", cx, w, cy, !PriceTracker.muteWither, 0xFF00C853, () -> PriceTracker.muteWither = !PriceTracker.muteWither);
        cy += 22;
        drawColToggle(c, "Звук Энда", "Отключает звук портала", cx, w, cy, !PriceTracker.muteEndPortal, 0xFF00C853, () -> PriceTracker.muteEndPortal = !PriceTracker.muteEndPortal);
        cy += 22;
        drawColToggle(c, "Звук Трезубца", "Отключает звуки трезубца", cx, w, cy, !PriceTracker.muteTrident, 0xFF00C853, () -> PriceTracker.muteTrident = !PriceTracker.muteTrident);
        cy += 22;
        drawColToggle(c, "Звук Опыта", "Отключает звуки банок", cx, w, cy, !PriceTracker.muteExpBottles, 0xFF00C853, () -> PriceTracker.muteExpBottles = !PriceTracker.muteExpBottles);
        cy += 22;
        drawColToggle(c, "Музыка", "Отключает пластинки", cx, w, cy, !PriceTracker.muteMusicDiscs, 0xFF00C853, () -> PriceTracker.muteMusicDiscs = !PriceTracker.muteMusicDiscs);
        cy += 22;
        drawColToggle(c, "Звуки Ивентов", "Отключает ивенты", cx, w, cy, !PriceTracker.muteEvents, 0xFF00C853, () -> PriceTracker.muteEvents = !PriceTracker.muteEvents);
        cy += 22;
    }

    /**
     * The whole row, colWidth wide and 16 px tall, is the hit area for both the tooltip and the
     * click, not just the switch.
     */
    private void drawColToggle(class_332 c, String text, String tooltip, int startX, int colWidth, int btnY, boolean state, int onColor, Runnable action) {
        c.method_51433(field_22793, text, startX, btnY + 4, 0xFFFFFFFF, false);
        if (isHovered(mouseX, mouseY, startX, btnY, colWidth, 16)) { 
            hoveredTooltip = tooltip; tooltipX = mouseX; tooltipY = mouseY; 
        }
        // The 20 × 10 switch is flush with the column's right edge. Its 7 × 6 knob sits at swX +
        // 11 when on and at swX + 2 when off.
        int swX = startX + colWidth - 20, swY = btnY + 3;
        drawRoundedRect(c, swX, swY, 20, 10, state ? onColor : 0xFF333333);
        drawRoundedRect(c, state ? swX + 11 : swX + 2, swY + 2, 7, 6, 0xFFFFFFFF);
        // The action runs after the switch has been drawn with the old state, so the change first
        // shows on the next frame.
        if (isHovered(mouseX, mouseY, startX, btnY, colWidth, 16) && leftClicked) { action.run(); }
    }

    /**
     * Pairs a texture id with the name that selections store. Built-in entries use fixed names,
     * and entries loaded from disk use their file name.
     */
    public static class Entry {
        public final class_2960 id;
        public final String name;
        public Entry(class_2960 id, String name) { this.id = id; this.name = name; }
    }

    /**
     * Holds the friend and enemy logo lists and their strip scroll offsets as static state. The
     * screen rebuilds it, and getActive… read it.
     */
    public static class LogoManager {
        public static final List<Entry> friendLogos = new ArrayList<>();
        public static final List<Entry> vragLogos = new ArrayList<>();
        /**
         * The offsets are static, so a strip keeps its scroll position between openings of the
         * screen.
         */
        public static double friendScroll = 0, vragScroll = 0;
        
        public static void reload() {
            class_1060 tm = class_310.method_1551().method_1531();
            // Before the lists are cleared, entries whose id has the neofriends namespace (the one
            // loadFromDir uses) are passed to method_4615. The built-in auctionpricer entries are
            // skipped.
            for (Entry e : friendLogos) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            for (Entry e : vragLogos) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            
            friendLogos.clear();
            vragLogos.clear();

            // The built-in default is always added first, so each list always holds at least one
            // entry even when the folder is empty or unreadable.
            friendLogos.add(new Entry(class_2960.method_60655("auctionpricer", "textures/logo.png"), "DEFAULT_FRIEND"));
            vragLogos.add(new Entry(class_2960.method_60655("auctionpricer", "textures/antilogo.png"), "DEFAULT_ENEMY"));
            
            // Friend and enemy logos come from separate subfolders, with separate id prefixes.
            loadFromDir(new File("config/neofriends/logos/friends"), friendLogos, "friend_logo");
            loadFromDir(new File("config/neofriends/logos/vrag"), vragLogos, "vrag_logo");
            
            // A missing selection falls back to the default's name, so a selection always exists
            // after a reload.
            if (PriceTracker.selectedFriendLogo == null) PriceTracker.selectedFriendLogo = "DEFAULT_FRIEND";
            if (PriceTracker.selectedEnemyLogo == null) PriceTracker.selectedEnemyLogo = "DEFAULT_ENEMY";
        }
        
        public static class_2960 getActiveFriendLogoId() {
            // This is a linear search by name. If the selected file is no longer loaded, the
            // built-in id is returned, so callers always get an id.
            for(Entry e : friendLogos) if (e.name.equals(PriceTracker.selectedFriendLogo)) return e.id;
            return class_2960.method_60655("auctionpricer", "textures/logo.png");
        }
        
        public static class_2960 getActiveEnemyLogoId() {
            for(Entry e : vragLogos) if (e.name.equals(PriceTracker.selectedEnemyLogo)) return e.id;
            return class_2960.method_60655("auctionpricer", "textures/antilogo.png");
        }
    }

    /**
     * Same structure and rules as LogoManager, but for skin textures in the skins folders, with
     * separate defaults and scroll offsets.
     */
    public static class SkinManager {
        public static final List<Entry> friendSkins = new ArrayList<>();
        public static final List<Entry> vragSkins = new ArrayList<>();
        public static double friendScroll = 0, vragScroll = 0;

        public static void reload() {
            class_1060 tm = class_310.method_1551().method_1531();
            // Only ids in the neofriends namespace are passed to method_4615. The two built-in
            // skin entries are left as they are.
            for (Entry e : friendSkins) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            for (Entry e : vragSkins) if (e.id.method_12836().equals("neofriends")) tm.method_4615(e.id);
            
            friendSkins.clear();
            vragSkins.clear();

            // The default skin entries are always first in their lists and carry fixed names that
            // the null fallback below matches.
            friendSkins.add(new Entry(class_2960.method_60655("auctionpricer", "textures/friend.png"), "DEFAULT_FRIEND_SKIN"));
            vragSkins.add(new Entry(class_2960.method_60655("auctionpricer", "textures/enemy.png"), "DEFAULT_ENEMY_SKIN"));

            loadFromDir(new File("config/neofriends/skins/friends"), friendSkins, "friend_skin");
            loadFromDir(new File("config/neofriends/skins/vrag"), vragSkins, "vrag_skin");

            // Only a null selection is replaced. A name whose file has disappeared is kept, and
            // the getActive… methods fall back to the default id for it.
            if (PriceTracker.selectedFriendSkin == null) PriceTracker.selectedFriendSkin = "DEFAULT_FRIEND_SKIN";
            if (PriceTracker.selectedEnemySkin == null) PriceTracker.selectedEnemySkin = "DEFAULT_ENEMY_SKIN";
        }

        public static class_2960 getActiveFriendSkinId() {
            for(Entry e : friendSkins) if (e.name.equals(PriceTracker.selectedFriendSkin)) return e.id;
            return class_2960.method_60655("auctionpricer", "textures/friend.png");
        }

        /**
         * Returns the built-in enemy texture when no loaded entry has the selected name.
         */
        public static class_2960 getActiveEnemySkinId() {
            for(Entry e : vragSkins) if (e.name.equals(PriceTracker.selectedEnemySkin)) return e.id;
            return class_2960.method_60655("auctionpricer", "textures/enemy.png");
        }
    }

    /**
     * Loads every PNG in dir as a registered texture and appends one Entry per file to list.
     * prefix keeps ids from different folders apart.
     */
    private static void loadFromDir(File dir, List<Entry> list, String prefix) {
        // A missing folder is created. If it cannot be created, nothing is added. A newly created
        // folder is empty, so it also adds nothing.
        if (!dir.exists() && !dir.mkdirs()) return;
        // The suffix test lowercases the name, so .PNG files are accepted too. File.listFiles
        // gives no guaranteed order, so tile order can differ between systems.
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".png"));
        // listFiles returns null when dir is not a directory or cannot be read. In that case the
        // list keeps only the default entry.
        if (files == null) return;
        
        for (File file : files) {
            String fileName = file.getName();
            // A file that cannot be read or decoded is logged and skipped, and the remaining files
            // still load.
            try (InputStream stream = new FileInputStream(file)) {
                class_1011 image = class_1011.method_4309(stream);
                // The texture is created with a name based on the file name and the image's
                // method_4307 and method_4323 values.
                class_1043 texture = new class_1043("dynamic_" + fileName, image.method_4307(), image.method_4323(), false);
                // The null check guards the method_4317 call. The image is closed only after this
                // call has used it.
                if (texture.method_4525() != null) texture.method_4525().method_4317(image); 
                image.close();
                texture.method_4524();
                // The id combines the prefix, the absolute hash of the file name and the current
                // time in milliseconds, so every reload creates new ids. This is why selections
                // are stored by name rather than by id.
                class_2960 id = class_2960.method_60655("neofriends", prefix + "_" + Math.abs(fileName.hashCode()) + "_" + System.currentTimeMillis());
                class_310.method_1551().method_1531().method_4616(id, texture);
                // The entry is added only after registration succeeds, so a file that throws adds
                // nothing to the list.
                list.add(new Entry(id, fileName));
            } catch (Exception e) {
                LOGGER.error("NeoFriends: Не удалось загрузить PNG -> {}", fileName, e);
            }
        }
    }
}
