/*
 * Runs the game's main menu on a full-screen canvas: it draws the three menu images, the vibrate
 * and sound toggles, a privacy line and a banner strip at the top and bottom, and maps key and
 * touch input onto one integer selection. Both input paths converge on keyPressed(-5), which runs
 * activateSelection for the current selection. The state field switches between this menu and an
 * OverlayView, which takes over painting and input while active. Screen size lives in Common's
 * static fields; sizeChanged only writes them, and the next paint notices the difference and
 * reloads the scaled images and layout.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.SaveData;

public final class MainMenuCanvas extends Canvas {

    private Midlet midlet;
    private Font menuFont, itemFont;
    private OverlayView overlay;
    private Image backgroundImage;
    private int itemCount = 3;
    /**
     * Both arrays are sized once from itemCount; index i holds mainmenu(i+1).png (plain or "s"
     * variant) and is the image shown for selection value i+1.
     */
    private Image selectedItemImages[] = new Image[itemCount];
    private Image itemImages[] = new Image[itemCount];
    public static Image backImage, logoImage, selectImage;
    private Sprite toggleSprite;
    private int screenHeight = Common.SCREEN_HEIGHT, screenWidth = Common.SCREEN_WIDTH;
    /**
     * Selection values run 0 (top banner), 1 to 3 (menu images), 4 vibrate, 5 sound, 6 privacy
     * line, and ITEM_AD = lastMenuItem + 1 = 7 (bottom banner).
     */
    public int STATE_MENU = 1, STATE_OVERLAY = 2;
    public int state = STATE_MENU;
    private int lastMenuItem = 6, firstMenuItem = 0;
    public int ITEM_PLAY = 1;
    private int ITEM_OPTIONS = 2, ITEM_EXIT = 3, ITEM_VIBRATE = 4,
            ITEM_SOUND = 5, ITEM_PRIVACY = 6, ITEM_AD = lastMenuItem + 1;
    public int selection = ITEM_PLAY;
    /**
     * firstSelection and lastSelection bound the key-driven selection cycle; they are set once in
     * the constructor from adSlotEnabled.
     */
    private int menuX = 0, menuY = 0, itemGapY = 5, maxItemCount = 4, SOUND_ON = 1, SOUND_OFF = 0, soundState = SOUND_ON,
            VIBRATE_ON = 1, VIBRATE_OFF = 0, vibrateState = VIBRATE_ON, firstSelection, lastSelection;
    /**
     * Shared static height of each banner strip: 35 when the screen is at most 240 high, otherwise
     * 50 (see adjustBannerHeight).
     */
    public static int bannerHeight = 50;
    /**
     * Index 0 enables the top banner slot, index 1 the bottom one; they decide whether selections
     * 0 and 7 can be reached.
     */
    public static boolean adSlotEnabled[] = {true, true};
    /**
     * Shorter screen side; the toggle frames are sized from it so they scale with whichever side
     * is smaller.
     */
    private int minDimension;
    private String privacyPolicyUrl = "http://www.gamestudio.example/privacy-policy.html";

    public MainMenuCanvas(Midlet parentMidlet) {
        menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        itemFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        midlet = parentMidlet;
        this.setFullScreenMode(true);
        // Writing the measured size back into Common makes paint's size check match at first, so
        // the images loaded below are not loaded again on the first paint.
        Common.SCREEN_WIDTH = screenWidth = getWidth();
        Common.SCREEN_HEIGHT = screenHeight = getHeight();
        if (screenWidth < screenHeight) {
            minDimension = screenWidth;
        } else {
            minDimension = screenHeight;
        }

        overlay = new OverlayView(this);
        loadImages();

        menuX = screenWidth / 2;
        // The block is centred as if it held maxItemCount (4) rows, although only itemCount (3)
        // images are drawn. The fourth row's space is where the toggle sprites go below the items.
        // For example, with a height of 320 the rows are 40 high, so 40*4 + 5*3 = 175 and menuY =
        // 160 - 87 = 73.
        menuY = (screenHeight / 2) - (selectedItemImages[0].getHeight() * maxItemCount + itemGapY * (maxItemCount - 1)) / 2;

        // With both slots enabled the cycle is 0..7; with both disabled it is 1..6, so the banners
        // are skipped by the keys.
        if (adSlotEnabled[0]) {
            firstSelection = 0;
        } else {
            firstSelection = ITEM_PLAY;
        }
        if (adSlotEnabled[1]) {
            lastSelection = lastMenuItem + 1;
        } else {
            lastSelection = lastMenuItem;
        }

        // This replaces the itemFont set at the start of the constructor, choosing a size from the
        // screen height.
        if (Common.SCREEN_HEIGHT < 220) {
            itemFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            itemFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

    }

    /**
     * Only the shared size is recorded here; paint compares it with screenWidth/screenHeight and
     * rebuilds the images and layout on its next call.
     */
    protected void sizeChanged(int w, int h) {
        Common.SCREEN_WIDTH = w;
        Common.SCREEN_HEIGHT = h;
    }

    /**
     * Resets the cursor to Play and reloads both toggle states from SaveData so the sprites match
     * stored settings; the banner height is also recomputed for the current screen height.
     */
    public void refreshState() {
        selection = ITEM_PLAY;

        if (SaveData.isSoundEnabled()) {
            soundState = SOUND_ON;
        } else {
            soundState = SOUND_OFF;
        }

        if (SaveData.isVibrateEnabled()) {
            vibrateState = VIBRATE_ON;
        } else {
            vibrateState = VIBRATE_OFF;
        }
        adjustBannerHeight();

    }

    private void adjustBannerHeight() {
        if (screenHeight <= 240) {
            bannerHeight = 35;

        } else {
            bannerHeight = 50;
        }
    }

    /**
     * Every image is scaled through Common.Resizer to a fraction of the current screen size, so
     * this must run again whenever the size changes. An IOException stops at the failing image and
     * leaves that image and every later one with its old value.
     */
    private void loadImages() {
        try {
            backgroundImage = Common.Resizer(Image.createImage("/images/menu/menu_bg.png"), screenWidth, screenHeight);
            backImage = Common.Resizer(Image.createImage("/images/back.png"), (int) (0.20833333333333337 * screenWidth), (int) (0.09375 * screenHeight));
            logoImage = Common.Resizer(Image.createImage("/images/loading/logo.png"), screenWidth, 50);
            selectImage = Common.Resizer(Image.createImage("/images/lolzselect.png"), screenWidth, (int) (screenHeight * 0.010));
            toggleSprite = createToggleSprite();
            for (int i = 0; i < itemCount; i++) {
                itemImages[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + ".png"), (int) (0.25 * screenWidth),
                        (int) (0.125 * screenHeight));
            }
            for (int i = 0; i < itemCount; i++) {
                selectedItemImages[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + "s.png"), (int) (0.25 * screenWidth),
                        (int) (0.125 * screenHeight));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private Sprite createToggleSprite() {
        try {
            // frame width is kept even; the sheet holds 4 x 2 frames
            int toggleW = (int) (minDimension * 0.208);
            if ((toggleW % 2) != 0) {
                toggleW -= toggleW % 2;
            }
            int toggleH = toggleW * 2;
            // For a shorter side of 240: 240*0.208 = 49.92 gives 49, made even as 48; the sheet is
            // scaled to 192x96 and cut into 48x48 frames, numbered 0..7 across the top row and
            // then the bottom row.
            return new Sprite(Common.Resizer(Image.createImage("/images/menu/profile.png"), toggleW * 4, toggleH), toggleW, toggleH / 2);
        } catch (Exception e) {
            System.out.println("SPRITE ERROR");
            return null;
        }
    }

    protected void paint(Graphics g) {

        // screen size changed: rescale images and recompute the layout
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            adjustBannerHeight();
            loadImages();
            menuX = screenWidth / 2;
            menuY = (screenHeight / 2) - (selectedItemImages[0].getHeight() * maxItemCount + itemGapY * (maxItemCount - 1)) / 2;
        }

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.drawImage(backgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

        // The top banner is anchored at its bottom edge on y = bannerHeight, so it fills the strip
        // above that line; the logo stands in when the midlet has no ad image.
        if (Midlet.adImgV != null) {
            g.drawImage(Midlet.adImgV, 0, bannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        } else {
            g.drawImage(logoImage, 0, bannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }

        if (Midlet.adImgV != null) {
            g.drawImage(Midlet.adImgV, 0, screenHeight - bannerHeight, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(logoImage, 0, screenHeight - bannerHeight, Graphics.TOP | Graphics.LEFT);
        }

        // A thin highlight bar marks a selected banner, just below the top strip for selection 0
        // and just above the bottom strip for ITEM_AD.
        if (selection == 0) {
            g.drawImage(selectImage, 0, bannerHeight, Graphics.TOP | Graphics.LEFT);
        }
        if (selection == ITEM_AD) {
            g.drawImage(selectImage, 0, screenHeight - bannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }


        // In the overlay state the back image sits in the bottom-right corner, and the menu block
        // below is not drawn.
        if (state == STATE_OVERLAY) {
            g.drawImage(backImage, screenWidth, screenHeight - backImage.getHeight(), Graphics.TOP | Graphics.RIGHT);
        }

        if (state == STATE_MENU) {
            int yPos = menuY;
            for (int i = 0; i < itemCount; i++) {
                if (selection == (i + 1)) {
                    g.drawImage(selectedItemImages[i], menuX, yPos, Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(itemImages[i], menuX, yPos, Graphics.TOP | Graphics.HCENTER);
                }
                g.setFont(itemFont);
                g.setColor(25, 25, 25);
                // After the loop, yPos points just below the last item. This is the row where both
                // toggle sprites are drawn.
                yPos += itemGapY + selectedItemImages[i].getHeight();
            }


            // Frames 0 and 1 are vibrate on and off, with 2 and 3 as their highlighted forms; the
            // sound toggle uses 4 to 7 in the same pattern. Both are drawn on the row at yPos.
            if (selection == ITEM_VIBRATE) {
                if (vibrateState == VIBRATE_ON) {
                    toggleSprite.setFrame(2);
                    toggleSprite.setPosition(0, yPos);
                    toggleSprite.paint(g);
                } else {
                    toggleSprite.setFrame(3);
                    toggleSprite.setPosition(0, yPos);
                    toggleSprite.paint(g);
                }
            } else {
                if (vibrateState == VIBRATE_ON) {
                    toggleSprite.setFrame(0);
                    toggleSprite.setPosition(0, yPos);
                    toggleSprite.paint(g);
                } else {
                    toggleSprite.setFrame(1);
                    toggleSprite.setPosition(0, yPos);
                    toggleSprite.paint(g);
                }
            }


            if (selection == ITEM_SOUND) {
                if (soundState == SOUND_ON) {
                    toggleSprite.setFrame(6);
                    // The sound toggle sits flush with the right edge, and the vibrate toggle sits
                    // at x = 0.
                    toggleSprite.setPosition(screenWidth - toggleSprite.getWidth(), yPos);
                    toggleSprite.paint(g);
                } else {
                    toggleSprite.setFrame(7);
                    toggleSprite.setPosition(screenWidth - toggleSprite.getWidth(), yPos);
                    toggleSprite.paint(g);
                }
            } else {
                if (soundState == SOUND_ON) {
                    toggleSprite.setFrame(4);
                    toggleSprite.setPosition(screenWidth - toggleSprite.getWidth(), yPos);
                    toggleSprite.paint(g);
                } else {
                    toggleSprite.setFrame(5);
                    toggleSprite.setPosition(screenWidth - toggleSprite.getWidth(), yPos);
                    toggleSprite.paint(g);
                }
            }

            g.setFont(menuFont);
            // The privacy line is placed menuFont height + 5 pixels above the bottom banner;
            // pointerPressed hit-tests the same band, so both must change together.
            if (selection == ITEM_PRIVACY) {
                g.setColor(255, 255, 255);
                g.drawString("Privacy Policy", screenWidth / 2, screenHeight - bannerHeight - menuFont.getHeight() - 5, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.setColor(0, 0, 153);
                g.drawString("Privacy Policy", screenWidth / 2, screenHeight - bannerHeight - menuFont.getHeight() - 5, Graphics.TOP | Graphics.HCENTER);
            }

            g.setColor(255, 255, 255);
        }
        if (state == STATE_OVERLAY) {
            overlay.paintScreen(g);
        }
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the screen is up to date when this
     * returns.
     */
    public void repaintNow() {
        repaint();
        serviceRepaints();
    }

    protected void keyPressed(int key) {
        midlet.objsound.playSound(1);
        SaveData.isSoundEnabled();
        if (state == STATE_MENU) {
            switch (key) {
                case (-7):
                case (-4):
                case (-3):
                    break;
                case (-5):
                    activateSelection();
                    break;
                case (-2):
                    // Moving past either end wraps around: with both slots enabled, stepping
                    // forward from 7 gives 0 and stepping back from 0 gives 7.
                    selection++;
                    if (selection > lastSelection) {
                        selection = firstSelection;
                    }
                    System.out.println("CurrentSelection" + selection);
                    break;
                case (-1):
                    selection--;
                    if (selection < firstSelection) {
                        selection = lastSelection;
                    }
                    break;
            }
        } else if (state == STATE_OVERLAY) {
            overlay.handleKey(key);
        }

    }

    protected void keyReleased(int key) {
    }

    /**
     * Runs the action for the current selection; selection 0 and ITEM_AD both end in the banner
     * action, through openAdRequest and openWebsite.
     */
    private void activateSelection() {
        midlet.objsound.vibrate(20);
        if (selection == 0) {
            openAdRequest();
        } else if (selection == ITEM_PLAY) {
            midlet.startGame();
        } else if (selection == ITEM_OPTIONS) {
            // The overlay's scrollOffset is set to the current banner height before it takes over
            // painting and input.
            state = STATE_OVERLAY;
            overlay.scrollOffset = bannerHeight;
        } else if (selection == ITEM_EXIT) {
            midlet.destroyApp(true);
        } else if (selection == ITEM_SOUND) {
            // After toggling, the stored value is read back so the sprite state shows what
            // SaveData now holds, not a local guess.
            SaveData.toggleSound();
            System.out.println(SaveData.isSoundEnabled());
            if (SaveData.isSoundEnabled()) {
                soundState = SOUND_ON;
            } else {
                soundState = SOUND_OFF;
            }

        } else if (selection == ITEM_VIBRATE) {
            SaveData.toggleVibrate();
            if (SaveData.isVibrateEnabled()) {
                vibrateState = VIBRATE_ON;
            } else {
                vibrateState = VIBRATE_OFF;
            }

        } else if (selection == ITEM_PRIVACY) {
            try {
                midlet.platformRequest(privacyPolicyUrl);
            } catch (ConnectionNotFoundException ex) {
                System.out.println("Add");
            }

        } else if (selection == ITEM_AD) {
            openWebsite();
        }

    }

    /**
     * If the midlet's ad banner is active, its action runs; otherwise the platform is asked to
     * open the studio site, and a ConnectionNotFoundException is only printed.
     */
    public void openAdRequest() {
        System.out.println("ad req");
        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.gamestudio.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void openWebsite() {
        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.gamestudio.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Checks run in order, and the first match wins: privacy band, top banner, bottom banner, menu
     * column, then the toggle row. Each hit sets selection and replays the activate key, so touch
     * follows the same path as keys.
     */
    protected void pointerPressed(int x, int y) {
        midlet.objsound.vibrate(20);
        midlet.objsound.playSound(1);
        if (state == STATE_MENU) {
            // The tap area is the line of privacy text, narrowed at both sides by the sprite width
            // so that it does not cover the toggle sprites.
            if ((y >= (screenHeight - bannerHeight - menuFont.getHeight() - 5)) && (y < screenHeight - bannerHeight) && (x > toggleSprite.getWidth()) && (x < screenWidth - toggleSprite.getWidth())) {
                System.out.println("HyperLink");
                selection = ITEM_PRIVACY;
                keyPressed(-5);
                return;
            } else if ((y < bannerHeight) && adSlotEnabled[0]) {
                selection = 0;
                keyPressed(-5);
                return;
            } else if ((y >= screenHeight - bannerHeight) && adSlotEnabled[1]) {
                // When slot 1 is enabled, lastSelection equals ITEM_AD, so this selects the bottom
                // banner.
                selection = lastSelection;
                keyPressed(-5);
                return;
            } else if (x > (screenWidth - selectedItemImages[0].getWidth()) / 2 && x < (screenWidth + selectedItemImages[0].getWidth()) / 2) {

                // With menuY 73 and rows of 40 + 5: y = 130 gives 57/45 = 1, so slot 2 (Options).
                // Integer division truncates toward zero, so y = 60 would also give slot 1; the y
                // >= menuY test below rejects it.
                int slotID = (y - menuY) / (selectedItemImages[0].getHeight() + itemGapY) + 1;
                if (y >= menuY && slotID > 0 && slotID <= itemCount) {
                    selection = slotID;
                    keyPressed(-5);
                }
            } else if (y > menuY + itemCount * selectedItemImages[0].getHeight() && y < menuY + (toggleSprite.getHeight() + toggleSprite.getHeight() / 2) + itemCount * selectedItemImages[0].getHeight()) {
                if (x < toggleSprite.getWidth()) {
                    selection = ITEM_VIBRATE;
                    keyPressed(-5);
                } else if (x > screenWidth - toggleSprite.getWidth()) {

                    selection = ITEM_SOUND;
                    keyPressed(-5);
                }

            }
        }
    }

    /**
     * In the overlay, taps are handled on release, while menu taps are handled on press.
     */
    protected void pointerReleased(int x, int y) {
        if (state == STATE_OVERLAY) {
            overlay.handlePointer(x, y);
        }
    }

    protected void hideNotify() {
        super.hideNotify();

    }
}
