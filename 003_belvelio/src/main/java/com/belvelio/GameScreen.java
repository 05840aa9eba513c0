/*
 * Shows one tip at a time and scrolls it up from the SMS icon to the top band, 3 px on each paint,
 * restarting once the last row has passed. Key steps and swipes go through stepTip, which wraps
 * the index and restarts the scroll. Fire opens the SMS form and -7 returns to the menu. Band
 * height and images come from MainMenuCanvas statics, and a size stored by sizeChanged is applied
 * on the next paint.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.SmsComposer;

/**
 * Tips viewer. The current tip scrolls up between the top band and the SMS icon; right and left
 * (keys or swipes) step the tips, fire or the SMS icon opens the SMS form with the tip, and -7 or
 * the back button returns to the menu.
 */
public final class GameScreen extends Canvas {

    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;
    private Midlet midlet;
    private SmsComposer smsComposer;
    private Image smsIcon;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int tipIndex;
    private int scrollOffset;
    /**
     * x of the last press; pointerReleased compares the release against it to pick a direction.
     */
    private int pointerDownX;

    GameScreen(Midlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
        smsComposer = new SmsComposer(midlet, this);
        // The icon is a square of the band height as it stands when this runs.
        loadImages();
    }

    protected void sizeChanged(int w, int h) {
        // Only stores the size; paint reloads the icon when it sees the change.
        Common.SCREEN_WIDTH = w;
        Common.SCREEN_HEIGHT = h;
    }

    private void loadImages() {
        try {
            smsIcon = Common.Resizer(Image.createImage("/images/game/sms.png"), MainMenuCanvas.bannerHeight, MainMenuCanvas.bannerHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The tip starts again from the bottom. */
    public void start() {
        scrollOffset = 0;
    }

    protected void paint(Graphics g) {
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            loadImages();
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // The image is anchored by its bottom edge at the band height, so a taller image is cut
        // off at the top.
        g.drawImage(Midlet.adImgV != null ? Midlet.adImgV : MainMenuCanvas.logoImage, 0, MainMenuCanvas.bannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        int iconTop = screenHeight - smsIcon.getHeight();
        // Rewrapped on every paint to the width less 4 px on each side.
        String[] rows = Common.Text_Row_Conversion(VastuTips.TIPS[tipIndex], font, screenWidth - 8);
        g.setColor(25, 25, 25);
        g.setFont(font);
        // The clip keeps the text between the band and the icon's top; it is reset before the icon
        // and the back button are drawn.
        g.setClip(0, MainMenuCanvas.bannerHeight, screenWidth, iconTop - MainMenuCanvas.bannerHeight);
        for (int i = 0; i < rows.length; i++) {
            // At offset 0 the first row starts at the icon's top, just below the visible area.
            g.drawString(rows[i], 4, iconTop + i * font.getHeight() - scrollOffset, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, screenWidth, screenHeight);
        // 3 px a paint; once the last row has passed the top band the tip starts again.
        scrollOffset += 3;
        // Example: 10 rows of 15 px, iconTop 270 and a 50 px band give 420 - offset < 50, first
        // true at offset 372.
        if (iconTop + rows.length * font.getHeight() - scrollOffset < MainMenuCanvas.bannerHeight) {
            scrollOffset = 0;
        }
        g.drawImage(smsIcon, screenWidth / 2, screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawImage(MainMenuCanvas.backButtonImage, screenWidth, screenHeight - MainMenuCanvas.backButtonImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    protected void keyPressed(int keyCode) {
        // Every key plays a click first.
        midlet.objsound.playSound(1);
        if (keyCode == -4) {
            stepTip(1);
        } else if (keyCode == -3) {
            stepTip(-1);
        } else if (keyCode == -5) {
            midlet.objsound.vibrate(20);
            smsComposer.showSmsForm(VastuTips.TIPS[tipIndex]);
        } else if (keyCode == -7) {
            midlet.showMenu();
        }
    }

    private void stepTip(int step) {
        // Adding the length keeps the sum non-negative: from tip 0, a step of -1 gives (0 - 1 + n)
        // % n = n - 1.
        tipIndex = (tipIndex + step + VastuTips.TIPS.length) % VastuTips.TIPS.length;
        scrollOffset = 0;
    }

    protected void pointerPressed(int x, int y) {
        pointerDownX = x;
        // The back-button corner is tested first, so it wins where it overlaps the SMS icon;
        // presses elsewhere only record x.
        if (x > screenWidth - MainMenuCanvas.backButtonImage.getWidth() && y > screenHeight - MainMenuCanvas.backButtonImage.getHeight()) {
            keyPressed(-7);
        } else if (y > screenHeight - smsIcon.getHeight() && Math.abs(x - screenWidth / 2) < smsIcon.getWidth() / 2) {
            keyPressed(-5);
        }
    }

    /** Moving left shows the next tip, moving right the previous one. */
    protected void pointerReleased(int x, int y) {
        // Any horizontal move steps, however small; a release at the same x leaves the tip.
        if (pointerDownX > x) {
            stepTip(1);
        } else if (pointerDownX < x) {
            stepTip(-1);
        }
    }
}
