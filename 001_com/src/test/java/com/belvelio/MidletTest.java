/*
 * Runs the app through MidletDriver, which starts the midlet, feeds it keys, taps and swipes,
 * paints on demand and reads private fields by name. The tests cover the splash handing over to
 * the menu, menu selection and actions, and the about page. They also cover stepping the jokes,
 * the ad page on every tenth change, the SMS form, the stored sound setting, ad images in both
 * bands and exit. Helpers reach the menu, the first joke or the SMS form by fixed key sequences.
 * forgetAd resets the static ad state after each test.
 */
package com.belvelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.MidletDriver;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

import unnamed.Settings;

public class MidletTest {

    private MidletDriver app;

    /**
     * Midlet.adImgV is static and system properties last for the whole JVM, so both are reset or a
     * later test would see an earlier ad.
     */
    @After
    public void forgetAd() {
        System.clearProperty("ad.image");
        Midlet.adImgV = null;
    }

    /** Starts the app and paints the splash until it hands over to the menu. */
    private AdImages menu() {
        app = MidletDriver.start("com.belvelio.Midlet");
        // Bounded at 100 paints, so a splash that never hands over fails the cast below instead of
        // hanging.
        for (int i = 0; i < 100 && !(app.current() instanceof AdImages); i++) {
            app.paint();
        }
        // let the paints already queued for the splash run out
        MidletDriver.pause(300);
        app.sync();
        return (AdImages) app.current();
    }

    private GameScreen joke() {
        // From the menu, fire on Play shows the intro and -2 moves past it to the first joke.
        menu();
        app.key(-5);
        app.key(-2);
        return (GameScreen) app.current();
    }

    /** Fire on the SMS icon: the viewer's next paint opens the form. */
    private Form smsForm() {
        app.key(-5);
        app.paint();
        return (Form) app.awaitCurrent(Form.class);
    }

    private int jokeIndex(GameScreen screen) throws Exception {
        // jokeIndex is private, so it is read by name.
        return ((Integer) MidletDriver.get(screen, "jokeIndex")).intValue();
    }

    @Test
    public void splashThenMenu() {
        app = MidletDriver.start("com.belvelio.Midlet");
        // The splash canvas is current right after start; awaitCurrent then waits for the menu.
        assertTrue(app.current() instanceof GameCanvas);
        assertTrue(app.awaitCurrent(AdImages.class) instanceof AdImages);
    }

    @Test
    public void menuByKeysAndTaps() throws Exception {
        AdImages menu = menu();
        // From Play, up reaches the top band (0), and up again wraps to the bottom band (5).
        app.key(-1);
        assertEquals(0, menu.selectedButton);
        app.key(-1);
        assertEquals(5, menu.selectedButton);
        // Down wraps back to 0, and fire on the top band opens the website, which shows up as a
        // printed URL line.
        app.key(-2);
        app.key(-5);
        assertTrue(app.printed("URL: http://www.jokeapp.example"));
        int menuY = ((Integer) MidletDriver.get(menu, "menuY")).intValue();
        // One pixel into the first row selects and fires Play, so the viewer becomes current.
        app.tap(menu.getWidth() / 2, menuY + 1);
        assertTrue(app.current() instanceof GameScreen);
    }

    @Test
    public void optionsOpensTheAboutPageWhichScrollsAndReturns() throws Exception {
        AdImages menu = menu();
        // Down from Play selects Options, and fire opens the about page.
        app.key(-2);
        app.key(-5);
        assertEquals(menu.STATE_ABOUT, menu.screenState);
        Object about = MidletDriver.get(menu, "aboutCanvas");
        // The offset grows between two paints, which shows the page scrolls.
        app.paint();
        int offset = ((AboutCanvas) about).scrollOffset;
        app.paint();
        assertTrue(((AboutCanvas) about).scrollOffset > offset);
        app.key(-7);
        assertEquals(menu.STATE_MAIN, menu.screenState);
        assertEquals(menu.topButton, menu.selectedButton);
        // Two downs from the top band reach Options again.
        app.key(-2);
        app.key(-2);
        app.key(-5);
        assertEquals(menu.STATE_ABOUT, menu.screenState);
        // A tap in the bottom-right corner, where the back icon is drawn, also returns to the
        // menu.
        app.tap(menu.getWidth() - 1, menu.getHeight() - 1);
        assertEquals(menu.STATE_MAIN, menu.screenState);
    }

    @Test
    public void playShowsTheIntroThenAJoke() throws Exception {
        // margin is static, so a value left by an earlier test would otherwise carry into the icon
        // size checked below.
        AdImages.margin = 50; // the band height that a fresh start of the app finds
        menu();
        app.key(-5);
        GameScreen screen = (GameScreen) app.current();
        assertEquals(AdImages.margin, ((Image) MidletDriver.get(screen, "smsIcon")).getHeight());
        // subState is read from the class, so it is static: 2 while the intro shows, 1 once a joke
        // does.
        assertEquals(2, ((Integer) MidletDriver.get(GameScreen.class, "subState")).intValue());
        app.key(-2);
        assertEquals(1, ((Integer) MidletDriver.get(GameScreen.class, "subState")).intValue());
        assertEquals(0, jokeIndex(screen));
    }

    @Test
    public void keysAndSwipesStepTheJokesAndWrap() throws Exception {
        GameScreen screen = joke();
        // Left from the first joke wraps to the last; right wraps back to 0.
        app.key(-3);
        assertEquals(JokeData.jokes.length - 1, jokeIndex(screen));
        app.key(-4);
        assertEquals(0, jokeIndex(screen));
        app.swipe(150, 50, 100);
        assertEquals(1, jokeIndex(screen));
        // The second swipe comes after a pause and resume, so stepping must survive it.
        app.pauseAndResume();
        app.swipe(50, 150, 100);
        assertEquals(0, jokeIndex(screen));
        // A tap in the top band opens the website and leaves the joke unchanged.
        app.tap(1, 1);
        assertTrue(app.printed("URL: http://www.jokeapp.example"));
        assertEquals(0, jokeIndex(screen));
    }

    @Test
    public void tenthChangeOpensTheAdPageAndMinusSevenReturns() throws Exception {
        GameScreen screen = joke();
        // Nine changes stay on the jokes; the tenth switches to the ad page.
        for (int i = 0; i < 9; i++) {
            app.key(-4);
        }
        assertEquals(screen.STATE_MAIN, screen.screenState);
        app.key(-4);
        assertNotEquals(screen.STATE_MAIN, screen.screenState);
        // One paint draws the ad page before -7 returns. The next step lands on joke 11, so the ad
        // page kept the index at 10.
        app.paint();
        app.key(-7);
        assertEquals(screen.STATE_MAIN, screen.screenState);
        app.key(-4);
        assertEquals(11, jokeIndex(screen));
    }

    @Test
    public void smsFormSendsTheJokeRefusesAnEmptyNumberAndGoesBack() throws Exception {
        GameScreen screen = joke();
        // Starting on joke 1 shows the form takes the current joke, not the first.
        app.key(-4);
        Form form = smsForm();
        assertEquals(JokeData.jokes[1], ((TextField) form.get(1)).getString());
        app.assertSmsSent(JokeData.jokes[1], screen, "jokeIndex");
        // The form is reopened for the empty-number check and again for BACK.
        smsForm();
        app.assertEmptyNumberRefused(screen, "jokeIndex");
        smsForm();
        app.command("BACK");
        assertSame(screen, app.current());
        assertEquals(screen.STATE_MAIN, screen.screenState);
    }

    @Test
    public void minusSevenReturnsToTheMenu() {
        joke();
        app.key(-7);
        assertTrue(app.current() instanceof AdImages);
    }

    @Test
    public void soundToggleLastsAcrossARestart() throws Exception {
        AdImages menu = menu();
        // The stored state is read first, since an earlier run may have left sound off.
        boolean before = Settings.isSoundOn();
        // Three downs from Play reach the sound toggle (4).
        app.key(-2);
        app.key(-2);
        app.key(-2);
        app.key(-5);
        assertEquals(!before, MidletDriver.get(menu, "soundOn"));
        // A fresh start must show the flipped value, so it has to come from the store.
        menu = menu();
        assertEquals(!before, MidletDriver.get(menu, "soundOn"));
    }

    @Test
    public void adImageFillsBothBandsAndFireAsksForItsUrl() throws Exception {
        // System properties supply the ad image and its click URL.
        System.setProperty("ad.image", "target/classes/images/back.png");
        System.setProperty("ad.url", "http://ads.example/click");
        AdImages menu = menu();
        // The checked pixels are the top band's last row and the bottom band's first.
        assertEquals(0xA02828, app.pixel(1, AdImages.margin - 1));
        assertEquals(0xA02828, app.pixel(1, menu.getHeight() - AdImages.margin));
        // Up from Play selects the top band, and fire now asks for the ad's URL instead of the
        // app's site.
        app.key(-1);
        app.key(-5);
        assertTrue(app.printed("URL: http://ads.example/click"));
    }

    @Test
    public void exitEndsTheMidlet() {
        menu();
        // Two downs from Play reach Exit (3).
        app.key(-2);
        app.key(-2);
        app.key(-5);
        assertTrue(app.ended());
    }
}
