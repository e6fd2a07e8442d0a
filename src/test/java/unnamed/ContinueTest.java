/*
 * Tests the Continue item of the engine menu against the test backend. The fetched configuration
 * lands in four AppConstants fields, the reader splash shows, and a key opens the reader. A failed
 * request, or an answer other than 200, gives a "Network Error" alert instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import org.junit.After;
import org.junit.Test;

import ui.EngineCanvas;

/** Job 6: Continue fetches the splash configuration, shows the splash and opens the reader. */
public class ContinueTest {

    private static final String SPLASH_LINK = AppConstants.SplashLinkUrl;

    @After
    public void restoreTheLink() {
        AppConstants.SplashLinkUrl = SPLASH_LINK;
    }

    @Test
    public void continueReadsTheFourFieldsShowsTheSplashAndAKeyOpensTheReader() throws Exception {
        startBackend();
        launch();
        // The first SELECT leaves the engine splash and the second picks Continue..., the first
        // menu item.
        press(SELECT, SELECT);
        await(() -> current() instanceof RssReadMidlet.DrawSplash);
        RssReadMidlet.DrawSplash splash = (RssReadMidlet.DrawSplash) current();

        assertEquals("http://www.newsreader.example/images/banner.png", AppConstants.bannerUrl);
        assertEquals("Welcome to SmartRSS: the latest headlines from your feeds, on your phone", AppConstants.tickerString);
        assertEquals("http://www.newsreader.example/images/splash.png", AppConstants.splashUrl);
        assertEquals("www.newsreader.example/offers", AppConstants.bannerclickUrl);

        // the progress bar shows until both images are in, then the downloaded splash image
        for (int i = 0; pixel(paint(splash), 30, 110) != 0xc8d8f0; i++) {
            // Allows 200 tries 50 ms apart, about 10 seconds in all, before the test fails.
            assertTrue("the splash image did not show", i < 200);
            Thread.sleep(50);
        }
        assertEquals(60, AppConstants.bannerImg.getWidth());

        press('1');
        await(() -> current() instanceof MainCanvas);
    }

    @Test
    public void rightSoftKeyOnTheReaderSplashExits() throws Exception {
        startBackend();
        launch();
        press(SELECT, SELECT);
        await(() -> current() instanceof RssReadMidlet.DrawSplash);
        press(RIGHT_SOFT);
        await(() -> exited());
    }

    @Test
    public void anAnswerOtherThan200ShowsNetworkErrorAndOkReturnsToTheMenu() throws Exception {
        startBackend();
        // The backend has no page at this path, so its answer is not 200.
        AppConstants.SplashLinkUrl = "http://www.newsreader.example/mcdp/missing.aspx";
        launch();
        press(SELECT, SELECT);
        assertEquals("Network Error", alert());
        dismiss("OK");
        // OK closes the alert and leaves the engine menu current again.
        assertTrue(current() instanceof EngineCanvas);
    }

    @Test
    public void aRequestThatFailsShowsNetworkError() throws Exception {
        cutTheNetwork();
        launch();
        press(SELECT, SELECT);
        assertEquals("Network Error", alert());
    }
}
