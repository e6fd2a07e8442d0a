/*
 * Drives the engine front end with key presses and checks its screens, its status field, its
 * stored registration number and what it hands to the phone. Every test starts from a fresh launch
 * on the splash, where the first SELECT only leaves the splash for the menu. The menu's labels are
 * read back through menu(). Results that arrive on other threads are awaited rather than asserted
 * at once.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import java.util.Arrays;

import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

import utils.EngineDataBase;

/** Jobs 1 to 5: the engine splash, the engine menu and what its items do. */
public class EngineFrontTest {

    @Before
    public void start() {
        // Runs before every test, so each one starts on the engine splash with no key pressed yet.
        launch();
    }

    private static EngineCanvas canvas() {
        return EngineCanvas.engineCanvas;
    }

    /**
     * Collects the labels in menu order from index 0, so comparing the lists also checks their
     * order.
     */
    private static String[] menu() {
        String[] labels = new String[canvas().mainMenu.getNumItems()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = canvas().mainMenu.getItem(i).getLable();
        }
        return labels;
    }

    @Test
    public void opensOnTheSplashAndAKeyStoresTheRecordAndShowsTheMenu() throws Exception {
        assertTrue(current() instanceof EngineCanvas);
        assertEquals(3, EngineCanvas.STATUS);
        assertEquals(0xc8d8f0, pixel(paint(current()), 120, 200)); // the splash image

        // Any key leaves the splash, and by the asserts below it also stores registration number
        // "1" and builds the four-item menu.
        press('5');

        assertEquals(4, EngineCanvas.STATUS);
        assertEquals("1", EngineDataBase.instance.getRegistrationNumber());
        assertEquals(Arrays.asList("Continue...", "More Downloads", "Share With Friends", "About Nordvale"), Arrays.asList(menu()));
        // Paints the menu once, so an exception while drawing it fails the test.
        paint(current());
    }

    @Test
    public void rightSoftKeyOnTheSplashExits() throws Exception {
        press(RIGHT_SOFT);
        await(() -> exited());
    }

    @Test
    public void upAndDownMoveTheHighlightAndStopAtTheEnds() throws Exception {
        // SELECT leaves the splash with the highlight on index 0, and UP there has nowhere to go,
        // so the index stays 0.
        press(SELECT, UP);
        assertEquals(0, canvas().mainMenu.getSelectedIndex());
        // Five DOWNs from 0 pass 1, 2 and 3, and the last two stop at 3, the final item of four.
        press(DOWN, DOWN, DOWN, DOWN, DOWN);
        assertEquals(3, canvas().mainMenu.getSelectedIndex());
        assertTrue(canvas().mainMenu.getItem(3).isSelected());
        press(UP);
        assertEquals(2, canvas().mainMenu.getSelectedIndex());
        assertTrue(!canvas().mainMenu.getItem(3).isSelected());
        press(RIGHT_SOFT);
        await(() -> exited());
    }

    @Test
    public void moreDownloadsHandsTheConfiguredLinkToThePhone() throws Exception {
        // After SELECT, one DOWN moves from Continue... to More Downloads, and the left soft key
        // runs it.
        press(SELECT, DOWN, LEFT_SOFT);
        await(() -> handedOn.contains("http://www.nordvale.example/downloads"));
    }

    @Test
    public void shareWithFriendsSendsTheShareTextToANumber() throws Exception {
        press(SELECT, DOWN, DOWN, SELECT);
        await(() -> current() instanceof ShareForm);

        // Sending while the number field is empty must raise the alert and hand nothing to the
        // phone.
        command("Send");
        assertEquals("Please enter your friend's number.", alert());
        assertTrue(handedOn.isEmpty());

        dismiss("OK");
        assertTrue(current() instanceof ShareForm);
        ((ShareForm) current()).number.setString("5551234");
        command("Send");
        // The number follows "sms:" and the share text follows "?body=".
        await(() -> handedOn.contains("sms:5551234?body=Read your news feeds on the phone with SmartRSS: http://www.nordvale.example/smartrss"));
        await(() -> current() instanceof EngineCanvas);
    }

    @Test
    public void shareFormBackReturnsToTheMenu() throws Exception {
        press(SELECT, DOWN, DOWN, SELECT);
        await(() -> current() instanceof ShareForm);
        command("Back");
        await(() -> current() instanceof EngineCanvas);
        assertEquals(4, EngineCanvas.STATUS);
    }

    @Test
    public void aboutShowsTheAboutScreenUntilRightSoftKey() throws Exception {
        press(SELECT, DOWN, DOWN, DOWN, SELECT);
        assertEquals(6, EngineCanvas.STATUS);
        assertEquals(0xc8d8f0, pixel(paint(current()), 120, 160)); // the about image
        press(RIGHT_SOFT);
        assertEquals(4, EngineCanvas.STATUS);
    }

    @Test
    public void anUnregisteredInstallIsToldItExpiredAndGetsNoContinue() throws Exception {
        // Before any key is pressed the stored registration number is "-1", the value passed to
        // handleSplah here.
        assertEquals("-1", EngineDataBase.instance.getRegistrationNumber());
        onEventThread(() -> canvas().handleSplah(-1));
        assertEquals("The application has expired.", alert());
        // In the expired case the menu is built without Continue..., leaving three items.
        assertEquals(Arrays.asList("More Downloads", "Share With Friends", "About Nordvale"), Arrays.asList(menu()));
    }

    @Test
    public void registerFormWaitsForTheKeyAndBackReturns() throws Exception {
        press(SELECT);
        canvas().mainMenu.addItem(new Item(1, 4, "Register", 40, 0, 240, 40, null, 4)); // no menu item has id 4
        // The added item takes index 4, so four DOWNs from index 0 reach it before SELECT.
        press(DOWN, DOWN, DOWN, DOWN, SELECT);
        await(() -> current() instanceof RegisterForm);
        RegisterForm form = (RegisterForm) current();
        String id = RegisterForm.bluetooth_Id.getString();
        // The identifier is 15 characters long and begins with the stored time string.
        assertEquals(15, id.length());
        assertTrue(id.startsWith(EngineDataBase.instance.getTime()));

        command("Ok");
        assertEquals("Authentication in progress,Please wait", ((StringItem) form.get(0)).getText());
        command("Back");
        await(() -> current() instanceof EngineCanvas);
    }
}
