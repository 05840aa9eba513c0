package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The sound setting, kept in a record store so that it lasts between runs; on at first.
 */
public final class Settings {

    private static final String STORE = "Settings";

    public static boolean isSoundOn() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            try {
                return store.getNumRecords() == 0 || store.getRecord(1)[0] != 0;
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return true;
        }
    }

    public static void toggleSound() {
        byte[] record = {(byte) (isSoundOn() ? 0 : 1)};
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            try {
                if (store.getNumRecords() == 0) {
                    store.addRecord(record, 0, 1);
                } else {
                    store.setRecord(1, record, 0, 1);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
