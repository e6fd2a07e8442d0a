/*
 * Tests the reader's main menu as openReader leaves it. Focus starts on the ad banner; DOWN moves
 * it to the rows and RIGHT moves it to the banner image. The options, About and Exit paths are
 * covered too. Pixels of painted frames are compared with the colors of the ticker band, an icon,
 * the banner image and the highlight.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Jobs 7, 18 and 19: the reader's main menu, its About screen and Exit. */
public class MainMenuTest {

    @Test
    public void showsTheRowsTickerAndBannersAndMovesTheFocus() throws Exception {
        MainCanvas reader = openReader();
        assertEquals(MainCanvas.STATUS_MAINMENU, reader.STATUS);
        assertTrue(AppConstants.BannerActive); // the ad banner has the focus first

        Image screen = paint(reader);
        assertEquals(0xb66d6d, pixel(screen, 2, 40));     // the ticker band
        assertEquals(0x40a060, pixel(screen, 15, 70));    // the Categories icon
        assertEquals(0xe0c040, pixel(screen, 200, 90));   // the downloaded banner image

        press(DOWN);
        assertFalse(AppConstants.BannerActive);
        assertEquals(0x4b80cd, pixel(paint(reader), 100, 62)); // the highlight on the first row
        press(DOWN, DOWN, DOWN);
        // From the first row, two DOWNs reach index 2, and the third DOWN leaves it there.
        assertEquals(2, reader.mainmenu_index);
        press(UP, UP, UP);
        // Three UPs go from 2 to 1, then to 0, then back to the ad banner.
        assertEquals(0, reader.mainmenu_index);
        assertTrue(AppConstants.BannerActive);
    }

    @Test
    public void tickerTextScrolls() throws Exception {
        MainCanvas reader = openReader();
        int before = reader.Hx;
        // The ticker offset Hx must change within 300 ms with no key pressed.
        Thread.sleep(300);
        assertTrue(reader.Hx != before);
    }

    @Test
    public void selectOnTheAdBannerHandsItToTheAdLibraryAndStays() throws Exception {
        MainCanvas reader = openReader();
        press(SELECT);
        assertEquals(MainCanvas.STATUS_MAINMENU, reader.STATUS);
        // SELECT on the ad banner hands nothing to the phone and stays on the menu.
        assertTrue(handedOn.isEmpty());
    }

    @Test
    public void rightFocusesTheBannerImageWhoseLinkGoesToThePhone() throws Exception {
        MainCanvas reader = openReader();
        press(DOWN, RIGHT);
        assertTrue(reader.banner_link_activate);
        press(SELECT);
        await(() -> handedOn.contains("http://www.newsreader.example/offers#Home"));
        assertEquals(MainCanvas.STATUS_MAINMENU, reader.STATUS);
        press(LEFT);
        assertFalse(reader.banner_link_activate);
    }

    @Test
    public void optionsListsOpenSettingAboutExit() throws Exception {
        MainCanvas reader = openReader();
        press(DOWN, LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_INITIAL_OPTION, reader.STATUS);
        assertArrayEquals(new String[] {"Open", "Setting", "About", "Exit"}, reader.InitialMainOptions);
        press(SELECT);
        assertEquals(MainCanvas.STATUS_CATEGORYMENU, reader.STATUS);
    }

    @Test
    public void aboutShowsTheAboutImageAndBackReturns() throws Exception {
        MainCanvas reader = openReader();
        // The first DOWN leaves the banner, and two more reach index 2, the About row.
        press(DOWN, DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_ABOUT, reader.STATUS);
        assertEquals(0xc8d8f0, pixel(paint(reader), 120, 160));
        press(RIGHT_SOFT);
        assertEquals(MainCanvas.STATUS_MAINMENU, reader.STATUS);
    }

    @Test
    public void rightSoftKeyExits() throws Exception {
        openReader();
        press(RIGHT_SOFT);
        await(() -> exited());
    }

    @Test
    public void exitInTheOptionsExits() throws Exception {
        openReader();
        // UP from Open, the first option, lands on Exit, the last.
        press(DOWN, LEFT_SOFT, UP, SELECT);
        await(() -> exited());
    }
}
