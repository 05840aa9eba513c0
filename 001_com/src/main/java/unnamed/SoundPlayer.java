package unnamed;

import com.belvelio.Midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.control.ToneControl;

/**
 * Key clicks while the sound setting is on, and vibration.
 */
public final class SoundPlayer {

    private Midlet midlet;

    public SoundPlayer(Midlet midlet) {
        this.midlet = midlet;
    }

    /** A short tone, sound semitones above middle C; a device without sound stays silent. */
    public void playSound(int sound) {
        // The setting is read from the store on every click.
        if (Settings.isSoundOn()) {
            try {
                // The tone lasts 50 ms at volume 60.
                Manager.playTone(ToneControl.C4 + sound, 50, 60);
            } catch (Exception e) {
                System.out.println("NO SOUND");
            }
        }
    }

    public void vibrate(int millis) {
        // Vibration ignores the sound setting.
        Display.getDisplay(midlet).vibrate(millis);
    }
}
