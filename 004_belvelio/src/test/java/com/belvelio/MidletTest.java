/*
 * Drives the message app through MidletDriver and checks MainCanvas's state, selection and
 * messageIndex, printed URLs and pixels. Everything happens on one canvas, so the assertions read
 * its page state instead of the current screen's type.
 */
package com.belvelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import common.MidletDriver;

import javax.microedition.lcdui.Form;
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

    private MainCanvas menu() {
        app = MidletDriver.start("com.belvelio.Midlet");
        return (MainCanvas) app.current();
    }

    private MainCanvas messages() {
        MainCanvas canvas = menu();
        // The menu opens on Messages (selection 1), so fire opens the message page.
        app.key(-5);
        return canvas;
    }

    private int messageIndex(MainCanvas canvas) throws Exception {
        return ((Integer) MidletDriver.get(canvas, "messageIndex")).intValue();
    }

    @Test
    public void startShowsTheMenu() throws Exception {
        MainCanvas canvas = menu();
        assertEquals(canvas.stateMenu, canvas.state);
        assertEquals(new Integer(1), MidletDriver.get(canvas, "selection"));
    }

    @Test
    public void menuByKeysAndTaps() throws Exception {
        MainCanvas canvas = menu();
        // The selection goes 1 to 0, then wraps to 4, the bottom bar.
        app.key(-1);
        app.key(-1);
        assertEquals(new Integer(4), MidletDriver.get(canvas, "selection"));
        // Down from 4 wraps to 0, the top bar. With no ad active, fire prints the site URL.
        app.key(-2);
        app.key(-5);
        assertTrue(app.printed("URL: http://www.acmeworks.example"));
        // A tap at mid-height lies three font heights below itemTop, and 3 / 2 + 1 gives row 2,
        // About.
        app.tap(canvas.getWidth() / 2, canvas.getHeight() / 2);
        assertEquals(canvas.stateAbout, canvas.state);
    }

    @Test
    public void aboutPageScrollsItsBarsActAndItReturns() throws Exception {
        MainCanvas canvas = menu();
        app.key(-2);
        app.key(-5);
        AboutScreen about = (AboutScreen) MidletDriver.get(canvas, "aboutScreen");
        // Each paint draws the about page, and that advances its scrollOffset.
        app.paint();
        int offset = about.scrollOffset;
        app.paint();
        assertTrue(about.scrollOffset > offset);
        app.tap(1, canvas.getHeight() - 1);
        assertTrue(app.printed("URL: http://www.acmeworks.example"));
        app.key(-7);
        assertEquals(canvas.stateMenu, canvas.state);
        // After -7 the selection is still About, so fire reopens the page, and the tap hits the
        // back button's corner.
        app.key(-5);
        app.tap(canvas.getWidth() - 1, canvas.getHeight() - 1);
        assertEquals(canvas.stateMenu, canvas.state);
        assertEquals(canvas.subStateMenu, canvas.subState);
    }

    @Test
    public void keysAndSwipesStepTheMessagesAndWrap() throws Exception {
        MainCanvas canvas = messages();
        assertEquals(canvas.stateMessages, canvas.state);
        // Stepping back from message 0 wraps to the last one.
        app.key(-3);
        assertEquals(EidMessages.messages.length - 1, messageIndex(canvas));
        app.key(-4);
        assertEquals(0, messageIndex(canvas));
        app.swipe(150, 50, 100);
        assertEquals(1, messageIndex(canvas));
        // startApp returns early when the ad loader exists, so a resume keeps the page and its
        // index.
        app.pauseAndResume();
        app.swipe(50, 150, 100);
        assertEquals(0, messageIndex(canvas));
    }

    @Test
    public void smsFormSendsTheMessageRefusesAnEmptyNumberAndGoesBack() throws Exception {
        MainCanvas canvas = messages();
        app.key(-4);
        // This is where the SMS icon starts, since the icon is barHeight tall and its top is at
        // height minus barHeight minus its height.
        int smsTop = canvas.getHeight() - 2 * MainCanvas.barHeight;
        app.tap(canvas.getWidth() / 2, smsTop + 1);
        Form form = (Form) app.current();
        assertEquals(EidMessages.messages[1], ((TextField) form.get(1)).getString());
        app.assertSmsSent(EidMessages.messages[1], canvas, "messageIndex");
        app.key(-5);
        app.assertEmptyNumberRefused(canvas, "messageIndex");
        app.key(-5);
        // BACK returns to the canvas, whose state was left unchanged, so the message page shows
        // again.
        app.command("BACK");
        assertSame(canvas, app.current());
        assertEquals(canvas.stateMessages, canvas.state);
    }

    @Test
    public void minusSevenReturnsToTheMenu() {
        MainCanvas canvas = messages();
        app.key(-7);
        assertEquals(canvas.stateMenu, canvas.state);
    }

    @Test
    public void adImageFillsTheBars() {
        // The property is set before the start so that the bars draw the ad image. The two pixels
        // lie just above the top bar's lower edge and on the bottom bar's first row.
        System.setProperty("ad.image", "target/classes/images/back.png");
        MainCanvas canvas = menu();
        assertEquals(0xA02828, app.pixel(1, MainCanvas.barHeight - 1));
        assertEquals(0xA02828, app.pixel(1, canvas.getHeight() - MainCanvas.barHeight));
    }

    @Test
    public void exitEndsTheMidlet() {
        menu();
        // Two downs from Messages reach Exit (selection 3).
        app.key(-2);
        app.key(-2);
        app.key(-5);
        assertTrue(app.ended());
    }
}
