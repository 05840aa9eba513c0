/*
 * Each store keeps one record, byte i holding setting i, nonzero for on. Reads count indexes past
 * the record's end as on. A single-setting write rebuilds the whole array and passes it to the
 * bulk write, which replaces the record. A failed write is only printed.
 */
package common;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * On/off settings kept in a record store, one byte a setting, so that they last between runs; a
 * setting never saved is on.
 */
public final class Flags {

    public static boolean get(String store, int index) {
        byte[] flags = read(store);
        // No record, or a failed read, gives an empty array, so every index is on.
        return index >= flags.length || flags[index] != 0;
    }

    public static void set(String store, int index, boolean on) {
        byte[] old = read(store);
        // Grows to index + 1. For example, setting 3 off over {0} gives {off, on, on, off}: the
        // gap is filled as on, as get would read it.
        boolean[] flags = new boolean[Math.max(old.length, index + 1)];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = i >= old.length || old[i] != 0;
        }
        flags[index] = on;
        set(store, flags);
    }

    /** Writes every setting of the store at once, in index order. */
    public static void set(String store, boolean[] on) {
        byte[] flags = new byte[on.length];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = (byte) (on[i] ? 1 : 0);
        }
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            try {
                if (records.getNumRecords() == 0) {
                    records.addRecord(flags, 0, flags.length);
                } else {
                    // RMS record IDs start at 1, so this overwrites the record that the first
                    // write added.
                    records.setRecord(1, flags, 0, flags.length);
                }
            } finally {
                records.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    private static byte[] read(String store) {
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            try {
                return records.getNumRecords() == 0 ? new byte[0] : records.getRecord(1);
            } finally {
                records.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            return new byte[0];
        }
    }
}
