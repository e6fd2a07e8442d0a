/*
 * Tests the bookmark screen of the first category by driving the reader with keys and reading back
 * its lists and the bookmark store Rssb. Each stored record shown has the form
 * name*category|number*link, with the number after '|' matching the record index, as "World
 * News*1|1*" does for record 1. Adding, editing and deleting are reached from the left soft key's
 * options with one, two or three DOWNs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.Phone.*;

import java.util.Arrays;

import keyHandleInput.TextField;

import org.junit.Test;

/** Jobs 12 and 13: the bookmarks of a category, and adding, editing and deleting one. */
public class BookmarksTest {

    private static final String WORLD = "http://www.newsreader.example/feeds/world.xml";

    /** The reader on the bookmarks of News, the highlight on the first bookmark. */
    private static MainCanvas bookmarks() throws Exception {
        // From the main menu, DOWN leaves the ad banner, SELECT opens the categories, DOWN
        // highlights News, SELECT opens its bookmarks, and DOWN highlights the first bookmark.
        MainCanvas reader = openReader();
        press(DOWN, SELECT, DOWN, SELECT, DOWN);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
        return reader;
    }

    private static TextField field(keyHandleInput.View view, int index) {
        return (TextField) view.getItem(index);
    }

    @Test
    public void listsTheBookmarksOfTheCategory() throws Exception {
        MainCanvas reader = bookmarks();
        assertEquals(Arrays.asList("World News"), reader.v_itemname);
        assertEquals(Arrays.asList(WORLD), reader.v_itemlink);
        // News holds one bookmark, stored as record 1.
        assertEquals("World News*1|1*" + WORLD, reader.Rssb.getitemString(1));
        press(LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_ITEM_OPTION, reader.STATUS);
        press(RIGHT_SOFT);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
    }

    @Test
    public void addsANameAndLinkToTheCategory() throws Exception {
        MainCanvas reader = bookmarks();
        press(LEFT_SOFT, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_ADDNEWITEM, reader.STATUS);
        // The link field opens with a default prefix, which the test clears before it types its
        // own link.
        assertEquals("http://timesofindia.indiatimes.com/rssfeeds/", field(reader.addNewItem, 1).getText());

        // The name field has the focus first, so this text goes there, and DOWN then moves the
        // focus to the link field.
        type("Tech");
        press(DOWN);
        field(reader.addNewItem, 1).setText("");
        type("http://www.newsreader.example/feeds/tech.xml");
        press(LEFT_SOFT);

        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
        assertEquals(Arrays.asList("World News", "Tech"), reader.v_itemname);
        // The store held four records, so the new bookmark becomes record 5, in category 1.
        assertEquals("Tech*1|5*http://www.newsreader.example/feeds/tech.xml", reader.Rssb.getitemString(5));
    }

    @Test
    public void refusesAnEmptyFieldADuplicateNameOrASpecialCharacter() throws Exception {
        MainCanvas reader = bookmarks();
        press(LEFT_SOFT, DOWN, SELECT);
        // Each pair is a name and a link. "WORLD news" repeats the existing name in another case
        // and is refused as a duplicate. A '*' or '|' in either field is refused, and these are
        // the characters the stored records use between fields.
        String[][] refused = {{"", WORLD}, {"Mine", ""}, {"WORLD news", WORLD}, {"Mine", WORLD + "?a=*"}, {"Mi|ne", WORLD}};
        String[] alerts = {"Please Enter item Name and link Name!", "Please Enter item Name and link Name!",
                "This item already exist .So please Enter new name of Item !",
                "Please Don,t use Special Sysmbol '*' and '|'", "Please Don,t use Special Sysmbol '*' and '|'"};
        for (int i = 0; i < refused.length; i++) {
            field(reader.addNewItem, 0).setText(refused[i][0]);
            field(reader.addNewItem, 1).setText(refused[i][1]);
            press(LEFT_SOFT);
            assertEquals(alerts[i], alert());
            dismiss("OK");
        }
        // None of the refused entries reached the store, which still holds its four records.
        assertEquals(4, reader.Rssb.getTotalRecords());
    }

    @Test
    public void editsTheNameAndLinkInItsOwnRecord() throws Exception {
        MainCanvas reader = bookmarks();
        press(LEFT_SOFT, DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_EDITITEM, reader.STATUS);
        assertEquals("World News", field(reader.EditNewItem, 0).getText());
        assertEquals(WORLD, field(reader.EditNewItem, 1).getText());

        field(reader.EditNewItem, 0).setText("Headlines");
        press(DOWN);
        // Typed text goes at the end of the existing link, giving WORLD followed by "?x".
        type("?x");
        press(LEFT_SOFT);

        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
        assertEquals("Headlines*1|1*" + WORLD + "?x", reader.Rssb.getitemString(1));
        assertEquals(Arrays.asList("Headlines"), reader.v_itemname);
    }

    @Test
    public void deletingTheLastBookmarkShowsNoItemsAndAddNew() throws Exception {
        MainCanvas reader = bookmarks();
        press(LEFT_SOFT, DOWN, DOWN, DOWN, SELECT);
        assertEquals(0, reader.v_itemname.size());
        // After the delete, record 1 carries category 0 instead of News.
        assertEquals(0, reader.Rssb.getCat_id(1));
        assertFalse(reader.forOptions);
        press(DOWN, LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_ADDNEWITEM, reader.STATUS);
    }
}
