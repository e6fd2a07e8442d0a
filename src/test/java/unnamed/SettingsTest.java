/*
 * Drives the settings screen through key presses, then checks the AppConstants values, the first
 * record of "SettingRSS", and the main menu after a repaint.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static support.Phone.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 17: each setting is saved in RMS and shows on the reader's screens. */
public class SettingsTest {

    @Test
    public void tickerFontSizeAndColourAreSavedAndShown() throws Exception {
        MainCanvas reader = openReader();
        // The third main menu entry opens the settings screen.
        press(DOWN, DOWN, SELECT);
        assertEquals(MainCanvas.STATUS_SETTING, reader.STATUS);

        press(DOWN, SELECT);                       // Ticker: On to Off
        assertEquals(0, AppConstants.TickerVal);
        press(DOWN, SELECT, RIGHT, SELECT);        // Font Size: Large
        assertEquals(GenericConst.LARGE_NORMAL, AppConstants.selectedFont);
        // Two RIGHT presses move to colour index 2, which gives 0xf80.
        press(DOWN, SELECT, RIGHT, RIGHT, SELECT); // Font Color: the third swatch
        assertEquals(0xf80, AppConstants.selected_TextColor);

        RecordStore store = RecordStore.openRecordStore("SettingRSS", false);
        // Record id 1 is the first record added to the store.
        DataInputStream record = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        // The fields read back as ticker 0, font index 1, colour index 2, then "Off".
        assertEquals(0, record.readInt());
        assertEquals(1, record.readInt());
        assertEquals(2, record.readInt());
        assertEquals("Off", record.readUTF());
        store.closeRecordStore();

        press(RIGHT_SOFT);
        assertEquals(MainCanvas.STATUS_MAINMENU, reader.STATUS);
        // 0xb66d6d is the ticker band colour, so a different pixel at (2,40) means no band is
        // drawn.
        assertNotEquals(0xb66d6d, pixel(paint(reader), 2, 40)); // no ticker band
    }
}
