package unnamed;

import common.Flags;

/**
 * The sound and music settings, kept in a record store so that they last between runs; both on
 * at first.
 */
public final class SoundSettings {

    private static final String STORE = "SoundSettings";
    /**
     * These are flag indexes in one store; a renumbering would read values saved under the old
     * index.
     */
    private static final int SOUND = 0, MUSIC = 1;

    public static boolean isSoundOn() {
        return Flags.get(STORE, SOUND);
    }

    public static boolean isMusicOn() {
        return Flags.get(STORE, MUSIC);
    }

    public static void toggleSound() {
        // The value is written back to the store, so it lasts across a restart.
        Flags.set(STORE, SOUND, !isSoundOn());
    }

    public static void toggleMusic() {
        Flags.set(STORE, MUSIC, !isMusicOn());
    }
}
