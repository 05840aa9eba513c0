/*
 * Joke screen: until the first key press or tap it shows an intro image; after that it draws the
 * current JokeData entry as upward-scrolling text, a timer-driven sprite, a centred SMS icon, ad
 * images in the top and bottom margin bands and a menu icon. Keys move a selection over three
 * targets (top ad, SMS, bottom ad) and change jokes, and a horizontal swipe also changes jokes.
 * Every tenth joke change switches to the AdOverlay page, and every eighth forward change runs the
 * ad loader's action when it is active. Choosing SMS sets STATE_HELP, which the next paint turns
 * into an SmsComposer call.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdOverlay;
import unnamed.Settings;
import unnamed.SmsComposer;

public final class GameScreen extends Canvas {

    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;
    private Midlet midlet;
    private Image background;
    private Image smsIcon;
    private Image smsIconAlt;
    private Timer animTimer;
    private Image introImage;
    /**
     * Read directly by AnimationTask, which steps its frame every 500 ms; null when the sprite
     * sheet fails to load.
     */
    Sprite sprite;
    private String[] textRows;
    private int textY;
    private int rowIndex;
    private int jokeCount;
    private int jokeIndex;
    /**
     * Six frames, matching the three-column by two-row grid that createSprite cuts from the sheet.
     */
    private int[] frameSequence =
        {
            0, 1, 2, 3, 4, 5
        };
    private int pointerDownX, pointerUpX;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // Sub states
    private static int STATE_TEXT = 1;
    private static int STATE_INTRO = 2;
    /**
     * Static, so this intro/text sub state is shared by every instance; startAnimation resets it
     * to STATE_INTRO.
     */
    private static int subState = STATE_INTRO;
    /**
     * Selection indices: 0 is the top ad band, 1 the SMS icon and 2 the bottom ad band; baseIndex
     * also indexes buttonEnabled for the bottom band.
     */
    private int baseIndex = 1;
    // Menu variables
    private int topButton = 0;
    private int middleButton = baseIndex;
    private int lastButton = baseIndex + 1;
    private int firstButton, maxButton;
    private boolean[] buttonEnabled = {true, true};
    private AdOverlay overlayView;
    private SmsComposer helpView;
    private int selectedButton = middleButton;
    private int scrollOffset = 0;
    public int STATE_MAIN = 1;
    private int STATE_ABOUT = 2;
    private int STATE_HELP = 3;
    /**
     * STATE_MAIN draws the joke page, STATE_ABOUT delegates to overlayView and STATE_HELP lasts a
     * single paint.
     */
    public int screenState = STATE_MAIN;
    private int transitionCount = 0;

    GameScreen(Midlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
        // Fixed at construction; jokeIndex wraps within 0 to jokeCount - 1.
        jokeCount = JokeData.jokes.length;
        overlayView = new AdOverlay(midlet, this);
        helpView = new SmsComposer(midlet, this);
        loadImages();
        // firstButton and maxButton bound the key-driven cycle: a disabled top band starts it at
        // the SMS icon, a disabled bottom band ends it there.
        if (buttonEnabled[topButton]) {
            firstButton = topButton;
        } else {
            firstButton = middleButton;
        }
        if (buttonEnabled[baseIndex]) {
            maxButton = baseIndex + 1;
        } else {
            maxButton = baseIndex;
        }
    }

    // CANVAS METHODS ****************************************************************************
    protected final void sizeChanged(int w, int h) {
        // Only records the new size; paint sees the size change and reloads the images.
        setFullScreenMode(true);
        Common.SCREEN_WIDTH = w;
        Common.SCREEN_HEIGHT = h;
    }

    private void loadImages() {
        try {
            background = Image.createImage("/images/game/g_bg.png");
            background = Common.Resizer(background, screenWidth, screenHeight);
            introImage = Image.createImage("/images/game/intro.png");
            introImage = Common.Resizer(introImage, screenWidth, screenHeight);
            sprite = createSprite();
            smsIcon = Image.createImage("/images/game/sms.png");
            smsIcon = Common.Resizer(smsIcon, AdImages.margin, AdImages.margin);
            smsIconAlt = Image.createImage("/images/game/sms1.png");
            smsIconAlt = Common.Resizer(smsIconAlt, AdImages.margin, AdImages.margin);
            sprite.setFrameSequence(frameSequence);
            overlayView.loadImages();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private Sprite createSprite() {
        try {
            // Frame width must be even
            int spWidth = (int) (screenWidth * 0.2);
            // Frame size is 20% of the width rounded down to even: width 240 gives 48; width 235
            // gives 47, trimmed to 46.
            if (!(spWidth % 2 == 0)) {
                spWidth = spWidth - spWidth % 2;
            }
            // The sheet is scaled to three frames across and two down, so with 48 it becomes 144 ×
            // 96 and each frame 48 × 48, which is square.
            int spHeight = spWidth * 2;
            spWidth = spWidth * 3;
            Image sprImage = Image.createImage("/images/game/lol_sprite.png");
            sprImage = Common.Resizer(sprImage, spWidth, spHeight);
            return new Sprite(sprImage, spWidth / 3, spHeight / 2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Restores the intro and main states and resets both counters each time the screen is shown;
     * the timer is created only on the first call and keeps running afterwards.
     */
    public final void startAnimation() {
        textY = screenHeight - 2 * AdImages.margin;
        transitionCount = 0;
        subState = STATE_INTRO;
        screenState = STATE_MAIN;
        adCounter = 0;
        if (animTimer == null) {
            animTimer = new Timer();
            animTimer.schedule(new AnimationTask(this), 10, 500);
        }
    }

    protected final void paint(Graphics g) {
        // A change in width or height triggers reloading.
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            loadImages();
        }
        g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (screenState == STATE_MAIN) {
            if (subState == STATE_INTRO) {
                g.drawImage(introImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (subState == STATE_TEXT) {
                // Bottom-right, above the bottom margin; frames are square, so the width also
                // serves as the height.
                sprite.setPosition(screenWidth - sprite.getWidth(), screenHeight - AdImages.margin - sprite.getWidth());
                sprite.paint(g);
                // Print the text
                int padding = (int) (screenWidth * 0.08);
                // At width 240 the padding is 19, rows are wrapped for a width of 240 - 76 = 164
                // and drawn from x = 9.
                textRows = Common.Text_Row_Conversion(JokeData.jokes[jokeIndex], font, screenWidth - (padding) * 4);
                // Rows restart two margins above the bottom on every paint; only scrollOffset
                // carries the scroll from one paint to the next.
                textY = screenHeight - AdImages.margin - AdImages.margin;
                rowIndex = 0;
                g.setColor(255, 255, 255);
                // The clip leaves out the top margin band and the two bottom bands, so scrolled
                // text is hidden behind them.
                g.setClip(0, AdImages.margin, screenWidth, screenHeight - 3 * AdImages.margin);
                while (rowIndex < textRows.length) {
                    textRows[rowIndex] = textRows[rowIndex].trim();
                    g.drawString(textRows[rowIndex], padding / 2, textY - scrollOffset, 0);
                    textY += font.getHeight();
                    rowIndex++;
                }
                g.setClip(0, 0, screenWidth, screenHeight);
                // textY is now the start plus one font height per row, so any non-empty joke
                // scrolls 3 pixels per paint; once its end, less the offset, is within margin + 5
                // of the top, the scroll restarts.
                if (textY > screenHeight - AdImages.margin - AdImages.margin) {
                    scrollOffset += 3;
                    if (textY - scrollOffset < AdImages.margin + 5) {
                        scrollOffset = 0;
                        textY = screenHeight - AdImages.margin - AdImages.margin;
                    }
                }
                // SMS icon
                if (selectedButton == middleButton) {
                    g.drawImage(smsIconAlt, screenWidth / 2, screenHeight - AdImages.margin, Graphics.HCENTER | Graphics.BOTTOM);
                } else {
                    g.drawImage(smsIcon, screenWidth / 2, screenHeight - AdImages.margin, Graphics.HCENTER | Graphics.BOTTOM);
                }

                // Both bands show the fetched ad image, or the placeholder until one arrives; the
                // top one is bottom-anchored at y = margin so it fills the top band.
                if (Midlet.adImgV != null) {
                    g.drawImage(Midlet.adImgV, 0, AdImages.margin, Graphics.BOTTOM | Graphics.LEFT);
                } else {
                    g.drawImage(AdImages.placeholderAd, 0, AdImages.margin, Graphics.BOTTOM | Graphics.LEFT);
                }
                if (Midlet.adImgV != null) {
                    g.drawImage(Midlet.adImgV, 0, screenHeight - AdImages.margin, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawImage(AdImages.placeholderAd, 0, screenHeight - AdImages.margin, Graphics.TOP | Graphics.LEFT);
                }
                // Marker for the top or bottom target; the SMS target is marked by its alternate
                // icon instead.
                if (selectedButton == topButton) {
                    g.drawImage(AdImages.selectionIcon, 0, AdImages.margin, Graphics.TOP | Graphics.LEFT);
                } else if (selectedButton == lastButton) {
                    g.drawImage(AdImages.selectionIcon, 0, screenHeight - AdImages.margin, Graphics.BOTTOM | Graphics.LEFT);
                }
                g.drawImage(AdImages.menuIcon, screenWidth, screenHeight - AdImages.menuIcon.getHeight(), Graphics.RIGHT | Graphics.TOP);
            }
        } else if (screenState == STATE_ABOUT) {
            overlayView.paint(g);
        } else if (screenState == STATE_HELP) {
            // The state drops back to STATE_MAIN in the same paint, so the form is requested once
            // per entry into STATE_HELP.
            helpView.showSmsForm(JokeData.jokes[jokeIndex]);
            screenState = STATE_MAIN;
        }
    }

    /**
     * Queues a repaint and blocks until it has been painted.
     */
    public final void refresh() {
        repaint();
        serviceRepaints();
    }

    /**
     * Every key plays sound 1 first; while the intro shows, a key only leaves the intro.
     */
    public final void keyPressed(int keyCode) {
        midlet.objsound.playSound(1);
        if (screenState == STATE_MAIN) {
            Settings.isSoundOn();
            if (subState == STATE_INTRO) {
                subState = STATE_TEXT;
            } else if (subState == STATE_TEXT) {
                switch (keyCode) {
                    case -1: {
                        // With bounds 0 to 2, stepping back from 0 lands on 2 and stepping on from
                        // 2 lands on 0.
                        selectedButton--;
                        if (selectedButton < firstButton) {
                            selectedButton = maxButton;
                        }
                    }
                    break;
                    case -2: {
                        selectedButton++;
                        if (selectedButton > maxButton) {
                            selectedButton = firstButton;
                        }
                    }
                    break;
                    case -4: {
                        nextJoke();
                    }
                    break;
                    case -3: {
                        previousJoke();
                    }
                    break;
                    case -5: {
                        // The top and bottom targets both go to the ad loader or the site; the SMS
                        // target defers to paint through STATE_HELP.
                        midlet.objsound.vibrate(20);
                        if (selectedButton == topButton) {
                            openWebsite();
                        } else if (selectedButton == middleButton) {
                            screenState = STATE_HELP;
                        } else if (selectedButton == lastButton) {
                            openWebsiteAlt();
                        }
                        break;
                    }
                    case -7: {
                        midlet.showMenu();
                        break;
                    }
                }
            }
        } else if (screenState == STATE_ABOUT) {
            overlayView.handleKey(keyCode);
        }
    }

    public final void keyReleased(int keyCode) {
    }

    /**
     * Runs the active ad loader's action; with no active ad it asks the platform to open the site
     * and logs a ConnectionNotFoundException instead of throwing it.
     */
    public void openWebsite() {
        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.jokeapp.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void openWebsiteAlt() {
        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.jokeapp.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * transitionCount runs 0..9; the tenth joke change resets it and switches to the about
     * overlay.
     */
    private void advanceTransition() {
        // Switch to the about screen after every tenth joke change
        if (transitionCount < 9) {
            transitionCount++;
        } else {
            transitionCount = 0;
            screenState = STATE_ABOUT;
        }
    }
    private int adCounter = 0;

    /**
     * adCounter counts forward changes only; it resets on every eighth, so the ad action runs on
     * the 8th, 16th, 24th next press and so on.
     */
    private void nextJoke() {
        advanceTransition();
        adCounter = adCounter + 1;
        System.out.println("c :" + adCounter);
        if (adCounter % 8 == 0) {
            adCounter = 0;
            if (midlet.vservAdBanner.active) {
                midlet.vservAdBanner.performAction();
            }
        }
        jokeIndex++;
        // Wraps past the last entry: with 50 jokes, index 49 goes to 0.
        if (jokeIndex > jokeCount - 1) {
            jokeIndex = 0;
        }
        scrollOffset = 0;
        textY = 55;
    }

    private void previousJoke() {
        advanceTransition();
        jokeIndex--;
        // Wraps backwards: index 0 goes to jokeCount - 1.
        if (jokeIndex < 0) {
            jokeIndex = jokeCount - 1;
        }
        scrollOffset = 0;
        textY = 55;
    }

    public final void pointerPressed(int x, int y) {
        midlet.objsound.vibrate(20);
        midlet.objsound.playSound(1);
        if (screenState == STATE_MAIN) {
            if (subState == STATE_INTRO) {
                subState = STATE_TEXT;
            }
            // Not an else, so the tap that ends the intro is also handled as a text-mode tap.
            if (subState == STATE_TEXT) {
                // Kept for the swipe test in pointerReleased.
                pointerDownX = x;
                if (x > screenWidth - AdImages.menuIcon.getWidth() && y > screenHeight - AdImages.menuIcon.getHeight()) {
                    midlet.showMenu();
                    return;
                }
                if (y < AdImages.margin && buttonEnabled[topButton]) {
                    // Reuses the -5 key path, which plays sound and vibrates a second time for
                    // this tap.
                    selectedButton = topButton;
                    // Open Website
                    keyPressed(-5);
                    return;
                } else if (y >= screenHeight - AdImages.margin && buttonEnabled[baseIndex]) {
                    // maxButton is the bottom target when both bands are enabled.
                    selectedButton = maxButton;
                    // Open Website
                    keyPressed(-5);
                    return;
                } else if ((x > (screenWidth - smsIcon.getWidth()) / 2)
                    && x < (screenWidth + smsIcon.getWidth()) / 2) {
                    // SMS tap zone: the icon's width centred horizontally, in the band just above
                    // the bottom margin.
                    if (y > screenHeight - 2 * AdImages.margin && y < screenHeight - AdImages.margin) {
                        screenState = STATE_HELP;
                        return;
                    }
                }
            }
        }
    }

    public final void pointerReleased(int x, int y) {
        if (screenState == STATE_MAIN) {
            if (subState == STATE_TEXT) {
                pointerUpX = x;
                // Any horizontal difference counts: dragging left (down x greater than up x) gives
                // the next joke, dragging right the previous one, and equal x changes nothing.
                if (pointerDownX - pointerUpX > 0) {
                    Settings.isSoundOn();
                    nextJoke();
                }
                if (pointerDownX - pointerUpX < 0) {
                    Settings.isSoundOn();
                    previousJoke();
                }
            }
        } else if (screenState == STATE_ABOUT) {
            overlayView.handlePointer(x, y);
        }
    }

    protected final void pointerDragged(int x, int y) {
    }

    protected final void hideNotify() {
        super.hideNotify();
    }
}
