package utils;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The engine's record store. Record 1 holds the registration ("-1" while unregistered), record 2
 * the time of the first run.
 */
public class EngineDataBase {

	public static EngineDataBase instance;

	private static final String STORE_NAME = "EngineData";

	private static final String UNREGISTERED = "-1";

	private RecordStore store;

	public EngineDataBase() {
		instance = this;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() == 0) {
				setRecord(UNREGISTERED, 1);
				setRecord(String.valueOf(System.currentTimeMillis()), 2);
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the record recordId, or adds it when the store has not reached that id yet.
	 */
	public void setRecord(String value, int recordId) {
		byte[] data = value.getBytes();
		try {
			if (recordId < store.getNextRecordID()) {
				store.setRecord(recordId, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public String getRegistrationNumber() {
		return getRecord(1);
	}

	public String getTime() {
		return getRecord(2);
	}

	private String getRecord(int recordId) {
		try {
			return new String(store.getRecord(recordId));
		} catch (RecordStoreException e) {
			return UNREGISTERED;
		}
	}
}
