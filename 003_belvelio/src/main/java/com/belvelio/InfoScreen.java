/*
 * Draws the scrolling about, help and disclaimer text of MainMenuCanvas's info state, and turns
 * that screen's keys and taps into menu actions. Each paint rewraps the three texts to the current
 * width and stacks them inside the strip between the banners. It then moves them up 5 px, and
 * restarts once the last row rises above y 50. MainMenuCanvas sets scrollOffset on entry and
 * passes on paint, keys and pointer releases. goToMenu hands control back by changing the canvas's
 * state and selection.
 */
package com.belvelio;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class InfoScreen {

    private MainMenuCanvas menu ;
    private int screenHeight = Common.SCREEN_HEIGHT ;
    private int screenWidth = Common.SCREEN_WIDTH ;

    private int   aboutIndex ;
    private int   aboutY ;
    private int   helpIndex ;
    private int	 helpY ;
    private int   disclaimerIndex ;
    private int	 disclaimerY ;

    /**
     * Package-visible so MainMenuCanvas can set the starting offset when the screen opens; each
     * row is drawn at its y minus this value.
     */
    int scrollOffset = 0 ;

    private String aboutText = "[ABOUT U S] ! ! SMS Vast u !Tips ! Version 1.0. 0 ! B y ! Sample Works" ;
    private String helpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select SMS to begi n. ! 3. Click right or left buttons, or swipe on screen to see next or previous SM S. ! 4. Click or press msg image to sms." ;
    private String disclaimerText = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within." ;

    private String[] aboutRows ;
    private String[] helpRows ;
    private String[] disclaimerRows ;

    private Font textFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL ) ;

    public InfoScreen( MainMenuCanvas menu ) {
        this.menu = menu ;
    }

    public final void paint( Graphics graphic ) {

        screenHeight = Common.SCREEN_HEIGHT ;
        screenWidth = Common.SCREEN_WIDTH ;

        aboutRows = Common.Text_Row_Conversion( aboutText, textFont, screenWidth ) ;
        helpRows = Common.Text_Row_Conversion( helpText, textFont, screenWidth ) ;
        disclaimerRows = Common.Text_Row_Conversion( disclaimerText, textFont, screenWidth ) ;

        //--ABOUT--
        aboutY = screenHeight - 50 ;
        graphic.setColor( 255, 255, 255 ) ;
        graphic.setFont( textFont ) ;
        // Rows scrolled into either banner are cut off by this clip; the full clip is restored
        // before the back button is drawn.
        graphic.setClip( 0, MainMenuCanvas.bannerHeight, screenWidth, screenHeight - 2 * MainMenuCanvas.bannerHeight ) ;
        for ( aboutIndex = 0 ; aboutIndex < aboutRows.length ; aboutIndex++ ) {
            graphic.drawString( aboutRows[ aboutIndex ], screenWidth / 2, aboutY - scrollOffset, Graphics.TOP | Graphics.HCENTER ) ;
            aboutY = aboutY + textFont.getHeight() ;
        }

        //--HELP--
        helpY = aboutY + ( aboutRows.length * aboutIndex ) ;
        // aboutIndex equals aboutRows.length after the loop above, so the gap added before the
        // help rows is the row count squared: 4 about rows add 16 px. The disclaimer gets the same
        // kind of gap from the help row count.
        for ( helpIndex = 0 ; helpIndex < helpRows.length ; helpIndex++ ) {

            // The first row is centred as a heading, and the rest are left-aligned 2 px from the
            // edge; the disclaimer loop below does the same.
            if ( helpIndex == 0 ) {
                graphic.drawString( helpRows[ helpIndex ], screenWidth / 2, helpY - scrollOffset, Graphics.TOP | Graphics.HCENTER );
            }
            else {
                graphic.drawString( helpRows[ helpIndex ], 2, helpY - scrollOffset, Graphics.TOP | Graphics.LEFT );
            }
            helpY = helpY + textFont.getHeight() ;
        }

        //--DISCLAIMER--
        disclaimerY = helpY + ( helpRows.length * helpIndex ) ;
        for ( disclaimerIndex = 0 ; disclaimerIndex < disclaimerRows.length ; disclaimerIndex++ ) {
            if ( disclaimerIndex == 0 ) {
                graphic.drawString( disclaimerRows[ disclaimerIndex ], screenWidth / 2, disclaimerY - scrollOffset, Graphics.TOP | Graphics.HCENTER ) ;
            }
            else {
                graphic.drawString( disclaimerRows[ disclaimerIndex ], 2, disclaimerY - scrollOffset, Graphics.TOP | Graphics.LEFT ) ;
            }
            disclaimerY = disclaimerY + textFont.getHeight() ;
        }

        //--advance and reset scrolling--
        if ( menu.state == menu.STATE_INFO ) {
            // Moves 5 px per paint, so scroll speed follows the repaint rate.
            scrollOffset = scrollOffset + 5 ;
        }
        // disclaimerY is now just below the last row. The restart uses offset 0, not the
        // bannerHeight that is set when the screen opens.
        if ( disclaimerY - scrollOffset < 50 ) {
            scrollOffset = 0 ;
            aboutY = screenHeight - 50 ;
        }

        graphic.setClip( 0, 0, screenWidth, screenHeight ) ;

        //--Back  button
        menu.drawBackButton( graphic ) ;
    }

    public final void handleKey( int keyCode ) {
        // The right soft key returns to the menu with Play selected; select runs showAd and then
        // openHomepage; other codes are ignored.
        switch ( keyCode ) {
            case -7 : // right soft key
                goToMenu() ;
                break ;
            case -5 : // select key
                menu.showAd() ;
                menu.openHomepage() ;
                break ;
        }
    }

    public final void handlePointerReleased( int x, int y ) {

        // Tested first, so a tap on the back button, which drawBackButton puts in the bottom-right
        // corner over the bottom banner, leaves the screen instead of opening the homepage.
        if ( x > screenWidth - MainMenuCanvas.backButtonImage.getWidth() && y > screenHeight - MainMenuCanvas.backButtonImage.getHeight() ) {
            goToMenu() ;
            return ;
        }
        if ( y < MainMenuCanvas.bannerHeight && MainMenuCanvas.bannerVisible[ 0 ] ) {
            menu.showAd() ;
            return ;
        }
        if ( y >= screenHeight - MainMenuCanvas.bannerHeight && MainMenuCanvas.bannerVisible[ 1 ] ) {
            menu.openHomepage() ;
        }
    }

    /**
     * Leaves scrollOffset alone; activateSelection sets it again each time the screen opens.
     */
    private void goToMenu() {
        menu.state = menu.STATE_MENU ;
        menu.selection = menu.ITEM_PLAY ;
    }
}
