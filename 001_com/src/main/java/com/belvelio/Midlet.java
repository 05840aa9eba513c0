package com.belvelio;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdInitializer;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdRefreshTask;
import unnamed.SoundPlayer;

/**
 * Entry point; owns the three screens and receives ad callbacks. One timer drives AdRefreshTask
 * with all three screens.
 */
public class Midlet extends MIDlet implements AdListener {

    /** First advert state */
    public static final int First_AD = 1;

    /** Second advert state */
    public static final int Second_AD = 2;

    /** Current advert state */
    public static int AD_STATE = First_AD;
    private Timer timer;
    private GameCanvas splashScreen = new GameCanvas(this);
    private AdImages menuScreen = new AdImages(this);
    GameScreen gameScreen = new GameScreen(this);
    /**
     * Timer period in milliseconds; GameCanvas derives its splash length from it, so 200 gives 5
     * ticks per second.
     */
    public static int AppTimerSpeed = 200;

    /** Displayable to return to after an ad */
    public Displayable vservDisplayableMidWrapper;

    /** The ad banner used to display ads. */
    public AdLoader vservAdBanner;
    public static Image adImgV;
    public String strAdVser;
    public SoundPlayer objsound = new SoundPlayer(this);
    public static boolean logic = true;

    public static final int LOADING_SCREEN = 0;
    public static final int MENU_SCREEN = 1;
    public static final int JOKE_SCREEN = 2;
    public static int CURRENT_SCREEN = LOADING_SCREEN;

    public Midlet() {
        // Created once per instance, first run after 10 ms, then every AppTimerSpeed ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new AdRefreshTask(this, splashScreen, menuScreen, gameScreen), 10, AppTimerSpeed);
        }
    }

    public void startApp() {
        // A resume after pauseApp keeps the current screen and the ad loader.
        if (vservAdBanner != null) {
            return;
        }
        // Show Loading Screen
        CURRENT_SCREEN = LOADING_SCREEN;
        AD_STATE = First_AD;
        // Display the splash screen
        Display.getDisplay(this).setCurrent(splashScreen);
        String appId = "YOUR_APP_ID";  // app id of the registered app in the Vserv console
        Hashtable hashtable = new Hashtable();
        hashtable.put("appId", appId);
        new AdInitializer(this, hashtable);  // Init Vserv library.
        // Only the first startApp call creates and starts a loader; VadRequest replaces it later.
        vservAdBanner = new AdLoader(this);
        vservAdBanner.start(); // load an ad
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void showMenu() {
        CURRENT_SCREEN = MENU_SCREEN;
        menuScreen.prepareMenu();
        Display.getDisplay(this).setCurrent(menuScreen);
    }

    public void startGame() {
        CURRENT_SCREEN = JOKE_SCREEN;
        gameScreen.startAnimation();
        Display.getDisplay(this).setCurrent(gameScreen);
    }
    // VSERV METHODS

    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(vservDisplayableMidWrapper);
    }

    /** Method to handle when a new ad is fetched successfully. */
    public void vservAdReceived(Object adObject) {
        // Image ads go to the static adImgV, which GameScreen draws in both ad bands; text ads are
        // only stored in strAdVser.
        if (((AdLoader) adObject).getAdType().equals("image")) {
            adImgV = (Image) ((AdLoader) adObject).getContent();
            return;
        }
        if (((AdLoader) adObject).getAdType().equals("text")) {
            strAdVser = (String) ((AdLoader) adObject).getContent();
        }
    }

    // Method to handle when ad fetching fails.
    public void vservAdFailed(Object adObject) {
    }

    public void VadRequest() {
        // Replaces vservAdBanner, so openWebsite and nextJoke act on the newest loader.
        vservAdBanner = new AdLoader(this);
        vservAdBanner.start(); // load an ad
    }
}
