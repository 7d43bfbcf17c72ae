package com.example.auctionpricer;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.class_310;

/**
 * Starts the mod once, as Fabric does, and drives the stand-in game: frames of the real client loop, and real input on its window through
 * java.awt.Robot (mouse) and xdotool (keys Robot cannot tell apart, such as Right Shift).
 */
public final class Game {
    public static final class_310 client = class_310.method_1551();
    public static final Robot robot;

    static {
        new PriceTracker().onInitializeClient();
        try {
            robot = new Robot();
        } catch (AWTException e) {
            throw new IllegalStateException(e);
        }
    }

    private Game() {}

    public static void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            client.method_1523(true);
        }
    }

    public static void moveTo(int x, int y) {
        robot.mouseMove(x, y);
        frames(2);
    }

    public static void click(int x, int y) {
        moveTo(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frames(2);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frames(2);
    }

    /** One notch; negative is the wheel turned up. */
    public static void wheel(int x, int y, int notches) {
        moveTo(x, y);
        robot.mouseWheel(notches);
        frames(2);
    }

    public static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) throw new IllegalStateException("xdotool failed");
    }

    /** Presses and releases a key by its X name, with frames in between. */
    public static void key(String name) throws Exception {
        xdotool("keydown", name);
        frames(2);
        xdotool("keyup", name);
        frames(2);
    }

    /** Opens a screen and waits out the panel's 350 ms open animation. */
    public static void open(net.minecraft.class_437 screen) {
        client.method_1507(screen);
        frames(16);
    }

    /** Calls a mixin's private handler by name, as the game would at its injection point. */
    public static void handler(Object mixin, String name, Object... args) throws Exception {
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(mixin, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Empties the game folder's config/neofriends. */
    public static void clearConfig() throws IOException {
        Path dir = Path.of("config/neofriends");
        if (!Files.exists(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
