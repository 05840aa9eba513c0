package unnamed;

import com.belvelio.Midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.control.ToneControl;

/**
 * Key clicks and vibration, each while its setting is on.
 */
public final class SoundPlayer {

    private Midlet midlet;

    public SoundPlayer(Midlet midlet) {
        this.midlet = midlet;
    }

    /** A short tone, sound semitones above middle C; a device without sound stays silent. */
    public void playSound(int sound) {
        // Uses the cached setting, so a click costs no store read.
        if (SaveData.isSoundEnabled()) {
            try {
                Manager.playTone(ToneControl.C4 + sound, 50, 60);
            } catch (Exception e) {
                System.out.println("NO SOUND");
            }
        }
    }

    public void vibrate(int millis) {
        // With vibration off, the display call is skipped entirely.
        if (SaveData.isVibrateEnabled()) {
            Display.getDisplay(midlet).vibrate(millis);
        }
    }
}
