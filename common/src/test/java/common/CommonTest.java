/*
 * Checks Common's row wrapping and image scaling. One emulator is started before all tests so that
 * Font and Image work. The shared small monospace font measures both the rows and the widths asked
 * for.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommonTest {

    /** An empty MIDlet, so that the emulator's fonts and images are set up. */
    public static class Host extends MIDlet {
        protected void startApp() {
        }

        protected void pauseApp() {
        }

        protected void destroyApp(boolean unconditional) {
        }
    }

    private static Font font;

    @BeforeClass
    public static void startEmulator() {
        MidletDriver.start(Host.class.getName());
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    @Test
    public void rowsFitTheWidthAndKeepEveryWord() {
        String text = "Click right or left buttons, or swipe on screen to see next or previous SMS.";
        // A width of one short phrase forces the sentence onto several rows. Joining them with
        // single spaces must rebuild it exactly, so no word is split, lost or reordered.
        int width = font.stringWidth("swipe on screen");
        String[] rows = Common.Text_Row_Conversion(text, font, width);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= width);
            joined.append(i == 0 ? "" : " ").append(rows[i]);
        }
        assertEquals(text, joined.toString());
        assertTrue(rows.length > 3);
    }

    @Test
    public void exclamationMarkEndsARow() {
        // Each "!" ends a row and is dropped with its spaces, even when glued to the next word.
        // Two in a row leave an empty row.
        assertArrayEquals(new String[] {"[ABOUT U S]", "", "SMS Yo", "Jokes"},
            Common.Text_Row_Conversion("[ABOUT U S] ! ! SMS Yo !Jokes", font, 1000));
    }

    @Test
    public void wordWiderThanARowGetsItsOwnRow() {
        String[] rows = Common.Text_Row_Conversion("a b extraordinarily c", font, font.stringWidth("a b c"));
        assertArrayEquals(new String[] {"a b", "extraordinarily", "c"}, rows);
    }

    @Test
    public void resizerGivesExactlyTheSizeAskedAndKeepsTransparency() {
        // A 2×2 source, top-left fully transparent and bottom-right opaque blue, scaled to 7×5.
        // Reading pixels (0,0) and (6,4) shows the corners still map to corners, with alpha kept.
        int[] pixels = {0x00000000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF};
        Image scaled = Common.Resizer(Image.createRGBImage(pixels, 2, 2, true), 7, 5);
        assertEquals(7, scaled.getWidth());
        assertEquals(5, scaled.getHeight());
        int[] corners = new int[2];
        scaled.getRGB(corners, 0, 7, 0, 0, 1, 1);
        scaled.getRGB(corners, 1, 7, 6, 4, 1, 1);
        assertEquals(0, corners[0] >>> 24);
        assertEquals(0xFF0000FF, corners[1]);
    }
}
