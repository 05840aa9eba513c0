package com.belvelio;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdInitializer;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.SoundPlayer;

/**
 * Entry point; owns the menu and the tips viewer and receives ad callbacks. One timer repaints the
 * screen on show.
 */
public class Midlet extends MIDlet implements AdListener {

    private Timer timer;
    /**
     * Built in the field initializer, before the constructor body, so refreshSettings below can
     * already run on it.
     */
    private MainMenuCanvas menuCanvas = new MainMenuCanvas(this);
    private GameScreen gameScreen;
    public static int AppTimerSpeed = 200;

    /** The ad banner used to display ads. */
    public AdLoader vservAdBanner;
    public static Image adImgV;
    public SoundPlayer objsound = new SoundPlayer(this);

    public Midlet() {
        // the viewer sizes its SMS icon from the band height that the menu sets
        menuCanvas.refreshSettings();
        gameScreen = new GameScreen(this);
        timer = new Timer();
        // AppTimerSpeed is read once here; changing it later leaves the rate alone. Only the
        // screen being shown is repainted, every 200 ms by default, first after 10 ms.
        timer.schedule(new TimerTask() {
            public void run() {
                if (menuCanvas.isShown()) {
                    menuCanvas.repaintNow();
                } else if (gameScreen.isShown()) {
                    gameScreen.repaint();
                }
            }
        }, 10, AppTimerSpeed);
    }

    public void startApp() {
        // A resume after pauseApp keeps the current screen and the ad loader.
        if (vservAdBanner != null) {
            return;
        }
        Hashtable hashtable = new Hashtable();
        hashtable.put("appId", "YOUR_APP_ID");
        new AdInitializer(this, hashtable);
        vservAdBanner = new AdLoader(this);
        vservAdBanner.start();
        showMenu();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Cancelled before notifyDestroyed so that no further repaint is scheduled.
        timer.cancel();
        notifyDestroyed();
    }

    public void showMenu() {
        // Runs on every return to the menu, not only at construction.
        menuCanvas.refreshSettings();
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void startGame() {
        gameScreen.start();
        Display.getDisplay(this).setCurrent(gameScreen);
    }

    /** Image ads go to adImgV, which the menu draws in its banners. */
    public void vservAdReceived(Object adObject) {
        // Any other ad type leaves adImgV as it was, so an earlier image stays on show.
        if (((AdLoader) adObject).getAdType().equals("image")) {
            adImgV = (Image) ((AdLoader) adObject).getContent();
        }
    }

    /**
     * A failed ad leaves adImgV and the banners unchanged.
     */
    public void vservAdFailed(Object adObject) {
    }
}
