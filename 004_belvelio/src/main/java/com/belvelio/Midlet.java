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

/**
 * Entry point; owns the one canvas and receives ad callbacks. One timer repaints the canvas.
 */
public class Midlet extends MIDlet implements AdListener {

    private Timer timer;
    /**
     * Built before the timer exists; it reads the screen size in its constructor.
     */
    private MainCanvas mainCanvas = new MainCanvas(this);
    public static int AppTimerSpeed = 200;

    /** The ad banner used to display ads. */
    public AdLoader vservAdBanner;
    public static Image adImgV;

    public Midlet() {
        timer = new Timer();
        // Every tick repaints, shown or not, and each paint of the messages page scrolls 3 px. At
        // 200 ms that is 15 px a second.
        timer.schedule(new TimerTask() {
            public void run() {
                mainCanvas.repaint();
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
        // Only the first start shows the canvas; a resume keeps whatever is current, such as the
        // SMS form.
        Display.getDisplay(this).setCurrent(mainCanvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        timer.cancel();
        notifyDestroyed();
    }

    /** Image ads go to adImgV, which the canvas draws in its bars. */
    public void vservAdReceived(Object adObject) {
        // Any other ad type keeps the last image.
        if (((AdLoader) adObject).getAdType().equals("image")) {
            adImgV = (Image) ((AdLoader) adObject).getContent();
        }
    }

    public void vservAdFailed(Object adObject) {
    }
}
