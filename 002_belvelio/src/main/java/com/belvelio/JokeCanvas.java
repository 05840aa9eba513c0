/*
 * Shows jokes on a canvas. It opens on an intro image that the first key or tap dismisses. In text
 * state, each paint wraps the current joke and draws it in a clipped band between a top and a
 * bottom banner, scrolling it upward, with a sprite, an info image and a back image around it.
 * Keys and swipes step through the jokes with wrap-around and move a focus between the top banner,
 * the info image and the bottom link. Every tenth step hands drawing and input to QuizScreen. The
 * screen size lives in Common, and paint reloads the images when it changes.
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

import unnamed.JokeDisplay;
import unnamed.QuizScreen;
import unnamed.SaveData;

public final class JokeCanvas extends Canvas {

    /**
     * These hold the size the images were last scaled to. paint compares them with Common to spot
     * a resize, and loadImages reads them, so they are updated before it runs.
     */
    private int screenHeight = Common.SCREEN_HEIGHT,
            screenWidth = Common.SCREEN_WIDTH;
    /**
     * The timer is created only by the first start() call, so a later start() never schedules a
     * second refresh task.
     */
    private Timer timer;
    private Midlet midlet;
    private QuizScreen quizScreen;
// variables related to text
    private String[] textRows;
    private Image background,  introImage,
            smsImage, smsImageAlt;
    Sprite sprite;
    private int rowIndex;
    private int textY;
    private int scrollOffset = 0;
    private int jokeCount;
    private int jokeIndex;
    private int[] frameSequence = {0, 1, 2, 3, 4, 5};
    private int pointerStartX;
    private int pointerEndX;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * These are static, so the intro/text state is shared by every instance. start() puts it back
     * to stateIntro.
     */
    private static int stateText = 1;
    private static int stateIntro = 2;
    private static int screenState = stateIntro;
    /**
     * The focus positions are 0 for the top banner, 1 for the info image and 2 for the bottom
     * link.
     */
    private int focusBase = 1;
    private int focusTop = 0,
            focusInfo = focusBase,
            focusLink = focusBase + 1,
            focusMin,
            focusMax;
    /**
     * Index 0 enables the top banner slot and index 1 the bottom link slot. A disabled slot drops
     * out of the focus range and out of the touch tests in pointerPressed.
     */
    private boolean[] focusEnabled = {true, true};
    private int focusIndex = focusInfo;
    public int modeJokes = 1;
    private int modeGame = modeJokes + 1,
            modeInfo = modeGame + 1;
    public int mode = modeJokes;
    private int transitionCount = 0;
    private JokeDisplay jokeScreen;
    private int adCounter = 0;

    /**
     * QuizScreen and JokeDisplay are built before loadImages, because loadImages ends by calling
     * quizScreen.init(). jokeCount is read only once, here.
     */
    JokeCanvas(Midlet midlet) {

        setFullScreenMode(true);
        this.midlet = midlet;
        jokeCount = Jokes.jokes.length;
        quizScreen = new QuizScreen(midlet, this);
        jokeScreen = new JokeDisplay(midlet, this);
        loadImages();

        // With both slots enabled the range is 0 to 2. Disabling the top slot raises the minimum
        // to 1, and disabling the bottom slot lowers the maximum to 1.
        focusMin = focusEnabled[0] ? focusTop : focusInfo;
        focusMax = focusEnabled[1] ? focusBase + 1 : focusBase;


    }

    /**
     * Only the shared size is updated here. paint() notices the new size and reloads the images
     * at that size.
     */
    protected final void sizeChanged(int width, int height) {

        setFullScreenMode(true);
        Common.SCREEN_WIDTH = width;
        Common.SCREEN_HEIGHT = height;
    }

    /**
     * Every image is scaled to the current screen, so this runs again whenever the size changes.
     * An IOException stops at the failing image and leaves the later ones as they were.
     */
    private void loadImages() {

        try {
            background = Common.Resizer(Image.createImage("/images/game/g_bg.png"), screenWidth, screenHeight);
            introImage = Common.Resizer(Image.createImage("/images/game/intro.png"), screenWidth, screenHeight);
            sprite = createSprite();
            smsImage = Common.Resizer(Image.createImage("/images/game/sms.png"), MainMenuCanvas.bannerHeight, MainMenuCanvas.bannerHeight);
            smsImageAlt = Common.Resizer(Image.createImage("/images/game/sms1.png"), MainMenuCanvas.bannerHeight, MainMenuCanvas.bannerHeight);
            sprite.setFrameSequence(frameSequence);
            // This runs last, so it also runs again after every rescale started from paint.
            quizScreen.init();

        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }

    }

    /**
     * Cuts the sprite image into a 3-by-2 grid of square frames. n1 is 20% of the screen width,
     * rounded down to an even number. Width 240 gives 48, so the image becomes 144 by 96 with
     * 48-by-48 frames. Width 175 gives 35, which becomes 34. Any exception returns null.
     */
    private Sprite createSprite() {

        Image img;

        try {

        int n1 = (int)(screenWidth *0.20d);

         if((n1 %2)!=0){
             n1 = n1-(n1%2);
         }

         final int width = 3*n1;
         final int height = 2*n1;

            img = Image.createImage("/images/game/lol_sprite.png");
            img = Common.Resizer(img, width, height);
            return new Sprite(img, width/3, height/2);
            
        } catch (Exception exception) {
            return null;
        }


    }

    public final void start() {

        textY = screenHeight - (2 * MainMenuCanvas.bannerHeight);
        transitionCount = 0;
        screenState = stateIntro;
        mode = modeJokes;
        adCounter = 0;
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RefreshTask(this), 10L, 500L);
        }
    }

    // draws the intro screen or the current joke with its banners,
    // or hands drawing over to the other screens
    protected final void paint(Graphics g) {

        // A change in width or height triggers the rescale.
        if (screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT) {
            screenWidth = Common.SCREEN_WIDTH;
            screenHeight = Common.SCREEN_HEIGHT;
            loadImages();

        }

        g.drawImage(background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

        if (mode == modeJokes) {

            if (screenState == stateIntro) {
                g.drawImage(introImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            }

            if (screenState == stateText) {

                // The frames are square, so getWidth also serves as the height. This puts the
                // sprite in the bottom-right corner, just above the bottom banner.
                sprite.setPosition(screenWidth - sprite.getWidth(), screenHeight - MainMenuCanvas.bannerHeight - sprite.getWidth());
                sprite.paint(g);
                // Rows are wrapped to the width less four margins and drawn half a margin from the
                // left. Width 240 gives a margin of 19, a wrap width of 164 and x = 9.
                final int margin = (int) (screenWidth * 0.08d);
                textRows = Common.Text_Row_Conversion(Jokes.jokes[jokeIndex], font, (screenWidth - (4 * margin)));
                // textY is reset on every paint, so rows always start at the same line and only
                // scrollOffset moves them.
                textY = screenHeight - (2 * MainMenuCanvas.bannerHeight);
                rowIndex = 0;

                g.setColor(25, 25, 25);
                // Rows are visible only from y = bannerHeight down to screenHeight - 2 *
                // bannerHeight.
                g.setClip(0, MainMenuCanvas.bannerHeight, screenWidth, screenHeight - (3 * MainMenuCanvas.bannerHeight));

                while (rowIndex < textRows.length) {
                    // String.trim removes ordinary spaces at the ends of a row but not the
                    // no-break space some jokes carry.
                    textRows[rowIndex] = textRows[rowIndex].trim();
                    g.drawString(textRows[rowIndex], margin / 2, textY - scrollOffset, Graphics.LEFT | Graphics.TOP);
                    textY += font.getHeight();
                    rowIndex++;
                }


                g.setClip(0, 0, screenWidth, screenHeight);

                // textY is now the bottom of the last row. The offset grows by 3 per paint and
                // resets once that bottom rises above bannerHeight + 5. Example: a start line of
                // 240, a banner of 40 and five 12-pixel rows give textY = 300, and the offset
                // resets at 258, after 86 paints.
                if (textY > screenHeight - (2 * MainMenuCanvas.bannerHeight)) {
                    scrollOffset += 3;
                    if (textY - scrollOffset < MainMenuCanvas.bannerHeight+5) {
                        scrollOffset = 0;
                        textY = screenHeight - (2 * MainMenuCanvas.bannerHeight);
                    }
                }


                if (focusIndex == focusInfo) {                // for the sms image focus
                    g.drawImage(smsImageAlt, screenWidth / 2, screenHeight - MainMenuCanvas.bannerHeight, Graphics.HCENTER | Graphics.BOTTOM);
                } else {
                    g.drawImage(smsImage, screenWidth / 2, screenHeight - MainMenuCanvas.bannerHeight, Graphics.HCENTER | Graphics.BOTTOM);
                }
                // The top slot is anchored by its bottom edge at bannerHeight, so it fills the
                // strip above the text. It shows the midlet's ad image when there is one and the
                // logo otherwise.
                if (Midlet.adImgV !=null){
                    g.drawImage(Midlet.adImgV, 0, MainMenuCanvas.bannerHeight, Graphics.LEFT|Graphics.BOTTOM);
                }else{
                    g.drawImage(MainMenuCanvas.logoImage, 0, MainMenuCanvas.bannerHeight, Graphics.LEFT | Graphics.BOTTOM);                                     
                }
                if (Midlet.adImgV !=null){
                    g.drawImage(Midlet.adImgV, 0, screenHeight - MainMenuCanvas.bannerHeight, Graphics.LEFT|Graphics.TOP);
                }else{
                    g.drawImage(MainMenuCanvas.logoImage, 0, screenHeight - MainMenuCanvas.bannerHeight, Graphics.LEFT | Graphics.TOP);
                }
                // The select frame marks focus on a banner slot. Focus on the info image is shown
                // instead by the image swap above.
                if (focusIndex == focusTop) {               // for the top link focus
                    g.drawImage(MainMenuCanvas.selectImage, 0, MainMenuCanvas.bannerHeight, Graphics.LEFT | Graphics.TOP);
                } else if (focusIndex == focusLink) {                // for the link focus
                    g.drawImage(MainMenuCanvas.selectImage, 0, screenHeight - MainMenuCanvas.bannerHeight, Graphics.LEFT | Graphics.BOTTOM);
                }
                g.drawImage(MainMenuCanvas.backImage, screenWidth, screenHeight - MainMenuCanvas.backImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
            }

        } else if (mode == modeGame) {
            quizScreen.draw(g);

        } else if (mode == modeInfo) {
            // Info mode passes the current joke to JokeDisplay once, then goes back to the jokes.
            jokeScreen.show(Jokes.jokes[jokeIndex]);
            mode = modeJokes;

        }

    }

    // repaints the canvas immediately
    public final void refresh() {

        // serviceRepaints blocks until the pending paint has run.
        repaint();
        serviceRepaints();

    }

    // controls key handling on the Joke screen
    public final void keyPressed(int key) {

        midlet.objsound.playSound(1);

        if (mode == modeJokes) {

             // Saves on every key in joke mode, including the key that only leaves the intro
             // without being acted on.
             SaveData.save();

            if (screenState == stateIntro) {
                screenState = stateText;

            } else if (screenState == stateText) {

                switch (key) {

                    // The key codes match the labels in OverlayView: -3 left, -4 right, -5 fire,
                    // -7 soft key, -2 down, -1 up.
                    case -3:
                        previousJoke();
                        break;
                    case -4:
                        nextJoke();
                        break;
                    case -5:
                        midlet.objsound.vibrate(20);
                        if (focusIndex== focusTop) {
                            openWebsite();
                        } else if (focusIndex==focusInfo) {
                            mode = modeInfo;

                        } else if (focusIndex == focusLink) {
                            openAdOrWebsite();
                        }
                        break;
                    case -7:
                        midlet.showMenu();
                        break;

                    // Focus wraps within focusMin..focusMax. With both slots enabled, down from 2
                    // goes to 0 and up from 0 goes to 2.
                    case -2:
                       focusIndex++;
                       if (focusIndex > focusMax) {
                           focusIndex = focusMin;
                       }
                        break;
                    case -1:                        
                        focusIndex--;
                        if (focusIndex < focusMin) {
                            focusIndex = focusMax;
                        }
                        break;

                }
            }

        } else if (mode == modeGame) {

            // Keys in info mode reach neither branch. paint returns the canvas to joke mode.
            quizScreen.handleKey(key);
        }

    }

    public final void keyReleased(int key) {
    }

    /**
     * While the midlet's ad banner is active, the banner's action runs instead of opening the
     * page. A ConnectionNotFoundException is only printed.
     */
    public void openWebsite() {

        if (midlet.vservAdBanner.active) {
            midlet.vservAdBanner.performAction();
        } else {
            try {
                midlet.platformRequest("http://www.appmaker.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Takes the same steps as openWebsite and is used for fire on the bottom link.
     */
    private void openAdOrWebsite() {

        if (midlet.vservAdBanner.active) {
            
            midlet.vservAdBanner.performAction();
        
        } else {
            try {
                midlet.platformRequest("http://www.appmaker.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Starting from 0, nine calls raise the count to 9, and the tenth resets it and switches to
     * the quiz. The caller still changes the joke on that step.
     */
    private void advanceTransition() {

        if (transitionCount < 9) {
            transitionCount++;
        } else {
            transitionCount = 0;
            mode = modeGame;
        }

    }

    private void nextJoke() {

        advanceTransition();
        adCounter++;
        System.out.println("c :"+adCounter);
        // On every eighth forward move the counter resets, and performAction() is called when the
        // banner is active.
        if(adCounter%8==0){
            adCounter = 0;
            if(midlet.vservAdBanner.active){
            midlet.vservAdBanner.performAction();
           }
        }
        // Wraps from the last joke back to index 0. Resetting scrollOffset makes the new joke
        // start from the bottom of the band.
        jokeIndex++;
        if (jokeIndex > jokeCount - 1) {
            jokeIndex = 0;
        }

        scrollOffset = 0;
        textY = 55;

    }

    /**
     * Unlike nextJoke, this does not count toward adCounter.
     */
    private void previousJoke() {

        advanceTransition();
        jokeIndex--;
        if (jokeIndex < 0) {
            jokeIndex = jokeCount - 1;
        }

        scrollOffset = 0;
        textY = 55;

    }

    public final void pointerPressed(int x, int y) {

        midlet.objsound.vibrate(20);
        midlet.objsound.playSound(1);

        if (mode == modeJokes) {

            // There is no else here, so the tap that leaves the intro is also tested against the
            // buttons below.
            if (screenState == stateIntro) {
                screenState = stateText;
            }

            if (screenState == stateText) {

                // Every press, on a button or not, records its x as the start of a swipe.
                pointerStartX = x;
                // The back rectangle is tested first, so it wins where it overlaps the bottom
                // banner.
                if (x > screenWidth - MainMenuCanvas.backImage.getWidth() && y > screenHeight - MainMenuCanvas.backImage.getHeight()) {
                    midlet.showMenu();
                    return;

                }else if(y < MainMenuCanvas.bannerHeight && focusEnabled[0]){
                        // Reuses the fire handling, which plays the sound a second time and saves.
                        focusIndex = focusTop;
                        keyPressed(-5);
                        return;
                
                }else if ((y >= screenHeight - MainMenuCanvas.bannerHeight) && focusEnabled[1]){
                        // With the bottom slot enabled, focusMax is the link position.
                        focusIndex = focusMax;
                        keyPressed(-5);
                        return;
                }else if (x > (screenWidth - smsImage.getWidth()) / 2 && x < (screenWidth + smsImage.getWidth()) / 2 &&
                        y > screenHeight - (2 * MainMenuCanvas.bannerHeight) && y < screenHeight - MainMenuCanvas.bannerHeight) {

                        mode = modeInfo;
                        return;

                    }
            }
        }

    }

    public final void pointerReleased(int x, int y) {

        if (mode == modeJokes) {

            if (screenState == stateText) {

                pointerEndX = x;

                // Only the x positions count. A press at 200 and release at 120 gives 80, which
                // moves to the next joke. Release further right goes back, and the same x does
                // nothing. pointerStartX is set even when the press hit a button.
                if (pointerStartX - pointerEndX > 0) {
                     SaveData.save();
                    nextJoke();
                }

                if (pointerStartX - pointerEndX < 0) {
                     SaveData.save();
                    previousJoke();
                }

            }

        } else if (mode == modeGame) {

            // In quiz mode, touches reach QuizScreen only on release.
            quizScreen.handlePointer(x, y);

        }
    }

    protected final void pointerDragged(int x, int y) {
    }

    protected final void hideNotify() {
        super.hideNotify();
    }
}
