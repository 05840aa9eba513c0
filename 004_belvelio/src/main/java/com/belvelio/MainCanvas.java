/*
 * Draws a menu, an about page and a scrolling message page on one full-screen canvas and routes
 * keys and taps to whichever page state selects. The constructor publishes the screen size to
 * Common, builds the about and SMS helpers, scales the images and fixes the selection range from
 * barEnabled. sizeChanged only updates Common. paint compares its own copy of the size, reloads
 * the images when it differs, then draws the page and both bars. The Midlet's timer calls repaint
 * about every 200 ms, and each paint of the message page advances its scroll.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.SmsComposer;

/**
 * The app's one canvas, between a top and a bottom bar: the menu (Messages, About, Exit), the
 * about page (AboutScreen) and the messages page, whose message scrolls up between the bars.
 */
public final class MainCanvas extends Canvas {

    private Midlet midlet;
    private AboutScreen aboutScreen;
    private SmsComposer smsComposer;
    /**
     * These start from Common's values, and the constructor then overwrites them with getWidth and
     * getHeight.
     */
    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;
    private Image logoImage, smsImage;
    /** Bar height: 35 on screens up to 240 px high, else 50. */
    public static int barHeight = 50;
    /**
     * Static, scaled in loadImages: on a 240x320 screen it comes to 50 by 30 px.
     */
    public static Image backImage;
    /** Index 0 is the top bar, 1 the bottom one; a disabled bar can't be selected or tapped. */
    public static boolean[] barEnabled = {true, true};

    /**
     * Instance ints compared by value. state picks the page that paint and the input handlers
     * serve.
     */
    public int stateMenu = 1, stateAbout = 2, stateMessages = 3;
    public int state = stateMenu;
    /** The step within a page: the menu's, or the message text's on the messages page. */
    public int subStateMenu = 1, subStateText = 2;
    /**
     * The message text is painted only when state is stateMessages and subState is subStateText;
     * activate sets both, and -7 resets both.
     */
    public int subState = subStateMenu;

    /** Selection: 0 the top bar, 1 to 3 the items, 4 the bottom bar. */
    private String[] items = {"Messages", "About", "Exit"};
    /**
     * Each item constant equals its selection value, and item i is drawn from items[i - 1], which
     * is why paint highlights when selection == i + 1.
     */
    private int ITEM_MESSAGES = 1, ITEM_ABOUT = 2, ITEM_EXIT = 3, ITEM_BOTTOM = 4;
    private int selection = ITEM_MESSAGES;
    /**
     * Fixed once in the constructor, so the keys keep this range even if barEnabled changes later,
     * while pointerPressed reads barEnabled on each tap.
     */
    private int firstSelection, lastSelection;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * An index into EidMessages.messages, kept in range by stepMessage.
     */
    private int messageIndex;
    /**
     * Pixels scrolled on the message page, reset whenever the page opens or the message changes.
     */
    private int scrollOffset;
    /**
     * Stored on press so that pointerReleased can tell a horizontal move from a tap.
     */
    private int pointerDownX;

    public MainCanvas(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        Common.SCREEN_WIDTH = screenWidth = getWidth();
        Common.SCREEN_HEIGHT = screenHeight = getHeight();
        aboutScreen = new AboutScreen(this);
        smsComposer = new SmsComposer(midlet, this);
        loadImages();
        // With the top bar disabled, the range starts at the first item, and with the bottom bar
        // disabled it ends at Exit.
        firstSelection = barEnabled[0] ? 0 : ITEM_MESSAGES;
        lastSelection = barEnabled[1] ? ITEM_BOTTOM : ITEM_EXIT;
    }

    /**
     * Only Common is written here, so the next paint sees a differing size and rescales the
     * images.
     */
    protected void sizeChanged(int w, int h) {
        Common.SCREEN_WIDTH = w;
        Common.SCREEN_HEIGHT = h;
    }

    private void loadImages() {
        // Example: a 240 px high screen gives 35, and a 320 px one gives 50.
        barHeight = screenHeight <= 240 ? 35 : 50;
        try {
            // If an image fails to load, the exception skips that field and the ones after it,
            // which keep their earlier values.
            backImage = Common.Resizer(Image.createImage("/images/back.png"), (int) (0.20833333333333337 * screenWidth), (int) (0.09375 * screenHeight));
            // The logo is always 50 px high, so with 35 px bars the top bar shows only its lower
            // 35 px.
            logoImage = Common.Resizer(Image.createImage("/images/loading/logo.png"), screenWidth, 50);
            smsImage = Common.Resizer(Image.createImage("/images/game/sms.png"), barHeight, barHeight);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are spaced two font heights apart. Example: a 320 px screen with a 20 px font gives
     * 160 - 60 = 100, with rows at 100, 140 and 180.
     */
    private int itemTop() {
        return screenHeight / 2 - items.length * font.getHeight();
    }

    protected void paint(Graphics g) {
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            loadImages();
        }
        g.setColor(0, 60, 30);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (state == stateAbout) {
            aboutScreen.paint(g);
        } else if (state == stateMessages && subState == subStateText) {
            paintMessage(g);
        } else if (state == stateMenu) {
            for (int i = 0; i < items.length; i++) {
                g.setColor(selection == i + 1 ? 0xFFFF00 : 0xFFFFFF);
                g.setFont(font);
                g.drawString(items[i], screenWidth / 2, itemTop() + 2 * i * font.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }
        }
        // One image serves both bars: the received ad image once there is one, else the logo.
        Image bar = Midlet.adImgV != null ? Midlet.adImgV : logoImage;
        // With a BOTTOM anchor at barHeight, the image's bottom edge lies on the top bar's lower
        // edge.
        g.drawImage(bar, 0, barHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(bar, 0, screenHeight - barHeight, Graphics.TOP | Graphics.LEFT);
        if (state == stateMenu) {
            g.setColor(0xFFFF00);
            // A 2-px yellow line under the top bar or above the bottom bar marks a selected bar.
            if (selection == 0) {
                g.fillRect(0, barHeight, screenWidth, 2);
            } else if (selection == ITEM_BOTTOM) {
                g.fillRect(0, screenHeight - barHeight - 2, screenWidth, 2);
            }
        } else {
            // The back button sits at the bottom-right on the about and message pages, and
            // pointerPressed tests the same rectangle.
            g.drawImage(backImage, screenWidth, screenHeight - backImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
        }
    }

    private void paintMessage(Graphics g) {
        // The text is rewrapped on every paint. Taking 8 px from the width leaves a 4 px margin on
        // each side.
        String[] rows = Common.Text_Row_Conversion(EidMessages.messages[messageIndex], textFont, screenWidth - 8);
        // start is the top of the SMS icon. The text is drawn downward from here minus
        // scrollOffset, so it rises into view.
        int start = screenHeight - barHeight - smsImage.getHeight();
        g.setColor(255, 255, 255);
        g.setFont(textFont);
        // Clipping keeps the rising text between the top bar and the icon.
        g.setClip(0, barHeight, screenWidth, start - barHeight);
        for (int i = 0; i < rows.length; i++) {
            g.drawString(rows[i], 4, start + i * textFont.getHeight() - scrollOffset, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(0, 0, screenWidth, screenHeight);
        // 3 px a paint; once the last row has passed the top bar the message starts again.
        scrollOffset += 3;
        // Example: start 220, barHeight 50 and 10 rows of 12 px reset when 340 - scrollOffset <
        // 50, which first holds at 291, after 97 paints.
        if (start + rows.length * textFont.getHeight() - scrollOffset < barHeight) {
            scrollOffset = 0;
        }
        g.drawImage(smsImage, screenWidth / 2, start, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int key) {
        if (state == stateAbout) {
            aboutScreen.handleKey(key);
        } else if (state == stateMessages) {
            // On this page the step keys change the message, -5 opens the SMS form with it, and -7
            // goes back to the menu.
            if (key == -4) {
                stepMessage(1);
            } else if (key == -3) {
                stepMessage(-1);
            } else if (key == -5) {
                smsComposer.showSmsForm(EidMessages.messages[messageIndex]);
            } else if (key == -7) {
                state = stateMenu;
                subState = subStateMenu;
            }
        } else if (key == -2) {
            // Both ends wrap. With both bars enabled, down from 4 gives 0, and up from 0 gives 4.
            selection = selection >= lastSelection ? firstSelection : selection + 1;
        } else if (key == -1) {
            selection = selection <= firstSelection ? lastSelection : selection - 1;
        } else if (key == -5) {
            activate();
        }
    }

    private void activate() {
        if (selection == 0) {
            topBarAction();
        } else if (selection == ITEM_MESSAGES) {
            state = stateMessages;
            subState = subStateText;
            // Each opening starts the text at the bottom of its area.
            scrollOffset = 0;
        } else if (selection == ITEM_ABOUT) {
            state = stateAbout;
        } else if (selection == ITEM_EXIT) {
            midlet.destroyApp(true);
        } else if (selection == ITEM_BOTTOM) {
            bottomBarAction();
        }
    }

    private void stepMessage(int step) {
        // Adding the length keeps the sum non-negative. Example with 5 messages: (0 - 1 + 5) % 5 =
        // 4.
        messageIndex = (messageIndex + step + EidMessages.messages.length) % EidMessages.messages.length;
        scrollOffset = 0;
    }

    /** The ad's action while an ad is loaded, else the app's site. */
    public void topBarAction() {
        // The loader's active flag picks between the ad's own action and the site.
        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.acmeworks.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void bottomBarAction() {
        // Both bars share one action.
        topBarAction();
    }

    protected void pointerPressed(int x, int y) {
        pointerDownX = x;
        if (state == stateAbout) {
            aboutScreen.handlePointer(x, y);
        } else if (state == stateMessages) {
            int start = screenHeight - barHeight - smsImage.getHeight();
            // The back button is tested first, so a tap where it overlaps the icon goes back.
            if (x > screenWidth - backImage.getWidth() && y > screenHeight - backImage.getHeight()) {
                keyPressed(-7);
            } else if (y >= start && y < start + smsImage.getHeight() && Math.abs(x - screenWidth / 2) < smsImage.getWidth() / 2) {
                keyPressed(-5);
            }
        } else {
            // Example: with itemTop 100 and a 20 px font, y 145 gives 45 / 40 + 1 = 2. Division
            // truncates toward zero, so y 95 also gives row 1, and the y >= itemTop() check below
            // rejects it.
            int row = (y - itemTop()) / (2 * font.getHeight()) + 1;
            if (y < barHeight && barEnabled[0]) {
                selection = 0;
            } else if (y >= screenHeight - barHeight && barEnabled[1]) {
                selection = ITEM_BOTTOM;
            } else if (y >= itemTop() && row <= items.length) {
                selection = row;
            } else {
                // A tap outside the bars and the items changes nothing.
                return;
            }
            // A tap selects and activates at once, while the keys need fire.
            activate();
        }
    }

    /** On the messages page, moving left shows the next message, moving right the previous. */
    protected void pointerReleased(int x, int y) {
        // Any difference in x counts as a swipe, and a press and release at the same x counts as a
        // tap only.
        if (state == stateMessages && pointerDownX != x) {
            stepMessage(pointerDownX > x ? 1 : -1);
        }
    }
}
