package support;

import backend.BackendServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.ui.Message;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDisplayGraphics;

import ui.EngineMidlet;
import unnamed.AppConstants;
import unnamed.MainCanvas;
import unnamed.RssReadMidlet;
import unnamed.configSetting;

/**
 * Runs the MIDlet as a phone does: ui.EngineMidlet started in MicroEmulator's headless host with
 * an empty in-memory RMS, keys sent to the current screen, the backend stand-in as HTTP proxy.
 */
public final class Phone {

    public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, CLEAR = -8;

    /** URLs the MIDlet handed to the phone with platformRequest. */
    public static final List<String> handedOn = new CopyOnWriteArrayList<>();

    private static final String HANDED_ON = "the following URL: ";

    private static int backendPort;

    private static boolean listening;

    private Phone() {
    }

    public static void startBackend() throws Exception {
        if (backendPort == 0) {
            backendPort = BackendServer.start(0, Paths.get("stubs", "server")).getAddress().getPort();
        }
        proxy(backendPort);
    }

    /** Points the app's HTTP at a loopback port where nothing listens, so each request fails. */
    public static void cutTheNetwork() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            proxy(closed.getLocalPort());
        }
    }

    /** Points the app's HTTP at a loopback server that takes each request and never answers. */
    public static ServerSocket silence() throws IOException {
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxy(silent.getLocalPort());
        return silent;
    }

    /** Sends the app's HTTP through this loopback port, as its proxy. */
    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Starts the MIDlet; it opens on the engine splash. */
    public static void launch() {
        launch(240, 320);
    }

    /** Starts the MIDlet on a screen of this size. */
    public static void launch(int width, int height) {
        // a phone starts each launch with fresh statics; configSetting adds to its list on every read
        AppConstants.con = new configSetting();
        if (!listening) {
            listening = true;
            Message.addListener((level, title, text, throwable) -> {
                if (text.contains(HANDED_ON)) {
                    handedOn.add(text.substring(text.indexOf(HANDED_ON) + HANDED_ON.length()));
                }
            });
        }
        handedOn.clear();
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", String.valueOf(width), String.valueOf(height), "ui.EngineMidlet"});
        idle();
    }

    /** Launches with the backend and goes on to the reader's main menu. */
    public static MainCanvas openReader() throws Exception {
        startBackend();
        launch();
        return continueToReader();
    }

    /** From the engine splash: chooses Continue and skips the reader's splash. */
    public static MainCanvas continueToReader() throws Exception {
        press(SELECT, SELECT);
        await(() -> current() instanceof RssReadMidlet.DrawSplash);
        for (int tries = 0; !(current() instanceof MainCanvas); tries++) {
            if (tries == 200) {
                throw new AssertionError("the reader did not open; the screen is " + current());
            }
            Thread.sleep(50);
            press(SELECT); // skips the splash once its images are in
        }
        return (MainCanvas) current();
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(EngineMidlet.midlet).getDisplayAccess();
    }

    public static Displayable current() {
        return Display.getDisplay(EngineMidlet.midlet).getCurrent();
    }

    /**
     * Presses each key on the current screen, waits until the MIDlet has handled it, and paints
     * the screen as the phone would after the key.
     */
    public static void press(int... keys) throws Exception {
        for (int key : keys) {
            access().keyPressed(key);
            idle();
            if (!exited() && current() instanceof Canvas) {
                paint(current());
            }
        }
    }

    public static void type(String text) throws Exception {
        for (char c : text.toCharArray()) {
            press(c);
        }
    }

    /** Chooses the command with this label on the current screen. */
    public static void command(String label) throws Exception {
        Displayable screen = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(screen)) {
            if (((Command) c).getLabel().equals(label)) {
                Display.getDisplay(EngineMidlet.midlet).callSerially(() -> access().commandAction((Command) c, screen));
                idle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen);
    }

    /** Runs r on the MIDlet's event thread, as a key handler would, and waits for it. */
    public static void onEventThread(Runnable r) {
        Display.getDisplay(EngineMidlet.midlet).callSerially(r);
        idle();
    }

    /** Waits for an alert and gives its text. */
    public static String alert() throws InterruptedException {
        await(() -> current() instanceof Alert);
        return ((Alert) current()).getString();
    }

    /** Whether the screen is an alert with this text. */
    public static boolean alertSays(String text) {
        return current() instanceof Alert && text.equals(((Alert) current()).getString());
    }

    /** Dismisses the alert on the screen and waits for the screen it returns to. */
    public static void dismiss(String label) throws Exception {
        command(label);
        await(() -> !(current() instanceof Alert));
    }

    public static boolean exited() {
        return MIDletBridge.getCurrentMIDlet() instanceof Launcher;
    }

    /** Paints the screen into a 240x320 image; an exception in paint fails the test. */
    public static Image paint(Displayable screen) throws Exception {
        Image image = Image.createImage(240, 320);
        paint(screen, image.getGraphics());
        return image;
    }

    /** Paints the screen and gives the strings it draws, in order. */
    public static List<String> drawnText(Displayable screen) throws Exception {
        List<String> drawn = new ArrayList<>();
        Image image = Image.createImage(240, 320);
        paint(screen, new J2SEDisplayGraphics(((J2SEDisplayGraphics) image.getGraphics()).getGraphics(), (MutableImage) image) {
            @Override
            public void drawString(String text, int x, int y, int anchor) {
                drawn.add(text);
                super.drawString(text, x, y, anchor);
            }
        });
        return drawn;
    }

    private static void paint(Displayable screen, Graphics g) throws Exception {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method paint = c.getDeclaredMethod("paint", Graphics.class);
                paint.setAccessible(true);
                paint.invoke(screen, g);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no paint in " + screen);
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Waits up to 10 s for the condition. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; the screen is " + current());
            }
            Thread.sleep(50);
        }
    }

    /** Waits until the MIDlet's event thread has handled everything sent so far. */
    private static void idle() {
        CountDownLatch done = new CountDownLatch(1);
        try {
            Display.getDisplay(EngineMidlet.midlet).callSerially(done::countDown);
        } catch (NullPointerException ended) {
            return; // the MIDlet has ended, and MicroEmulator has dropped its display
        }
        try {
            for (int i = 0; i < 100 && !done.await(50, TimeUnit.MILLISECONDS) && !exited(); i++) {
                // the key may end the MIDlet, and its events with it
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
