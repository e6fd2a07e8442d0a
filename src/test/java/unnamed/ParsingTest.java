/*
 * Tests the reader's parsers directly: AppConfig fills the AppConstants statics from config1.txt,
 * RssFeedParser fills an RssFeed and sets the static MainCanvas.pageTitle, and LoginForm and
 * ProcessSplashList turn raw bytes into Vectors. The host is launched once before any test, and
 * the feed parser and LoginForm are given EngineMidlet.midlet. Because pageTitle and AppConstants
 * are static, values set by one test stay visible in the next.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static support.Phone.launch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xmlpull.v1.XmlPullParserException;

import ui.EngineMidlet;

/** The parsers the reader rests on: config1.txt, the feeds, and the XmlParser-based lists. */
public class ParsingTest {

    @BeforeClass
    public static void startTheHost() {
        launch();
    }

    private static RssFeed parse(String xml) throws Exception {
        RssFeed feed = new RssFeed("Test", "http://www.newsreader.example/feeds/test.xml");
        // The string goes in as UTF-8 bytes, and the parser adds items to the given feed in place,
        // so the helper returns that same feed.
        new RssFeedParser(feed, EngineMidlet.midlet).parseRssFeedXml(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return feed;
    }

    @Test
    public void config1ReadsNameValueLinesUpToTheLastLineWithoutALineEnd() {
        new configSetting().AppConfig();
        assertEquals("SmartRSS", AppConstants.AppName);
        assertEquals("1.0", AppConstants.AppVersion);
        assertEquals("http://www.newsreader.example/", AppConstants.AppURL);
        assertArrayEquals(new String[] {"News", "Sports", "Technology", "Business"}, AppConstants.Category);
        assertArrayEquals(new String[] {"World News", "Sports Results", "Tech Today", "Markets"}, AppConstants.BName);
        assertEquals("http://www.newsreader.example/feeds/business.xml", AppConstants.Bookmarks[3]);
    }

    @Test
    public void aFeedGivesItsItemsInOrderAndTheChannelTitle() throws Exception {
        RssFeed feed = parse("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Daily &amp; Co</title>"
                + "<link>http://x.example/</link>"
                + "<item><title>One</title><link>http://x.example/1</link><description>First &lt;b&gt;</description></item>"
                + "<item><title>Two</title></item>"
                + "</channel></rss>");
        // The &amp; entity in the channel title comes out decoded as a plain "&".
        assertEquals("Daily & Co", MainCanvas.pageTitle);
        assertEquals(2, feed.getItems().size());
        RssItem first = (RssItem) feed.getItems().elementAt(0);
        assertEquals("One", first.getTitle());
        assertEquals("http://x.example/1", first.getLink());
        // The escaped &lt;b&gt; is decoded to the text "<b>" and kept as text, not read as markup.
        assertEquals("First <b>", first.getDescription());
        RssItem second = (RssItem) feed.getItems().elementAt(1);
        assertEquals("", second.getLink()); // a missing child stays empty
    }

    @Test
    public void aChannelThatDoesNotStartWithItsTitleClearsThePageTitle() throws Exception {
        // Seeding a stale value shows that the parser clears the title rather than leaving the
        // previous test's value in place.
        MainCanvas.pageTitle = "old";
        // Here the channel's first child is link, and title only follows it.
        parse("<rss><channel><link>http://x.example/</link><title>Late</title><item><title>A</title></item></channel></rss>");
        assertEquals("", MainCanvas.pageTitle);
    }

    @Test
    public void aFeedWithoutItemsIsAnError() throws Exception {
        // Either exception type passes, since the caller reports both the same way.
        try {
            parse("<rss><channel><title>Empty</title></channel></rss>");
            fail("no items should be an error");
        } catch (IOException | XmlPullParserException expected) {
            // parseRssFeed shows "Url or Parsing Problem" for either
        }
    }

    @Test
    public void theCountryListReadsEachCountryWithItsIdAndName() {
        // The whitespace text between elements checks that it is skipped, and CountryId "7" is
        // read as the int 7.
        Vector countries = new LoginForm(EngineMidlet.midlet).processCountryList(
                "<Countries>\n  <Country>\n    <CountryId>7</CountryId>\n    <Name>Chile</Name>\n  </Country>\n  <Country><CountryId>9</CountryId><Name>Peru</Name></Country>\n</Countries>".getBytes());
        assertEquals(2, countries.size());
        assertEquals(7, ((File) countries.elementAt(0)).getCountryId());
        assertEquals("Chile", ((File) countries.elementAt(0)).getCountryName());
        assertEquals("Peru", ((File) countries.elementAt(1)).getCountryName());
    }

    @Test
    public void aBrokenDocumentEndsTheListsWithWhatWasRead() {
        Vector countries = new LoginForm(EngineMidlet.midlet).processCountryList(
                "<Countries><Country><CountryId>7</CountryId><Name>Chile</Name></Country><Country><CountryId>8</Name>".getBytes());
        assertEquals(1, countries.size());
        assertEquals(1, new ProcessSplashList().processSplashList(
                "<list><ticker><title>Hi</title><splash>s.png</splash><banner>b.png</banner></ticker></list>".getBytes()).size());
        // The $...# text is not XML, so the splash parser yields an empty list rather than
        // failing.
        assertEquals(0, new ProcessSplashList().processSplashList("$a#$b#$c#$d#".getBytes()).size());
    }
}
