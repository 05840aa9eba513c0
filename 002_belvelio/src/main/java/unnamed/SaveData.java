package unnamed;

import common.Flags;

/**
 * The sound and vibrate settings, read from a record store once and written back by save(), so
 * that they last between runs; both on at first.
 */
public final class SaveData {

    private static final String STORE = "SaveData";
    /**
     * Read once, when the class loads; store changes made elsewhere after that are not seen.
     */
    private static boolean sound = Flags.get(STORE, 0);
    private static boolean vibrate = Flags.get(STORE, 1);

    public static boolean isSoundEnabled() {
        return sound;
    }

    public static boolean isVibrateEnabled() {
        return vibrate;
    }

    public static void toggleSound() {
        sound = !sound;
        save();
    }

    public static void toggleVibrate() {
        vibrate = !vibrate;
        save();
    }

    public static void save() {
        // Both flags are written together, sound at 0 and vibrate at 1, matching the reads above.
        Flags.set(STORE, new boolean[] {sound, vibrate});
    }
}
