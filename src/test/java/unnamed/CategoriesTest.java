/*
 * Tests the reader's category list with key presses, checking the names shown in v_category and
 * the category store Rssc. The stored records shown read name*id*id, with the record number in
 * both places, for example "Sports*2*2" for record 2. The left soft key opens the options Open,
 * AddNew, Edit, Delete and Setting, so one DOWN reaches AddNew, two reach Edit and three reach
 * Delete. The duplicate check ignores case, and a '*' or '|' in a name is refused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Phone.*;

import java.util.Arrays;

import keyHandleInput.TextField;

import org.junit.Test;

/** Jobs 8 to 11: the category list, and adding, editing and deleting a category. */
public class CategoriesTest {

    private static final String DUPLICATE = "This category already exist .So please Enter new name of Category !";

    private static final String SPECIAL = "Please Don,t use Special Sysmbol '*' and '|'";

    /** The reader on its category list, the highlight on the first category. */
    private static MainCanvas categories() throws Exception {
        MainCanvas reader = openReader();
        // DOWN leaves the ad banner, SELECT opens Categories, and DOWN highlights the first
        // category, News.
        press(DOWN, SELECT, DOWN);
        assertEquals(MainCanvas.STATUS_CATEGORYMENU, reader.STATUS);
        return reader;
    }

    /**
     * The add and edit views both hold their name field at index 0.
     */
    private static TextField field(keyHandleInput.View view) {
        return (TextField) view.getItem(0);
    }

    @Test
    public void listsTheSeededCategoriesAndOpensOne() throws Exception {
        MainCanvas reader = categories();
        assertEquals(Arrays.asList("News", "Sports", "Technology", "Business"), reader.v_category);
        assertEquals("Sports*2*2", reader.Rssc.getitemString(2));

        // The highlight moves to Sports, so Open then shows the Sports bookmarks.
        press(DOWN, LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_OPTION, reader.STATUS);
        assertEquals(Arrays.asList("Open", "AddNew", "Edit", "Delete", "Setting"), Arrays.asList(reader.arrLeft_Commands));
        press(SELECT);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
        assertEquals(Arrays.asList("Sports Results"), reader.v_itemname);
    }

    @Test
    public void addsATypedName() throws Exception {
        MainCanvas reader = categories();
        press(LEFT_SOFT, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_ADDNEWCATEGORY, reader.STATUS);

        type("Rainx");
        // CLEAR drops the last typed character, so "Rainx" becomes "Rain" and the next text makes
        // "Rainy days".
        press(CLEAR);
        type("y days");
        assertEquals("Rainy days", field(reader.addNewCat).getText());
        press(LEFT_SOFT);

        assertEquals(MainCanvas.STATUS_CATEGORYMENU, reader.STATUS);
        assertEquals(Arrays.asList("News", "Sports", "Technology", "Business", "Rainy days"), reader.v_category);
        // The store held four records, so the new name becomes record 5.
        assertEquals("Rainy days*5*5", reader.Rssc.getitemString(5));
    }

    @Test
    public void aNameWithAHashSignIsListedAndOpens() throws Exception {
        MainCanvas reader = categories();
        press(LEFT_SOFT, DOWN, SELECT);
        type("C# news");
        press(LEFT_SOFT);
        assertEquals(Arrays.asList("News", "Sports", "Technology", "Business", "C# news"), reader.v_category);
        // The new category sits at index 4, four DOWNs below News.
        press(DOWN, DOWN, DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_BOOKMARSCREEN, reader.STATUS);
    }

    @Test
    public void refusesAnEmptyADuplicateOrASpecialName() throws Exception {
        MainCanvas reader = categories();
        press(LEFT_SOFT, DOWN, SELECT);
        // "tEcHnOlOgY" differs from Technology only in case and still counts as a duplicate.
        String[] names = {"", "tEcHnOlOgY", "Rain*", "Rain|Snow"};
        String[] alerts = {"Please Enter Category Name!", DUPLICATE, SPECIAL, SPECIAL};
        for (int i = 0; i < names.length; i++) {
            field(reader.addNewCat).setText(names[i]);
            press(LEFT_SOFT);
            assertEquals(names[i], alerts[i], alert());
            dismiss("OK");
        }
        assertEquals(MainCanvas.STATUS_ADDNEWCATEGORY, reader.STATUS);
        // None of the refused names reached the store.
        assertEquals(4, reader.Rssc.getTotalRecords());
    }

    @Test
    public void editsANameInItsOwnRecord() throws Exception {
        MainCanvas reader = categories();
        // DOWN highlights Sports, and two DOWNs in the options reach Edit.
        press(DOWN, LEFT_SOFT, DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_EDITCATEGORY, reader.STATUS);
        assertEquals("Sports", field(reader.EditCat).getText());

        // "news" matches another category in a different case and is refused, although the record
        // being edited is Sports.
        field(reader.EditCat).setText("news");
        press(LEFT_SOFT);
        assertEquals(DUPLICATE, alert());
        dismiss("OK");
        field(reader.EditCat).setText("Sport|s");
        press(LEFT_SOFT);
        assertEquals(SPECIAL, alert());
        dismiss("OK");

        field(reader.EditCat).setText("SPORTS"); // a change of case alone is accepted
        press(LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_CATEGORYMENU, reader.STATUS);
        assertEquals("SPORTS*2*2", reader.Rssc.getitemString(2));
        assertEquals(Arrays.asList("News", "SPORTS", "Technology", "Business"), reader.v_category);
    }

    @Test
    public void deletesACategoryWithItsBookmarks() throws Exception {
        MainCanvas reader = categories();
        // Three DOWNs move the highlight from News to Business, then three DOWNs in the options
        // reach Delete.
        press(DOWN, DOWN, DOWN, LEFT_SOFT, DOWN, DOWN, DOWN, SELECT);

        assertEquals(Arrays.asList("News", "Sports", "Technology"), reader.v_category);
        assertEquals(-1, reader.Rssc.getCat_id(4));
        // Bookmark record 4 stays in the store but under category 0; Getitems(4) now returns
        // nothing, while Getitems(3) still returns one entry.
        assertEquals(0, reader.Rssb.getCat_id(4)); // its bookmark, now in no category
        assertTrue(reader.Rssb.Getitems(4).isEmpty());
        assertEquals(1, reader.Rssb.Getitems(3).size());
    }

    @Test
    public void anEmptyListShowsNoCategoryAndAddNew() throws Exception {
        MainCanvas reader = categories();
        // Each round deletes the highlighted category and the trailing DOWN highlights the next
        // one, so four rounds empty the list of four.
        for (int i = 0; i < 4; i++) {
            press(LEFT_SOFT, DOWN, DOWN, DOWN, SELECT, DOWN);
        }
        assertTrue(reader.v_category.isEmpty());
        assertTrue(!reader.ForCatOptions);
        // With no categories left, the left soft key goes straight to adding one.
        press(LEFT_SOFT);
        assertEquals(MainCanvas.STATUS_ADDNEWCATEGORY, reader.STATUS);
        type("Weather");
        press(LEFT_SOFT);
        assertEquals(Arrays.asList("Weather"), reader.v_category);
    }
}
