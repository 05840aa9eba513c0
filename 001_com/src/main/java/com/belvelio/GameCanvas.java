/*
 * Splash canvas shown first: each paint clears to white, then shows a "Developed By" caption, logo
 * and site text for the first half of the display period and the full-screen splash image for the
 * second half. Time is counted in paint calls, one tick each, and once the count reaches the full
 * period every paint hands over to the menu.
 */
package com.belvelio;

import common.Common;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas {
    private Midlet midlet;

    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;
    private Image splashImage;
    private Image logoImage;
    private int displaySeconds = 8;
    private int elapsedTicks = 0;
    private String siteUrl = "www.jokeapp.example";

    /**
     * The constructor calls this after switching to full screen so the images are scaled to that
     * size; a failed load only prints a message and leaves the images as they were.
     */
    protected final void sizeChanged(int w, int h) {
        screenWidth = Common.SCREEN_WIDTH = getWidth();
        screenHeight = Common.SCREEN_HEIGHT = getHeight();
        try {
            splashImage = Image.createImage("/images/loading/splash_page.png");
            splashImage = Common.Resizer(splashImage, screenWidth, screenHeight);

            logoImage = Image.createImage("/images/loading/logo.png");
            logoImage = Common.Resizer(logoImage, screenWidth - screenWidth / 4, 50);
        } catch (Exception e) {
            System.out.println("SPLASH SCREEN RESOURCE ERROR");
        }
    }

    public GameCanvas(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        sizeChanged(getWidth(), getHeight());
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // With AppTimerSpeed 200 the period is 1000 / 200 × 8 = 40 ticks: ticks 0 to 19 show the
        // logo page and later ticks the splash.
        if (elapsedTicks < ((1000 / Midlet.AppTimerSpeed) * displaySeconds) / 2) {
            g.setColor(25, 25, 25);
            g.drawString("Developed By", screenWidth / 2, (screenHeight / 2) - logoImage.getHeight(), Graphics.HCENTER | Graphics.TOP);
            g.drawImage(logoImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawString(siteUrl, screenWidth / 2, (screenHeight / 2) + logoImage.getHeight(), Graphics.HCENTER | Graphics.TOP);

        } else {
            g.drawImage(splashImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (elapsedTicks < (1000 / Midlet.AppTimerSpeed) * displaySeconds) {
            elapsedTicks++;
        } else {
            midlet.showMenu();
        }
    }

}
