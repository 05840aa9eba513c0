/*
 * Drives the tips app through MidletDriver with key codes, taps and swipes, then checks the
 * current screen, fields read by name, printed URLs and pixels. Each helper starts a fresh midlet,
 * so a test that calls menu() twice sees a restart, and only settings kept in the record store
 * carry across it.
 */
package com.belvelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.MidletDriver;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

import unnamed.SoundSettings;

public class MidletTest {

    private MidletDriver app;

    /**
     * Clears the static ad image and the ad property so that the next test starts with the logo in
     * the bands.
     */
    @After
    public void forgetAd() {
        System.clearProperty("ad.image");
        Midlet.adImgV = null;
    }

    private MainMenuCanvas menu() {
        app = MidletDriver.start("com.belvelio.Midlet");
        return (MainMenuCanvas) app.current();
    }

    private GameScreen tips() {
        menu();
        // The menu opens on the Play item, so fire goes straight to the tips screen.
        app.key(-5);
        return (GameScreen) app.current();
    }

    private int tipIndex(GameScreen screen) throws Exception {
        return ((Integer) MidletDriver.get(screen, "tipIndex")).intValue();
    }

    @Test
    public void startShowsTheMenu() {
        MainMenuCanvas menu = menu();
        assertEquals(menu.ITEM_PLAY, menu.selection);
    }

    @Test
    public void menuByKeysAndTaps() throws Exception {
        MainMenuCanvas menu = menu();
        // From Play, the first up reaches 0 and the next wraps to 7, so the selection runs from 0
        // to 7.
        app.key(-1);
        assertEquals(0, menu.selection);
        app.key(-1);
        assertEquals(7, menu.selection);
        app.key(-2);
        assertEquals(0, menu.selection);
        int menuTop = ((Integer) MidletDriver.get(menu, "menuTop")).intValue();
        // A tap one pixel below menuTop falls on the first row and opens the tips screen at once,
        // with no fire needed.
        app.tap(menu.getWidth() / 2, menuTop + 1);
        assertTrue(app.current() instanceof GameScreen);
    }

    @Test
    public void optionsOpensTheAboutPageWhichScrollsAndReturnsToPlay() throws Exception {
        MainMenuCanvas menu = menu();
        app.key(-2);
        app.key(-5);
        assertEquals(menu.STATE_INFO, menu.state);
        InfoScreen info = (InfoScreen) MidletDriver.get(menu, "infoScreen");
        int offset = info.scrollOffset;
        // Reading a pixel paints a frame, and that paint is what advances the about page's
        // scrollOffset checked next.
        assertEquals(0xA02828, app.pixel(menu.getWidth() - 1, menu.getHeight() - 1));
        assertTrue(info.scrollOffset > offset);
        app.key(-7);
        assertEquals(menu.STATE_MENU, menu.state);
        app.key(-2);
        app.key(-5);
        // Tapping the bottom-right corner of the about page goes back to the menu and leaves Play
        // selected.
        app.tap(menu.getWidth() - 1, menu.getHeight() - 1);
        assertEquals(menu.STATE_MENU, menu.state);
        assertEquals(menu.ITEM_PLAY, menu.selection);
    }

    @Test
    public void musicAndSoundTogglesChangeTheirIconsAndLastAcrossARestart() throws Exception {
        MainMenuCanvas menu = menu();
        boolean music = SoundSettings.isMusicOn();
        boolean sound = SoundSettings.isSoundOn();
        // By the assertions, three downs and fire toggle music, then one more down and fire
        // toggles sound.
        for (int i = 0; i < 3; i++) {
            app.key(-2);
        }
        app.key(-5);
        app.key(-2);
        app.key(-5);
        // An icon state of 0 follows a setting that was on before the toggle, and 1 one that was
        // off.
        assertEquals(new Integer(music ? 0 : 1), MidletDriver.get(menu, "musicState"));
        assertEquals(new Integer(sound ? 0 : 1), MidletDriver.get(menu, "soundState"));
        // The restart rebuilds the menu, which reads both settings back from the record store.
        menu = menu();
        assertEquals(new Integer(music ? 0 : 1), MidletDriver.get(menu, "musicState"));
        assertEquals(new Integer(sound ? 0 : 1), MidletDriver.get(menu, "soundState"));
    }

    @Test
    public void privacyLinkAsksForItsUrl() {
        MainMenuCanvas menu = menu();
        // Two pixels above the bottom band is where the privacy link is tapped.
        app.tap(menu.getWidth() / 2, menu.getHeight() - MainMenuCanvas.bannerHeight - 2);
        assertTrue(app.printed("URL: http://www.sampleworks.example/privacy-policy.html"));
    }

    @Test
    public void bandsAskForTheSiteOrTheAdsClickThrough() {
        MainMenuCanvas menu = menu();
        app.tap(1, 1);
        assertTrue(app.printed("URL: http://www.sampleworks.example\n"));
        // Both properties are set before the restart, so the bottom band tap is expected to print
        // the ad's click URL instead of the site's.
        System.setProperty("ad.image", "target/classes/images/back.png");
        System.setProperty("ad.url", "http://ads.example/click");
        menu = menu();
        app.tap(1, menu.getHeight() - 1);
        assertTrue(app.printed("URL: http://ads.example/click"));
    }

    @Test
    public void playShowsATipThatKeysAndSwipesStepAndWrap() throws Exception {
        // bannerHeight is static, so an earlier test could leave another value, and the SMS icon
        // is sized from it.
        MainMenuCanvas.bannerHeight = 50; // the band height that a fresh start of the app finds
        GameScreen screen = tips();
        Image sms = (Image) MidletDriver.get(screen, "smsIcon");
        assertEquals(MainMenuCanvas.bannerHeight, sms.getHeight());
        assertEquals(0, tipIndex(screen));
        // One step back from tip 0 wraps to the last tip, and one step forward returns to 0.
        app.key(-3);
        assertEquals(VastuTips.TIPS.length - 1, tipIndex(screen));
        app.key(-4);
        assertEquals(0, tipIndex(screen));
        app.swipe(150, 50, 100);
        assertEquals(1, tipIndex(screen));
        // startApp returns early once the ad loader exists, so a resume keeps this screen and its
        // tip index.
        app.pauseAndResume();
        app.swipe(50, 150, 100);
        assertEquals(0, tipIndex(screen));
    }

    @Test
    public void smsFormSendsTheTipRefusesAnEmptyNumberAndGoesBack() throws Exception {
        GameScreen screen = tips();
        // The tap at the bottom centre opens the SMS form, whose second item holds the current
        // tip.
        app.tap(screen.getWidth() / 2, screen.getHeight() - 1);
        Form form = (Form) app.current();
        assertEquals(VastuTips.TIPS[0], ((TextField) form.get(1)).getString());
        app.assertSmsSent(VastuTips.TIPS[0], screen, "tipIndex");
        app.key(-5);
        app.assertEmptyNumberRefused(screen, "tipIndex");
        app.key(-5);
        // BACK goes through startGame and must show the same GameScreen instance again.
        app.command("BACK");
        assertSame(screen, app.current());
    }

    @Test
    public void minusSevenReturnsToTheMenu() {
        tips();
        app.key(-7);
        assertTrue(app.current() instanceof MainMenuCanvas);
    }

    @Test
    public void exitEndsTheMidlet() {
        menu();
        // Two downs from Play reach Exit.
        app.key(-2);
        app.key(-2);
        app.key(-5);
        assertTrue(app.ended());
    }
}
