/*
 * Keeps four user settings in static fields and persists them as one record in the "SettingRSS"
 * record store. The class initializer sets defaults and then calls readRecord, so the getters
 * return stored values from first use. Each setter updates its field and rewrites the whole record
 * at once. readRecord and writeRecord open the store, creating it if absent, print and swallow any
 * exception, and close the store when it was opened.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class SettingsRMS 
{
	
		private static final String SETTINGS_RECORD_STORE_NAME = "SettingRSS";
		private static int selectedFontSize;
		private static int selectedColor;
		private static String onoffstring;
		private static int tickerOnOff;
		//To on off ticker 0- False--> Ticker Off 1-True--> Ticker On
		static
		{
			// The defaults hold until readRecord replaces them with the stored values.
			selectedFontSize = 0;
			selectedColor = 0;
			onoffstring = "On";
			tickerOnOff = 1;
			readRecord();
		} 
		
		public static void setTickerOnOff(int onOff)
		{
			tickerOnOff = onOff;
			writeRecord();
		}

		public static void setFontSize(int fontSize)
		{
			selectedFontSize = fontSize;
			writeRecord();
		}

		public static void setFontColor(int fontColor)
		{
			selectedColor = fontColor;
			writeRecord();
		}

		public static void setString(String onoff)
		{
			onoffstring = onoff;
			writeRecord();
		}

		/**
		 * The record layout is tickerOnOff, font size and colour as ints, then the on/off string
		 * in modified UTF-8; readRecord depends on this order.
		 */
		public static final void writeRecord()
		{
			RecordStore rs = null;
			try
			{
			rs = RecordStore.openRecordStore(
					  SETTINGS_RECORD_STORE_NAME, true);
			ByteArrayOutputStream strmBytes = new ByteArrayOutputStream();
			DataOutputStream strmDataType = new DataOutputStream(strmBytes);
			strmDataType.writeInt(tickerOnOff);
			strmDataType.writeInt(selectedFontSize);
			strmDataType.writeInt(selectedColor);
			strmDataType.writeUTF(onoffstring);
			strmDataType.flush();
			byte[] record = strmBytes.toByteArray();
			// An empty store gets its first record, which RMS numbers 1; later writes overwrite
			// record 1, so the store keeps a single record.
			if (rs.getNumRecords() == 0)
			{
			rs.addRecord(record, 0, record.length);
			} else
			{
			rs.setRecord(1, record, 0, record.length);
			};
			strmBytes.reset(); strmBytes.close(); strmDataType.close();
			} catch (Exception e){e.printStackTrace();}
			finally
			{
			if (rs != null) { try { rs.closeRecordStore(); } catch (RecordStoreException e) {;} }
			}
		};

		public static int getTickerOnOff()
		{
			return tickerOnOff;
		}

		public static int getSelectedFontSize()
		{
			return selectedFontSize;
		}

		public static int getSelectedColor()
		{
			return selectedColor;
		}

		public static String getStringonoff()
		{
			return onoffstring;
		}

		public static final void readRecord()
		{
			RecordStore rs = null;
			try
			{
			rs = RecordStore.openRecordStore(SETTINGS_RECORD_STORE_NAME, true);
			// Only a store with exactly one record is read; otherwise the current field values are
			// kept.
			if (rs.getNumRecords() == 1)
			{
			// The record is copied into a fixed 50-byte buffer; the default layout takes 16 bytes
			// (three 4-byte ints, a 2-byte length and "On").
			byte[] recData = new byte[50];
			ByteArrayInputStream strmBytes = new ByteArrayInputStream(recData);
			DataInputStream strmDataType = new DataInputStream(strmBytes);
			rs.getRecord(1, recData, 0);
			tickerOnOff = strmDataType.readInt();
			selectedFontSize = strmDataType.readInt();
			selectedColor = strmDataType.readInt();
			onoffstring = strmDataType.readUTF();
			strmBytes.reset(); strmBytes.close(); strmDataType.close();
			}
			} catch (Exception e) {e.printStackTrace();}
			finally
			{
			if (rs != null) { try { rs.closeRecordStore(); } catch (RecordStoreException e) {;} }
			}
			}

	
}
