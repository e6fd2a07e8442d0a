/*
 * Tests opening a bookmark's feed from the test backend, moving through its headlines and reading
 * an article, by driving the reader with keys. headlines() reaches the World News headlines. The
 * tests then check the reader's title fields, selection counters and option arrays, and which
 * links are handed to the phone. A feed fetch completes after the key press that starts it, so its
 * result is awaited before the next key.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import java.net.ServerSocket;

import org.junit.Test;

/** Jobs 14 to 16: opening a bookmark's feed, its headlines and an article. */
public class FeedTest {

    /** The headlines of World News, the highlight on the first one. */
    private static MainCanvas headlines() throws Exception {
        MainCanvas reader = openReader();
        // The bookmarks path (leave the banner, open Categories, highlight News, open it,
        // highlight World News), followed by SELECT to fetch the feed.
        press(DOWN, SELECT, DOWN, SELECT, DOWN, SELECT);
        await(() -> current() == reader && reader.STATUS == MainCanvas.STATUS_HEADERINFO);
        // Highlights the first headline.
        press(DOWN);
        return reader;
    }

    @Test
    public void openingABookmarkShowsTheChannelTitleAndHeadlines() throws Exception {
        MainCanvas reader = headlines();
        assertEquals("World News", MainCanvas.pageTitle);
        assertEquals(5, reader.v_getTitle.size());
        assertEquals("Leaders meet to agree on a new climate plan", reader.v_getTitle.elementAt(0));
        assertEquals("Election date set for spring", reader.v_getTitle.elementAt(4));
    }

    @Test
    public void aFeedTheServerDoesNotHaveGivesTheProblemAlertAndOkReturns() throws Exception {
        MainCanvas reader = openReader();
        press(DOWN, SELECT, DOWN, SELECT, DOWN);
        // Points the first bookmark at a feed the backend does not have, and GetitemVector reloads
        // the reader's lists so that SELECT uses the new link.
        reader.Rssb.SetToBookMarkItems("World News", 1, "http://www.newsreader.example/feeds/gone.xml", 1);
        reader.GetitemVector();
        press(SELECT);
        assertEquals("Url or Parsing Problem", alert());
        dismiss("Ok");
        assertTrue(current() == reader);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
    }

    @Test
    public void cancelOnTheProgressScreenReturnsToTheBookmarks() throws Exception {
        MainCanvas reader = openReader();
        press(DOWN, SELECT, DOWN, SELECT, DOWN);
        // While the socket from silence() is open the feed request gets no answer, so the progress
        // screen stays up for the right soft key.
        try (ServerSocket silent = silence()) {
            press(SELECT);
            await(() -> current() instanceof ProgressBar);
            press(RIGHT_SOFT);
            await(() -> current() == reader);
            assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
        }
    }

    @Test
    public void headlinesMoveOpenAndGoBack() throws Exception {
        MainCanvas reader = headlines();
        // From the first headline, two DOWNs reach the third.
        press(DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_DESCRIPTININFO, reader.STATUS);
        assertEquals("New rail link opens between two cities", reader.title1);
        assertEquals("http://www.newsreader.example/world/rail-link", reader.link);

        // Back shows the headlines from the top, so DOWN highlights the first one again, and Open
        // in the options opens that one.
        press(RIGHT_SOFT, DOWN, LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_HEADER_OPTION, reader.STATUS);
        assertArrayEquals(new String[] {"Open", "Setting", "Exit"}, reader.HeaderOptions);
        press(SELECT);
        assertEquals("Leaders meet to agree on a new climate plan", reader.title1);
        // The first right soft key returns to the headlines and the second returns to the
        // bookmarks.
        press(RIGHT_SOFT, RIGHT_SOFT);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
    }

    @Test
    public void backFromAnArticleShowsTheHeadlinesFromTheTop() throws Exception {
        MainCanvas reader = headlines();
        // Four DOWNs from index 0 reach index 4; after going back, both the selection and the list
        // offset are 0.
        press(DOWN, DOWN, DOWN, DOWN, SELECT, RIGHT_SOFT); // the fifth headline is below the first page
        assertEquals(0, reader.SELECTED_HEADER_ITEM);
        assertEquals(0, reader.headerList_ctrl);
    }

    @Test
    public void aWordLongerThan20CharactersShowsItsFirst19() throws Exception {
        MainCanvas reader = headlines();
        press(DOWN, SELECT);
        assertEquals("Floods close roads in the north", reader.title1);
        // One DOWN reaches the second headline, whose article holds a word longer than 20
        // characters; some drawn line must end with its first 19.
        assertTrue(drawnText(reader).stream().anyMatch(line -> line.endsWith("Llanfairpwllgwyngyl")));
    }

    @Test(timeout = 20000)
    public void aWordWiderThanTheScreenGetsALineOfItsOwn() throws Exception {
        startBackend();
        // A 128 by 160 screen together with the large font makes the long word wider than a line.
        launch(128, 160);
        MainCanvas reader = continueToReader();
        // Opens the settings from the main menu, moves the font size to Large and leaves with the
        // right soft key.
        press(DOWN, DOWN, SELECT, DOWN, DOWN, SELECT, RIGHT, SELECT, RIGHT_SOFT); // Font Size: Large
        assertEquals(GenericConst.LARGE_NORMAL, AppConstants.selectedFont);
        press(DOWN, SELECT, DOWN, SELECT, DOWN, SELECT);
        await(() -> current() == reader && reader.STATUS == MainCanvas.STATUS_HEADERINFO);
        // Here the two DOWNs reach the second headline, because the first DOWN only highlights the
        // first one.
        press(DOWN, DOWN, SELECT);
        assertTrue(drawnText(reader).contains("Llanfairpwllgwyngyl"));
    }

    @Test
    public void anArticleScrollsAndHandsItsLinkToThePhone() throws Exception {
        MainCanvas reader = headlines();
        press(SELECT);
        assertEquals(MainCanvas.STATUS_DESCRIPTININFO, reader.STATUS);
        assertTrue(reader.textOutOfBound); // the description runs past the box

        press(DOWN, DOWN, DOWN);
        // Three DOWNs leave textctrl at 2, and one UP brings it back to 1.
        assertEquals(2, reader.textctrl);
        press(UP);
        assertEquals(1, reader.textctrl);

        // SELECT in the article and OpenLink in its options both hand the same link to the phone.
        // Clearing handedOn between them makes the second await prove a second hand-off.
        press(SELECT);
        await(() -> handedOn.contains("http://www.newsreader.example/world/climate-plan"));
        press(LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_DESCRIPTION_OPTION, reader.STATUS);
        assertArrayEquals(new String[] {"OpenLink", "Setting", "Exit"}, reader.DescriptionOptions);
        handedOn.clear();
        press(SELECT);
        await(() -> handedOn.contains("http://www.newsreader.example/world/climate-plan"));
        // The first right soft key closes the options and the second leaves the article.
        press(RIGHT_SOFT, RIGHT_SOFT);
        assertEquals(MainCanvas.STATUS_HEADERINFO, reader.STATUS);
    }

    @Test
    public void exitInTheArticleOptionsEndsTheApp() throws Exception {
        headlines();
        // UP from Open, the first option, lands on Exit, the last.
        press(SELECT, DOWN, LEFT_SOFT, UP, SELECT);
        await(() -> exited());
    }
}
