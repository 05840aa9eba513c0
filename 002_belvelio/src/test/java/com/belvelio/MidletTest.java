/*
 * Runs the app through MidletDriver and checks what a user sees: the menu at start, key and tap
 * navigation, and the about page scrolling and closing. It also checks the sound and vibrate
 * toggles and their storage, the privacy link, the intro before the jokes, joke stepping by keys
 * and swipes, and the page after every tenth change. The SMS form, ad images in the bands and exit
 * are covered too. Helpers reach the menu, the first joke or the SMS form by fixed key sequences.
 * forgetAd resets the static ad state after each test.
 */
package com.belvelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.Flags;
import common.MidletDriver;

import java.util.Timer;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

public class MidletTest {

    private MidletDriver app;

    @After
    public void forgetAd() {
        System.clearProperty("ad.image");
        Midlet.adImgV = null;
    }

    private MainMenuCanvas menu() {
        app = MidletDriver.start("com.belvelio.Midlet");
        // With no splash step, the menu is current as soon as the driver returns.
        return (MainMenuCanvas) app.current();
    }

    private JokeCanvas joke() {
        menu();
        app.key(-5);
        app.key(-2);
        return (JokeCanvas) app.current();
    }

    /** Fire on the SMS image: the canvas's next paint opens the form. */
    private Form smsForm() {
        app.key(-5);
        app.paint();
        return (Form) app.awaitCurrent(Form.class);
    }

    private int jokeIndex(JokeCanvas canvas) throws Exception {
        return ((Integer) MidletDriver.get(canvas, "jokeIndex")).intValue();
    }

    private void keys(int key, int times) {
        for (int i = 0; i < times; i++) {
            app.key(key);
        }
    }

    @Test
    public void startShowsTheMenu() {
        MainMenuCanvas menu = menu();
        // The menu opens on Play.
        assertEquals(menu.ITEM_PLAY, menu.selection);
    }

    @Test
    public void menuByKeysAndTaps() throws Exception {
        MainMenuCanvas menu = menu();
        // Up from Play reaches 0 and then wraps to 7, the last entry; fire there prints the URL of
        // the link it opens.
        app.key(-1);
        assertEquals(0, menu.selection);
        app.key(-1);
        assertEquals(7, menu.selection);
        app.key(-5);
        assertTrue(app.printed("URL: http://www.gamestudio.example"));
        int menuY = ((Integer) MidletDriver.get(menu, "menuY")).intValue();
        // Taking a row pitch of height/8 + 5, this tap lands one pixel into the second row, which
        // opens the overlay.
        int row = ((MainMenuCanvas) app.current()).getHeight() / 8 + 5;
        app.tap(menu.getWidth() / 2, menuY + row + 1);
        assertEquals(menu.STATE_OVERLAY, menu.state);
    }

    @Test
    public void optionsOpensTheAboutPageWhichScrollsAndReturnsToPlay() throws Exception {
        MainMenuCanvas menu = menu();
        // only the test's own paint scrolls the page: the app's repaint timer would race the check
        ((Timer) MidletDriver.get(app.midlet, "timer")).cancel();
        app.key(-2);
        app.key(-5);
        assertEquals(menu.STATE_OVERLAY, menu.state);
        OverlayView overlay = (OverlayView) MidletDriver.get(menu, "overlay");
        // The page starts scrolled by one band height, and a paint adds to the offset.
        assertEquals(MainMenuCanvas.bannerHeight, overlay.scrollOffset);
        app.paint();
        assertTrue(overlay.scrollOffset > MainMenuCanvas.bannerHeight);
        // -7 closes the page; reopening it and tapping the bottom-right corner closes it too and
        // leaves Play selected.
        app.key(-7);
        assertEquals(menu.STATE_MENU, menu.state);
        app.key(-2);
        app.key(-5);
        app.tap(menu.getWidth() - 1, menu.getHeight() - 1);
        assertEquals(menu.STATE_MENU, menu.state);
        assertEquals(menu.ITEM_PLAY, menu.selection);
    }

    @Test
    public void soundAndVibrateTogglesChangeTheirIconsAndLastAcrossARestart() throws Exception {
        MainMenuCanvas menu = menu();
        boolean sound = Flags.get("SaveData", 0);
        boolean vibrate = Flags.get("SaveData", 1);
        // Three downs from Play and fire flip sound; one more down and fire flip vibrate.
        keys(-2, 3);
        app.key(-5);
        app.key(-2);
        app.key(-5);
        // The expected icon states come from the values read before the toggles, and after the
        // restart the store must hold their negations.
        assertEquals(new Integer(sound ? 0 : 1), MidletDriver.get(menu, "soundState"));
        assertEquals(new Integer(vibrate ? 0 : 1), MidletDriver.get(menu, "vibrateState"));
        menu = menu();
        assertEquals(new Integer(sound ? 0 : 1), MidletDriver.get(menu, "soundState"));
        assertEquals(new Integer(vibrate ? 0 : 1), MidletDriver.get(menu, "vibrateState"));
        assertEquals(!sound, Flags.get("SaveData", 0));
        assertEquals(!vibrate, Flags.get("SaveData", 1));
    }

    @Test
    public void privacyLinkAsksForItsUrl() {
        MainMenuCanvas menu = menu();
        // The tap lands two pixels above the bottom band, where the privacy link is hit.
        app.tap(menu.getWidth() / 2, menu.getHeight() - MainMenuCanvas.bannerHeight - 2);
        assertTrue(app.printed("URL: http://www.gamestudio.example/privacy-policy.html"));
    }

    @Test
    public void playShowsTheIntroThenAJoke() throws Exception {
        // bannerHeight is static, so a value left by an earlier test is reset before the viewer
        // sizes its SMS image from it.
        MainMenuCanvas.bannerHeight = 50; // the band height that a fresh start of the app finds
        menu();
        app.key(-5);
        Image sms = (Image) MidletDriver.get(app.current(), "smsImage");
        assertEquals(MainMenuCanvas.bannerHeight, sms.getHeight());
        // screenState is read from the class, so it is static: 2 during the intro, 1 once a joke
        // shows.
        assertEquals(new Integer(2), MidletDriver.get(JokeCanvas.class, "screenState"));
        app.key(-2);
        assertEquals(new Integer(1), MidletDriver.get(JokeCanvas.class, "screenState"));
    }

    @Test
    public void keysAndSwipesStepTheJokesAndWrap() throws Exception {
        JokeCanvas canvas = joke();
        // Left from joke 0 wraps to the last; right wraps back.
        app.key(-3);
        assertEquals(Jokes.jokes.length - 1, jokeIndex(canvas));
        app.key(-4);
        assertEquals(0, jokeIndex(canvas));
        app.swipe(150, 50, 100);
        assertEquals(1, jokeIndex(canvas));
        // The second swipe comes after a pause and resume, so stepping must survive it.
        app.pauseAndResume();
        app.swipe(50, 150, 100);
        assertEquals(0, jokeIndex(canvas));
        // A tap at the top-left corner opens a link and leaves the joke unchanged.
        app.tap(1, 1);
        assertTrue(app.printed("URL: http://www.appmaker.example"));
        assertEquals(0, jokeIndex(canvas));
    }

    @Test
    public void tenthChangeOpensTheQuizPageAndMinusSevenReturns() throws Exception {
        JokeCanvas canvas = joke();
        // Nine right steps stay on the jokes; the tenth moves mode one past modeJokes.
        keys(-4, 9);
        assertEquals(canvas.modeJokes, canvas.mode);
        app.key(-4);
        assertEquals(canvas.modeJokes + 1, canvas.mode);
        app.paint();
        app.key(-7);
        assertEquals(canvas.modeJokes, canvas.mode);
        // After -7, left from 10 gives 9, so the quiz page kept the index.
        app.key(-3);
        assertEquals(9, jokeIndex(canvas));
    }

    @Test
    public void smsFormSendsTheJokeRefusesAnEmptyNumberAndGoesBack() throws Exception {
        JokeCanvas canvas = joke();
        // The form's second item carries the current joke, here joke 0.
        Form form = smsForm();
        assertEquals(Jokes.jokes[0], ((TextField) form.get(1)).getString());
        app.assertSmsSent(Jokes.jokes[0], canvas, "jokeIndex");
        // The form is reopened for the empty-number check and again for BACK, which must return to
        // the same canvas.
        smsForm();
        app.assertEmptyNumberRefused(canvas, "jokeIndex");
        smsForm();
        app.command("BACK");
        assertSame(canvas, app.current());
    }

    @Test
    public void minusSevenReturnsToTheMenu() {
        joke();
        app.key(-7);
        assertTrue(app.current() instanceof MainMenuCanvas);
    }

    @Test
    public void adImageFillsTheBands() {
        System.setProperty("ad.image", "target/classes/images/back.png");
        MainMenuCanvas menu = menu();
        // The checked pixels are the top band's last row and the bottom band's first.
        assertEquals(0xA02828, app.pixel(1, MainMenuCanvas.bannerHeight - 1));
        assertEquals(0xA02828, app.pixel(1, menu.getHeight() - MainMenuCanvas.bannerHeight));
    }

    @Test
    public void exitEndsTheMidlet() {
        menu();
        // Two downs from Play reach Exit.
        keys(-2, 2);
        app.key(-5);
        assertTrue(app.ended());
    }
}
