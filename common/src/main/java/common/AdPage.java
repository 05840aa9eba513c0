package common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen ad page behind 001's AdOverlay and 002's QuizScreen: the ad (or a placeholder)
 * and the back button. Fire or a tap on the ad opens it; -7 or the back button closes the page.
 */
public abstract class AdPage {

    /**
     * Stays null until loadImages runs.
     */
    private Image placeholder;

    /** The loaded ad, or null. */
    protected abstract Image loadedAd();

    protected abstract Image backButton();

    /** Opens the ad, or the app's site. */
    protected abstract void openAd();

    /** Returns to the texts. */
    protected abstract void close();

    public void loadImages() {
        try {
            // Half the screen high. loadImages has to run after the size is published in Common,
            // and again after it changes.
            placeholder = Common.Resizer(Image.createImage("/images/loading/logo.png"), Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT / 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Image ad() {
        // Decided on every call, so an ad that arrives later replaces the placeholder without a
        // reload.
        return loadedAd() != null ? loadedAd() : placeholder;
    }

    public void paint(Graphics g) {
        g.drawImage(ad(), Common.SCREEN_WIDTH / 2, Common.SCREEN_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(backButton(), Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT - backButton().getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    public void handleKey(int keyCode) {
        if (keyCode == -5) {
            openAd();
        } else if (keyCode == -7) {
            close();
        }
    }

    public void handlePointer(int x, int y) {
        // The back corner is tested first, so a tap where the ad overlaps it closes the page.
        if (x > Common.SCREEN_WIDTH - backButton().getWidth() && y > Common.SCREEN_HEIGHT - backButton().getHeight()) {
            close();
        } else if (Math.abs(x - Common.SCREEN_WIDTH / 2) < ad().getWidth() / 2 && Math.abs(y - Common.SCREEN_HEIGHT / 2) < ad().getHeight() / 2) {
            openAd();
        }
    }
}
