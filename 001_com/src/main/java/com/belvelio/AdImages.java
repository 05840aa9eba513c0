/*
 * Draws a menu of three items and a sound toggle between two ad bands, and moves a selection
 * through them by keys or taps. Keys and taps both end in activate(), which starts the game, opens
 * the about page, exits, flips the stored sound setting or opens the website for a band. Band
 * height and images are public statics for other screens. A size that sizeChanged writes to Common
 * takes effect on the next paint. While the about page is open, keys and releases go to
 * AboutCanvas and presses are ignored.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.Settings;

/**
 * Menu canvas between an ad band at the top and one at the bottom: Play, Options (the about page,
 * AboutCanvas) and Exit, and a sound toggle. Its statics are the band images that GameScreen and
 * AboutCanvas draw as well.
 */
public final class AdImages extends Canvas {

    private Midlet midlet;
    private AboutCanvas aboutCanvas;
    private Image background;
    private int itemCount = 3;
    private Image[] itemImages = new Image[itemCount];
    private Image[] selectedItemImages = new Image[itemCount];
    private Sprite soundSprite;
    /**
     * Compared with Common's size on every paint; a difference means sizeChanged ran and the
     * images must be rebuilt.
     */
    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;

    /** Band height: 35 on screens up to 240 px high, else 50. */
    public static int margin = 50;
    public static Image menuIcon, placeholderAd, selectionIcon;
    /** Index 0 is the top band, 1 the bottom one; a disabled band can't be selected or tapped. */
    public static boolean[] buttonEnabled = {true, true};

    public int STATE_MAIN = 1, STATE_ABOUT = 2;
    public int screenState = STATE_MAIN;
    /**
     * Selection: 0 the top band, 1 to 3 the items, 4 the sound toggle, 5 the bottom band.
     */
    public int topButton = 0;
    private int ITEM_PLAY = 1, ITEM_OPTIONS = 2, ITEM_EXIT = 3, ITEM_SOUND = 4, ITEM_AD = 5;
    public int selectedButton = ITEM_PLAY;
    /**
     * Ends of the key cycle: 0 or 1 at the start, 5 or 4 at the end, depending on which bands are
     * enabled; up and down wrap between them.
     */
    private int firstButton, lastButton;
    /**
     * The centred block is sized as maxItemCount item-height rows, one more than the items drawn.
     */
    private int menuY, itemGapY = 5, maxItemCount = 4;
    private boolean soundOn = true;
    private int minDimension;

    public AdImages(Midlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
        // The full-screen size is read after setFullScreenMode and written back to Common, so the
        // first paint finds no change.
        Common.SCREEN_WIDTH = screenWidth = getWidth();
        Common.SCREEN_HEIGHT = screenHeight = getHeight();
        minDimension = Math.min(screenWidth, screenHeight);
        adjustMargin();
        aboutCanvas = new AboutCanvas(this);
        loadImages();
        // With both bands enabled the cycle runs 0 to 5; with the top band off it starts at Play,
        // so keys never land on that band.
        firstButton = buttonEnabled[0] ? topButton : ITEM_PLAY;
        lastButton = buttonEnabled[1] ? ITEM_AD : ITEM_SOUND;
    }

    protected void sizeChanged(int w, int h) {
        // Only records the size; paint notices the mismatch with its own fields and reloads there.
        Common.SCREEN_WIDTH = w;
        Common.SCREEN_HEIGHT = h;
    }

    /** Called on every showMenu: Play selected, the sound state reloaded, the bands resized. */
    public void prepareMenu() {
        selectedButton = ITEM_PLAY;
        soundOn = Settings.isSoundOn();
        adjustMargin();
    }

    private void adjustMargin() {
        // The threshold looks at height only: 240x320 gets 50, 320x240 gets 35.
        if (screenHeight <= 240) {
            margin = 35;
        } else {
            margin = 50;
        }
    }

    private void loadImages() {
        try {
            background = Common.Resizer(Image.createImage("/images/menu/menu_bg.png"), screenWidth, screenHeight);
            // At 240x320 the back icon is 50x30 px.
            menuIcon = Common.Resizer(Image.createImage("/images/back.png"), (int) (0.20833333333333337 * screenWidth), (int) (0.09375 * screenHeight));
            // The height is a fixed 50 px, not margin; paint anchors it by its bottom edge at
            // margin, so with a 35 px band its top 15 px fall off-screen.
            placeholderAd = Common.Resizer(Image.createImage("/images/loading/logo.png"), screenWidth, 50);
            // One percent of the height: 3 px on a 320 px screen.
            selectionIcon = Common.Resizer(Image.createImage("/images/lolzselect.png"), screenWidth, (int) (screenHeight * 0.010));
            // The sheet holds 4 x 2 square frames of an even side; 4 to 7 are the sound frames.
            int side = (int) (minDimension * 0.208);
            // Example: a 240 px short side gives 49, trimmed to 48, so the sheet becomes 192x96
            // and is cut into 48x48 frames.
            side -= side % 2;
            soundSprite = new Sprite(Common.Resizer(Image.createImage("/images/menu/profile.png"), side * 4, side * 2), side, side);
            for (int i = 0; i < itemCount; i++) {
                // Item i uses mainmenu(i+1).png and its selected twin with an s suffix; at 240x320
                // each is 60x40.
                itemImages[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + ".png"), (int) (0.25 * screenWidth),
                        (int) (0.125 * screenHeight));
                selectedItemImages[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + "s.png"), (int) (0.25 * screenWidth),
                        (int) (0.125 * screenHeight));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example at 240x320: 160 - (4*40 + 3*5)/2 = 160 - 87 = 73.
        menuY = (screenHeight / 2) - (selectedItemImages[0].getHeight() * maxItemCount + itemGapY * (maxItemCount - 1)) / 2;
    }

    protected void paint(Graphics g) {
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            minDimension = Math.min(screenWidth, screenHeight);
            adjustMargin();
            loadImages();
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        // The loaded ad replaces the placeholder in both bands as soon as Midlet.adImgV is set.
        Image ad = Midlet.adImgV != null ? Midlet.adImgV : placeholderAd;
        // Each band image sits against the inner edge of its band, whatever the image's height.
        g.drawImage(ad, 0, margin, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(ad, 0, screenHeight - margin, Graphics.TOP | Graphics.LEFT);
        // The bar lies just inside the content area. This runs before the about check, so a band
        // selection stays marked on the about page too.
        if (selectedButton == topButton) {
            g.drawImage(selectionIcon, 0, margin, Graphics.TOP | Graphics.LEFT);
        } else if (selectedButton == ITEM_AD) {
            g.drawImage(selectionIcon, 0, screenHeight - margin, Graphics.BOTTOM | Graphics.LEFT);
        }
        // The about page replaces the items and the toggle but keeps the background and the bands.
        if (screenState == STATE_ABOUT) {
            aboutCanvas.paintPage(g);
            g.drawImage(menuIcon, screenWidth, screenHeight - menuIcon.getHeight(), Graphics.TOP | Graphics.RIGHT);
            return;
        }
        int y = menuY;
        for (int i = 0; i < itemCount; i++) {
            // Selections 1 to 3 map to images 0 to 2.
            Image item = selectedButton == i + 1 ? selectedItemImages[i] : itemImages[i];
            g.drawImage(item, screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER);
            y += itemGapY + item.getHeight();
        }
        // Frames 4 and 5 show sound on and off, 6 and 7 the same while selected.
        soundSprite.setFrame((selectedButton == ITEM_SOUND ? 6 : 4) + (soundOn ? 0 : 1));
        // After the loop, y equals rowsEnd in pointerPressed, so the drawn toggle and its hit area
        // line up.
        soundSprite.setPosition(screenWidth - soundSprite.getWidth(), y);
        soundSprite.paint(g);
    }

    protected void keyPressed(int key) {
        midlet.objsound.playSound(1);
        // Every key goes to the about page while it is open, so the selection keys do nothing
        // there.
        if (screenState == STATE_ABOUT) {
            aboutCanvas.handleKey(key);
        } else if (key == -5) {
            activate();
        } else if (key == -2) {
            // Down wraps from the last entry to the first: with both bands on, 5 goes to 0.
            selectedButton = selectedButton >= lastButton ? firstButton : selectedButton + 1;
        } else if (key == -1) {
            // From Play, two presses give 0 and then, wrapping, 5.
            selectedButton = selectedButton <= firstButton ? lastButton : selectedButton - 1;
        }
    }

    private void activate() {
        midlet.objsound.vibrate(20);
        if (selectedButton == topButton) {
            onTopAction();
        } else if (selectedButton == ITEM_PLAY) {
            midlet.startGame();
        } else if (selectedButton == ITEM_OPTIONS) {
            screenState = STATE_ABOUT;
        } else if (selectedButton == ITEM_EXIT) {
            midlet.destroyApp(true);
        } else if (selectedButton == ITEM_SOUND) {
            Settings.toggleSound();
            // The value is read back rather than negated locally, so the icon shows what the store
            // holds.
            soundOn = Settings.isSoundOn();
        } else if (selectedButton == ITEM_AD) {
            onBottomAction();
        }
    }

    /** The ad's action while an ad is loaded, else the app's site. */
    public void onTopAction() {
        midlet.gameScreen.openWebsite();
    }

    public void onBottomAction() {
        // Both bands share one action.
        onTopAction();
    }

    /** Taps act as fire on what they hit: a band, an item or the sound toggle. */
    protected void pointerPressed(int x, int y) {
        if (screenState != STATE_MAIN) {
            return;
        }
        // Every item is resized to the same size, so the first image's width and row pitch serve
        // every row.
        int itemWidth = selectedItemImages[0].getWidth();
        int rowsEnd = menuY + itemCount * (selectedItemImages[0].getHeight() + itemGapY);
        // The bands are tested first, so they win where they overlap other areas; a disabled
        // band's strip falls through to the later tests.
        if (y < margin && buttonEnabled[0]) {
            selectedButton = topButton;
        } else if (y >= screenHeight - margin && buttonEnabled[1]) {
            selectedButton = ITEM_AD;
        } else if (y >= menuY && y < rowsEnd && Math.abs(x - screenWidth / 2) < itemWidth / 2) {
            // A gap counts toward the row above it: with 40 px items, 5 px gaps and menuY 73, y =
            // 120 gives 47 / 45 + 1 = 2, Options.
            selectedButton = (y - menuY) / (selectedItemImages[0].getHeight() + itemGapY) + 1;
        } else if (y >= rowsEnd && y < rowsEnd + soundSprite.getHeight() && x > screenWidth - soundSprite.getWidth()) {
            selectedButton = ITEM_SOUND;
        } else {
            // A tap on nothing leaves the selection unchanged and activates nothing.
            return;
        }
        // Goes through keyPressed so a tap gets the same click, vibration and action as fire.
        keyPressed(-5);
    }

    protected void pointerReleased(int x, int y) {
        // Presses are ignored on the about page, so it reacts to the release.
        if (screenState == STATE_ABOUT) {
            aboutCanvas.handlePointer(x, y);
        }
    }
}
