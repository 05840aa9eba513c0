package unnamed;

import common.Flags;

/**
 * The sound setting, kept in a record store so that it lasts between runs; on at first.
 */
public final class Settings {

    private static final String STORE = "Settings";

    public static boolean isSoundOn() {
        return Flags.get(STORE, 0);
    }

    public static void toggleSound() {
        // Reads the store and writes the flipped value straight back, so each toggle is kept at
        // once.
        Flags.set(STORE, 0, !isSoundOn());
    }
}
