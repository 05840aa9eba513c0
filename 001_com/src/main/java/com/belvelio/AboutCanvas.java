/*
 * Draws a self-scrolling text page for the AdImages screen that owns it. paintPage wraps the
 * about, help and disclaimer texts to the screen width and stacks them: the about block is
 * centred, and the other two have a centred heading row over left-aligned rows. Each paint while
 * the owner is in STATE_ABOUT moves the stack up five pixels, and the cycle restarts once the
 * disclaimer's end rises above y = 50. Keys and taps either send the owner back to STATE_MAIN or
 * call its top and bottom actions.
 */
package com.belvelio;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutCanvas {

    private int screenWidth = Common.SCREEN_WIDTH, screenHeight = Common.SCREEN_HEIGHT;
    private AdImages menuScreen;
    private int textY, rowIndex;
    private int helpY, helpRowIndex;
    private int disclaimerY, disclaimerRowIndex;
    /**
     * Pixels the whole stack has moved up; grows by 5 per paint in STATE_ABOUT and drops to 0 when
     * the cycle restarts.
     */
    int scrollOffset = 0;
    // TEXT
    private String aboutText = "[ABOUT U S] ! ! SMS Yo Mam a !Jokes ! Version 1.0. 0 ! B y ! Jokeapp Team";
    private String helpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select SMS to begi n. ! 3. Click right or left buttons, or swipe on screen to see next or previous SMS. ! 4. Click or press msg image to sms.";
    private String disclaimerText = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";
    private String[] aboutRows;
    private String[] helpRows;
    private String[] disclaimerRows;
    // FONT
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public AboutCanvas(AdImages mainMenu) {
        this.menuScreen = mainMenu;
    }

    public final void paintPage(Graphics g) {
        // Update screen info
        screenHeight = Common.SCREEN_HEIGHT;
        screenWidth = Common.SCREEN_WIDTH;
        // Rows are rebuilt on every paint from the current Common width, so a size change is
        // picked up without extra state.
        aboutRows = Common.Text_Row_Conversion(aboutText, font, screenWidth);
        helpRows = Common.Text_Row_Conversion(helpText, font, screenWidth);
        disclaimerRows = Common.Text_Row_Conversion(disclaimerText, font, screenWidth);

        // SCROLL TEXT
        textY = screenHeight - 50;
        rowIndex = 0;

        g.setColor(255, 255, 255);
        g.setFont(font);
        // Clip to the band between the top and bottom margins so scrolled rows stay out of the
        // margin bands; the full-screen clip is restored at the end.
        g.setClip(0, AdImages.margin, screenWidth, screenHeight - 2 * AdImages.margin);
        while (rowIndex < aboutRows.length) {
            g.drawString(aboutRows[rowIndex], screenWidth / 2, textY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            textY += font.getHeight();
            rowIndex++;
        }
        // rowIndex equals aboutRows.length here, so the help block starts after the last about row
        // plus a gap of that count squared: 4 about rows give 16 pixels. The disclaimer gap
        // follows the same rule.
        helpY = textY + (rowIndex * aboutRows.length);
        helpRowIndex = 0;
        while (helpRowIndex < helpRows.length) {
            if (helpRowIndex == 0) {
                g.drawString(helpRows[helpRowIndex], screenWidth / 2, helpY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            } else {
                // Anchor 0 means TOP|LEFT in MIDP, so body rows sit at x = 2 while the heading row
                // is centred.
                g.drawString(helpRows[helpRowIndex], 2, helpY - scrollOffset, 0);
            }
            helpY += font.getHeight();
            helpRowIndex++;
        }
        disclaimerY = helpY + (helpRowIndex * helpRows.length);
        disclaimerRowIndex = 0;
        while (disclaimerRowIndex < disclaimerRows.length) {
            if (disclaimerRowIndex == 0) {
                g.drawString(disclaimerRows[disclaimerRowIndex], screenWidth / 2, disclaimerY - scrollOffset, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawString(disclaimerRows[disclaimerRowIndex], 2, disclaimerY - scrollOffset, 0);
            }
            disclaimerY += font.getHeight();
            disclaimerRowIndex++;
        }
        if (menuScreen.screenState == menuScreen.STATE_ABOUT) {
            scrollOffset = scrollOffset + 5;
        }
        // disclaimerY is now just below the last disclaimer row; once that, less the offset, is
        // above 50, the text starts again from the bottom.
        if (disclaimerY - scrollOffset < 50) {
            scrollOffset = 0;
            textY = screenHeight - 50;
        }
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public final void handleKey(int keyCode) {
        switch (keyCode) {
            case -7: {
                returnToMenu();
            }
            break;
            case -5: {
                menuScreen.onTopAction();
                menuScreen.onBottomAction();
            }
            break;
            case -4: {
            }
            break;
            case -3: {
            }
            break;
            case -2: {
            }
            break;
            case -1: {
            }
        }
    }

    public final void handlePointer(int x, int y) {
        // The menu icon's box in the bottom-right corner is checked before the margin bands.
        if (x > screenWidth - AdImages.menuIcon.getWidth() && y > screenHeight - AdImages.menuIcon.getHeight()) {
            returnToMenu();
            return;
        }
        if (y < AdImages.margin && AdImages.buttonEnabled[0]) {
            menuScreen.onTopAction();
        } else if (y >= screenHeight - AdImages.margin && AdImages.buttonEnabled[1]) {
            menuScreen.onBottomAction();
        }
    }

    private void returnToMenu() {
        menuScreen.screenState = menuScreen.STATE_MAIN;
        menuScreen.selectedButton = menuScreen.topButton;
    }
}
