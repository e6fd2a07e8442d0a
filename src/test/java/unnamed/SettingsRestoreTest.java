/*
 * Writes a settings record into the "SettingRSS" store, as a previous run would, and checks that
 * SettingsRMS and the reader apply it at start-up. The record holds three ints and then a UTF
 * string, in the same order SettingsTest reads back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static support.Phone.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 17: settings saved by an earlier run are in force when the reader starts again. */
public class SettingsRestoreTest {

    @Test
    public void savedSettingsAreReadWhenTheReaderStarts() throws Exception {
        startBackend();
        launch();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream record = new DataOutputStream(bytes);
        // The fields are ticker 0, font index 1, colour index 1, then the on/off text "Off".
        record.writeInt(0);
        record.writeInt(1);
        record.writeInt(1);
        record.writeUTF("Off");
        // true creates the store if it does not exist yet.
        RecordStore store = RecordStore.openRecordStore("SettingRSS", true);
        store.addRecord(bytes.toByteArray(), 0, bytes.size());
        store.closeRecordStore();
        assertEquals("Off", SettingsRMS.getStringonoff()); // loaded as the class is first used

        MainCanvas reader = continueToReader();

        assertEquals(0, AppConstants.TickerVal);
        assertEquals(GenericConst.LARGE_NORMAL, AppConstants.selectedFont);
        assertEquals(0x224433, AppConstants.selected_TextColor);
        // Font index 1 is the one that maps to LARGE_NORMAL above.
        assertEquals(1, reader.fontIndex);
        assertEquals("Off", SettingsRMS.getStringonoff());
    }
}
