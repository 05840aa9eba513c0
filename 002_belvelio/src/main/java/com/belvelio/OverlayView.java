/*
 * Draws the about, help and disclaimer texts as one upward-scrolling column for MainMenuCanvas,
 * and handles input while that column is shown. paintScreen rewraps all three texts to the screen
 * width on each call and stacks them one below another. It advances the scroll by 5 pixels per
 * paint while the parent is in STATE_OVERLAY. Fire and banner taps call the parent's ad and
 * website actions. The soft key or back image returns the parent to its menu with the play item
 * selected.
 */
package com.belvelio;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class OverlayView {

    private MainMenuCanvas parent;
    private int screenHeight = Common.SCREEN_HEIGHT,
            screenWidth = Common.SCREEN_WIDTH;
    private int rowIndex;
    private int textY;
    private int lineIndex;
    private int helpY;
    private int disclaimerIndex;
    private int disclaimerY;
    /**
     * This is not private, unlike the other fields. It is subtracted from every row's y.
     */
    int scrollOffset = 0;
    private String aboutText = "[ABOUT U S] ! ! Sidhu th e !Great ! Version 1.0. 0 ! B y ! Fun Apps";
    private String helpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select SMS to begi n. ! 3. Click right or left buttons, or swipe on screen to see next or previous SM S. ! 4. Click or press msg image to sms.";
    private String disclaimerText = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";
    private String[] aboutRows;
    private String[] helpRows;
    private String[] disclaimerRows;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public OverlayView(MainMenuCanvas parent) {

        this.parent = parent;
    }

    public final void paintScreen(Graphics graphics) {
       
        // The size is re-read on each paint. handlePointer uses the values from the last paint.
        screenHeight = Common.SCREEN_HEIGHT;
        screenWidth = Common.SCREEN_WIDTH;

        aboutRows = Common.Text_Row_Conversion(aboutText, font, screenWidth);
        helpRows = Common.Text_Row_Conversion(helpText, font, screenWidth);
        disclaimerRows = Common.Text_Row_Conversion(disclaimerText, font, screenWidth);

        textY = screenHeight - 50;
        rowIndex = 0;

        graphics.setColor(25, 25, 25);
        graphics.setFont(font);
        // Text is visible from y = bannerHeight to screenHeight - bannerHeight, and the column
        // starts 50 pixels above the bottom edge.
        graphics.setClip(0, MainMenuCanvas.bannerHeight, screenWidth, screenHeight - (2 * MainMenuCanvas.bannerHeight));

        while (rowIndex < aboutRows.length) {

            graphics.drawString(aboutRows[rowIndex], screenWidth / 2, textY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            textY += font.getHeight();
            rowIndex++;

        }

        // rowIndex equals aboutRows.length here, so the gap before the help text is that length
        // squared: 4 about rows add 16 pixels. The disclaimer gap is worked out the same way from
        // the help rows.
        helpY = textY + (aboutRows.length * rowIndex);
        lineIndex = 0;

        while (lineIndex < helpRows.length) {

            // The first row of a section is its centred heading. The other rows start 2 pixels
            // from the left.
            if (lineIndex == 0) {
                graphics.drawString(helpRows[lineIndex], screenWidth / 2, helpY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            } else {
                graphics.drawString(helpRows[lineIndex], 2, helpY - scrollOffset, Graphics.LEFT | Graphics.TOP);
            }

            helpY += font.getHeight();
            lineIndex++;

        }

        disclaimerY = helpY + (helpRows.length * lineIndex);
        disclaimerIndex = 0;

        while (disclaimerIndex < disclaimerRows.length) {

            if (disclaimerIndex == 0) {
                graphics.drawString(disclaimerRows[disclaimerIndex], screenWidth / 2, disclaimerY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            } else {
                graphics.drawString(disclaimerRows[disclaimerIndex], 2, disclaimerY - scrollOffset, Graphics.LEFT | Graphics.TOP);
            }

            disclaimerY += font.getHeight();
            disclaimerIndex++;

        }

        if (parent.state == parent.STATE_OVERLAY) {
            scrollOffset += 5;
        }

        // disclaimerY is the bottom of the last row. Once that bottom, less the offset, rises
        // above y = 50, the scroll restarts from the bottom.
        if (disclaimerY - scrollOffset < 50) {

            scrollOffset = 0;
            textY = screenHeight - 50;

        }

        graphics.setClip(0, 0, screenWidth, screenHeight);

    }

    /**
     * Only fire and the soft key act. Fire calls openAdRequest before openWebsite.
     */
    public final void handleKey(int keyCode) {
        switch (keyCode) {
            case -1: // Up
                break;
            case -2: // Down
                break;
            case -3: // left
                break;
            case -4: // right
                break;
            case -5: // FIRE
                parent.openAdRequest();
                parent.openWebsite();
                break;
            case -7: // soft key
                restoreState();
                break;


        }

    }

    /**
     * The back rectangle is checked first. After that, a top-banner tap calls openAdRequest and a
     * bottom-banner tap calls openWebsite, each only if its slot is enabled. Any other tap does
     * nothing.
     */
    public final void handlePointer(int x, int y) {

        if(x > screenWidth - MainMenuCanvas.backImage.getWidth() && y > screenHeight - MainMenuCanvas.backImage.getHeight()){
            restoreState();
            return;
        }else if(y < MainMenuCanvas.bannerHeight && MainMenuCanvas.adSlotEnabled[0]){
                parent.openAdRequest();
                return;
        }else if(y >= screenHeight - MainMenuCanvas.bannerHeight && MainMenuCanvas.adSlotEnabled[1]){
               parent.openWebsite();
               return;
        }
        
 }

    /**
     * scrollOffset is left as it is, so the column resumes where it stopped.
     */
    private void restoreState() {

        parent.state = parent.STATE_MENU;
        parent.selection = parent.ITEM_PLAY;

    }
}
