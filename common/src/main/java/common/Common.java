package common;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Shared by every app: the screen size that the canvases publish, image scaling and text wrapping.
 */
public final class Common {

    /** Written by the canvases from getWidth/getHeight and sizeChanged; paint compares its copy. */
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;

    /**
     * A new image of exactly width x height, scaled from source by nearest pixel, keeping
     * transparency.
     */
    public static Image Resizer(Image source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Example: scaling 100 px to 50 px maps x 7 to 7 * 100 / 50 = 14. The index stays
            // below the source size because x < width.
            int sourceRow = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
            }
        }
        // true keeps each pixel's alpha byte. A width or height of 0 makes this throw
        // IllegalArgumentException.
        return Image.createRGBImage(pixels, width, height, true);
    }

    /**
     * Breaks text between words into rows no wider than width in font; a word wider than a row
     * gets a row of its own, and a '!' ends a row.
     */
    public static String[] Text_Row_Conversion(String text, Font font, int width) {
        Vector rows = new Vector();
        StringBuffer row = new StringBuffer();
        int wordStart = 0;
        // The loop runs one step past the end with a virtual space, so the last word is flushed.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            // Only spaces and '!' split words, and the '!' itself is dropped. "Hi! there" gives
            // "Hi" and "there" on separate rows.
            if (c != ' ' && c != '!') {
                continue;
            }
            String word = text.substring(wordStart, i);
            wordStart = i + 1;
            // Empty words from doubled spaces or a space after '!' are skipped.
            if (word.length() > 0) {
                if (row.length() > 0 && font.stringWidth(row + " " + word) > width) {
                    rows.addElement(row.toString());
                    row.setLength(0);
                }
                if (row.length() > 0) {
                    row.append(' ');
                }
                row.append(word);
            }
            // "!!" yields an empty row, and empty text yields no rows.
            if (c == '!' || (i == text.length() && row.length() > 0)) {
                rows.addElement(row.toString());
                row.setLength(0);
            }
        }
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }
}
