/*
 * Full-screen canvas for the main menu: three image items, music and sound toggle icons cut from
 * one sprite sheet, a privacy link, and top and bottom banner images. While state is STATE_INFO,
 * InfoScreen is painted and fed input in place of the items. The current choice is one int,
 * selection, which up and down keys step between firstItem and lastItem with wrap-around, and
 * which activateSelection runs on the select key. Taps are mapped to a selection and then replayed
 * as a select key press. Screen size lives in Common.SCREEN_WIDTH and SCREEN_HEIGHT; sizeChanged
 * writes them, and paint reloads images and layout when they differ from its own copies.
 */
package com.belvelio;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.SoundSettings;

public final class MainMenuCanvas extends Canvas {

    private Midlet midlet ;
    private Font hyperlinkFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM ) ;
    private InfoScreen infoScreen ;

    private Image menuBackground ;
    private int itemCount = 3 ;
    private Image[] selectedItemImages = new Image[ itemCount ] ;
    private Image[] itemImages = new Image[ itemCount ] ;
    /**
     * Static so InfoScreen can read the back button's size for its hit test; loadImages rebuilds
     * all three.
     */
    public static Image backButtonImage ;
    public static Image logoImage ;
    public static Image selectionBarImage ;
    private Sprite profileSprite ;

    private int screenHeight = Common.SCREEN_HEIGHT ;
    private int screenWidth = Common.SCREEN_WIDTH ;

    /**
     * Public, non-final ints that InfoScreen reads through its menu reference.
     */
    public int STATE_MENU  = 1 ;
    public int STATE_INFO  = 2 ;

    public int state = STATE_MENU ;

    /**
     * Selection numbering: 0 is the top banner, 1 to 3 the menu items in image order, 4 music, 5
     * sound, 6 the privacy link, and 7 (baseItemCount + 1) the bottom banner.
     */
    private int baseItemCount = 6 ;
    private int topButton = 0 ;
    public int ITEM_PLAY  = 1 ;
    private int ITEM_OPTIONS  = 2 ;
    private int ITEM_EXIT  = 3 ;
    private int ITEM_MUSIC  = 4 ;
    private int ITEM_SOUND  = 5 ;
    private int ITEM_PRIVACY  = 6 ;
    private int ITEM_ADS  = baseItemCount + 1 ;
    public int selection = ITEM_PLAY ;

    private int menuCenterX = 0 ;
    private int menuTop = 0 ;
    private int itemGap = 5 ;
    /**
     * Four item heights and three gaps are centred although only itemCount (3) images are drawn,
     * so the block also holds one row below them, where the toggle icons sit.
     */
    private int visibleItems = 4 ;

    private int SOUND_ON = 1 ;
    private int SOUND_OFF = 0 ;
    private int soundState = SOUND_ON ;

    private int MUSIC_ON = 1 ;
    private int MUSIC_OFF = 0 ;
    private int musicState = MUSIC_ON ;

    /**
     * Bounds for up and down stepping, fixed in the constructor from bannerVisible: 0 and 7 with
     * both banners shown, 1 and 6 with neither.
     */
    private int firstItem ;
    private int lastItem ;

    /**
     * Static and shared with InfoScreen; it starts at 50, and updateBannerHeight sets it to 35 or
     * 50.
     */
    public static int bannerHeight = 50 ;
    public static boolean[] bannerVisible = { true, true } ;

    private String[] itemStrings = { "Play", "Options", "Exit" } ;
    private Font menuFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL ) ;
    /**
     * The smaller screen side, set only in the constructor, so sprite frames rebuilt after a
     * resize keep the first size.
     */
    private int minDimension ;
    private String privacyUrl = "http://www.sampleworks.example/privacy-policy.html" ;

    public MainMenuCanvas( Midlet midlet ) {
        this.midlet = midlet ;
        // Full-screen mode is set before getWidth and getHeight are read, since under MIDP those
        // sizes can change when it is switched on.
        setFullScreenMode( true ) ;

        screenWidth = getWidth() ;
        screenHeight = getHeight() ;

        // Published so InfoScreen and the resize check in paint work from the same size.
        Common.SCREEN_WIDTH = screenWidth ;
        Common.SCREEN_HEIGHT = screenHeight ;

        if ( screenWidth < screenHeight ) {
            minDimension = screenWidth ;
        }
        else {
            minDimension = screenHeight ;
        }

        infoScreen = new InfoScreen( this ) ;

        loadImages() ;

        menuCenterX = screenWidth / 2 ;
        // Centres the item block vertically. On a 240x320 screen the items are 40 px high, the
        // block is 4 * 40 + 3 * 5 = 175 px, and menuTop is 160 - 87 = 73.
        menuTop = ( screenHeight / 2 ) - ( ( selectedItemImages[ 0 ].getHeight() * visibleItems ) + ( itemGap * ( visibleItems - 1 ) ) ) / 2 ;

        if ( bannerVisible[ 0 ] ) {
            firstItem = topButton ;
        }
        else {
            firstItem = topButton + 1 ;
        }
        if ( bannerVisible[ 1 ] ) {
            lastItem = baseItemCount + 1 ;
        }
        else {
            lastItem = baseItemCount ;
        }
        if ( Common.SCREEN_HEIGHT < 220 ) {
            menuFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL ) ;
        }
        else {
            menuFont = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE ) ;
        }
    }

    /**
     * Only records the new size; paint notices the size change and reloads images and layout.
     */
    protected final void sizeChanged( int w, int h ) {
        Common.SCREEN_WIDTH = w ;
        Common.SCREEN_HEIGHT = h ;
    }

    /**
     * Puts the selection back on Play, copies the sound and music flags from SoundSettings into
     * the icon states, and recomputes the banner height.
     */
    public final void refreshSettings() {
        selection = ITEM_PLAY ;

        if ( SoundSettings.isSoundOn() ) {
            soundState = SOUND_ON ;
        }
        else {
            soundState = SOUND_OFF ;
        }

        if ( SoundSettings.isMusicOn() ) {
            musicState = MUSIC_ON ;
        }
        else {
            musicState = MUSIC_OFF ;
        }

        updateBannerHeight() ;
    }

    private void updateBannerHeight() {
        // Uses the field copy of the height: 240 or less gives 35 px banners, and 320 gives 50.
        if ( screenHeight <= 240 ) {
            bannerHeight = 35 ;
        }
        else {
            bannerHeight = 50 ;
        }
    }

    private void loadImages() {
        // One try covers every load, so the first missing resource stops the rest. Those keep
        // their earlier value, which is null on the first call.
        try {
            menuBackground = Common.Resizer( Image.createImage( "/images/menu/menu_bg.png" ), screenWidth, screenHeight ) ;

            //-- back button --
            backButtonImage = Common.Resizer( Image.createImage( "/images/back.png" ), (int) ( screenWidth * 15 / 72d ), (int) ( screenHeight * 4.5 / 48d ) ) ;

            //-logo-
            logoImage = Common.Resizer( Image.createImage( "/images/loading/logo.png" ), screenWidth, 50 ) ;
            // The selection bar is 1% of screen height, 3 px at 320. The back button above is
            // about 21% by 9% of the screen, 50x30 at 240x320.
            selectionBarImage = Common.Resizer( Image.createImage( "/images/lolzselect.png" ), screenWidth, (int) ( screenHeight * 0.01d ) ) ;

            profileSprite = createProfileSprite() ;

            // Items take a quarter of the width and an eighth of the height, 60x40 at 240x320. The
            // plain and selected images share that size, so swapping them keeps the layout.
            for ( int i = 0 ; i < itemCount ; i++ ) {
                itemImages[ i ] = Common.Resizer( Image.createImage( "/images/menu/mainmenu" + ( i + 1 ) + ".png" ), (int) ( screenWidth * 0.25 ), (int) ( screenHeight * 0.125 ) ) ;
            }
            for ( int i = 0 ; i < itemCount ; i++ ) {
                selectedItemImages[ i ] = Common.Resizer( Image.createImage( "/images/menu/mainmenu" + ( i + 1 ) + "s.png" ), (int) ( screenWidth * 0.25 ), (int) ( screenHeight * 0.125 ) ) ;
            }
        }
        catch ( IOException ex ) {
            ex.printStackTrace() ;
        }
    }

    private Sprite createProfileSprite() {
        try {
            Image profile = null ;
            // frame size kept even so the sheet splits cleanly into 4 x 2 frames
            int len = (int) ( minDimension * 0.208 ) ;
            if ( len % 2 != 0 ) {
                len = len - len % 2 ;
            }
            // Example: a shorter side of 240 gives 49, then 48, a 192x96 sheet and eight 48 px
            // frames numbered left to right. The top row (0 to 3) serves music and the bottom row
            // (4 to 7) serves sound. Any failure returns null.
            profile = Common.Resizer( Image.createImage( "/images/menu/profile.png" ), len * 4, len * 2 ) ;
            return new Sprite( profile, len, len ) ;
        }
        catch ( Exception e ) {
            System.out.println( "SPRITE ERROR" ) ;
        }
        return null ;
    }

    protected final void paint( Graphics g ) {

        // A change in width or height triggers the reload of images and layout.
        if ( screenWidth != Common.SCREEN_WIDTH || screenHeight != Common.SCREEN_HEIGHT ) {
            screenWidth = Common.SCREEN_WIDTH ;
            screenHeight = Common.SCREEN_HEIGHT ;
            updateBannerHeight() ;
            loadImages() ;

            menuCenterX = screenWidth / 2 ;
            menuTop = ( screenHeight / 2 ) - ( ( selectedItemImages[ 0 ].getHeight() * visibleItems ) + ( itemGap * ( visibleItems - 1 ) ) ) / 2 ;
        }

        g.setColor( 255, 255, 255 ) ;
        g.fillRect( 0, 0, screenWidth, screenHeight ) ;
        //----------------------------------Background-
        g.drawImage( menuBackground, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER ) ;

        //---------Logo-----------------------------
        if ( Midlet.adImgV != null ) {
            // The top banner image hangs with its bottom edge on bannerHeight, and the bottom one
            // starts at screenHeight - bannerHeight. Midlet.adImgV replaces the logo in both when
            // it is non-null.
            g.drawImage( Midlet.adImgV, 0, bannerHeight, Graphics.BOTTOM | Graphics.LEFT ) ;
        }
        else {
            g.drawImage( logoImage, 0, bannerHeight, Graphics.BOTTOM | Graphics.LEFT ) ;
        }

        if ( Midlet.adImgV != null ) {
            g.drawImage( Midlet.adImgV, 0, screenHeight - bannerHeight, Graphics.TOP | Graphics.LEFT ) ;
        }
        else {
            g.drawImage( logoImage, 0, screenHeight - bannerHeight, Graphics.TOP | Graphics.LEFT ) ;
        }

        //---Selection bar------
        if ( selection == topButton ) { // top banner
            // The bar marks a banner choice: just under the top banner for 0, and just over the
            // bottom banner for ITEM_ADS.
            g.drawImage( selectionBarImage, 0, bannerHeight, Graphics.TOP | Graphics.LEFT ) ;
        }
        else if ( selection == ITEM_ADS ) {
            g.drawImage( selectionBarImage, 0, screenHeight - bannerHeight, Graphics.BOTTOM | Graphics.LEFT ) ;
        }

        if ( state == STATE_MENU ) {
            int top = menuTop ;
            for ( int i = 0 ; i < itemCount ; i++ ) {
                // Item i is selection i + 1; the y step uses the selected image height for every
                // row.
                if ( selection == i + 1 ) {
                    g.drawImage( selectedItemImages[ i ], menuCenterX, top, Graphics.TOP | Graphics.HCENTER ) ;
                }
                else {
                    g.drawImage( itemImages[ i ], menuCenterX, top, Graphics.TOP | Graphics.HCENTER ) ;
                }
                g.setFont( menuFont ) ;
                g.setColor( 25, 25, 25 ) ;

                top = top + itemGap + selectedItemImages[ i ].getHeight();
            }

            // After the loop, top is menuTop + 3 * (height + gap), 208 in the 240x320 example.
            // Music sits at the left edge and sound at the right. Frames are music on 0, off 1,
            // highlighted on 2, highlighted off 3, and sound on 4, off 5, highlighted on 6,
            // highlighted off 7.
            if ( selection == ITEM_MUSIC ) {
                if ( musicState == MUSIC_ON ) {
                    this.profileSprite.setFrame( 2 ) ;
                    this.profileSprite.setPosition( 0, top ) ;
                    this.profileSprite.paint( g ) ;
                }
                else {
                    this.profileSprite.setFrame( 3 ) ;
                    this.profileSprite.setPosition( 0, top ) ;
                    this.profileSprite.paint( g ) ;
                }
            }
            else {
                if ( musicState == MUSIC_ON ) {
                    this.profileSprite.setFrame( 0 ) ;
                    this.profileSprite.setPosition( 0, top ) ;
                    this.profileSprite.paint( g ) ;
                }
                else {
                    this.profileSprite.setFrame( 1 ) ;
                    this.profileSprite.setPosition( 0, top ) ;
                    this.profileSprite.paint( g ) ;
                }
            }

            if ( selection == ITEM_SOUND ) {
                if ( soundState == SOUND_ON ) {
                    this.profileSprite.setFrame( 6 ) ;
                    this.profileSprite.setPosition( screenWidth - this.profileSprite.getWidth(), top ) ;
                    this.profileSprite.paint( g ) ;
                }
                else {
                    this.profileSprite.setFrame( 7 ) ;
                    this.profileSprite.setPosition( screenWidth - this.profileSprite.getWidth(), top ) ;
                    this.profileSprite.paint( g ) ;
                }
            }
            else {
                if ( soundState == SOUND_ON ) {
                    this.profileSprite.setFrame( 4 ) ;
                    this.profileSprite.setPosition( screenWidth - this.profileSprite.getWidth(), top ) ;
                    this.profileSprite.paint( g ) ;
                }
                else {
                    this.profileSprite.setFrame( 5 ) ;
                    this.profileSprite.setPosition( screenWidth - this.profileSprite.getWidth(), top ) ;
                    this.profileSprite.paint( g ) ;
                }
            }

            g.setFont( hyperlinkFont ) ;
            if ( selection == ITEM_PRIVACY ) {
                g.setColor( 255, 255, 255 ) ;
                // The link sits 5 px plus one font height above the bottom banner; pointerPressed
                // tests the same strip.
                g.drawString( "Privacy Policy", screenWidth / 2, screenHeight - bannerHeight - hyperlinkFont.getHeight() - 5, Graphics.TOP | Graphics.HCENTER ) ;
            }
            else {
                g.setColor( 000, 000, 153 ) ;
                g.drawString( "Privacy Policy", screenWidth / 2, screenHeight - bannerHeight - hyperlinkFont.getHeight() - 5, Graphics.TOP | Graphics.HCENTER ) ;
            }

            g.setColor( 255, 255, 255 ) ;
        }

        //---------- INFO STATE ---------------
        if ( state == STATE_INFO ) {
            // The info text is drawn over the background and banners already painted, in place of
            // the items.
            infoScreen.paint( g ) ;
        }
    }

    public final void drawBackButton( Graphics graphic ) {
        // Its right edge is on screenWidth and its top at screenHeight minus its height, so it
        // fills the bottom-right corner over the bottom banner. InfoScreen's release test uses the
        // same rectangle.
        graphic.drawImage( backButtonImage, screenWidth, screenHeight - backButtonImage.getHeight(), Graphics.RIGHT | Graphics.TOP ) ;
    }

    public final void repaintNow() {
        // serviceRepaints blocks until the queued paint has run, so callers see the new frame
        // drawn on return.
        repaint() ;
        serviceRepaints() ;
    }

    protected final void keyPressed( int keyCode ) {

        // Plays the key sound for every key, in both states.
        midlet.objsound.playSound( 1 ) ;
        SoundSettings.isSoundOn() ;
        if ( state == STATE_MENU ) {

            switch ( keyCode ) {
                case -7 :
                    break ;
                case -4 :
                    break ;
                case -3 :
                    break ;

                case -1 : // up
                    // Example with both banners shown: up from 0 gives -1, which wraps to 7, and
                    // down from 7 wraps to 0.
                    selection = selection - 1 ;
                    if ( selection < firstItem ) {
                        selection = lastItem ;
                    }
                    break ;

                case -2 : // down
                    selection = selection + 1 ;
                    if ( selection > lastItem ) {
                        selection = firstItem ;
                    }
                    System.out.println( "CurrentSelection" + selection ) ;
                    break ;

                case -5 : // select
                    activateSelection() ;
                    break ;
            }
        }
        else if ( state == STATE_INFO ) {
            infoScreen.handleKey( keyCode ) ;
        }
    }

    protected final void keyReleased( int keyCode ) {
    }

    private void activateSelection() {
        midlet.objsound.vibrate( 20 ) ;

        if ( selection == topButton ) {
            showAd() ;
        }
        else if ( selection == ITEM_PLAY ) {
            midlet.startGame() ;
        }
        else if ( selection == ITEM_OPTIONS ) {
            // scrollOffset starts at bannerHeight, so the first about row appears at screenHeight
            // - 50 - bannerHeight, which is 220 on a 320 px screen with 50 px banners.
            state = STATE_INFO ;
            infoScreen.scrollOffset = bannerHeight ;
        }
        else if ( selection == ITEM_EXIT ) {
            midlet.destroyApp( true ) ;
        }
        else if ( selection == ITEM_SOUND ) {
            // Toggles first and then re-reads the flag, so the icon state follows SoundSettings
            // rather than being flipped locally.
            SoundSettings.toggleSound() ;
            System.out.println( SoundSettings.isSoundOn() ) ;
            if ( SoundSettings.isSoundOn() ) {
                soundState = SOUND_ON ;
            }
            else {
                soundState = SOUND_OFF ;
            }
        }
        else if ( selection == ITEM_MUSIC ) {
            SoundSettings.toggleMusic() ;
            if ( SoundSettings.isMusicOn() ) {
                musicState = MUSIC_ON ;
            }
            else {
                musicState = MUSIC_OFF ;
            }
        }
        else if ( selection == ITEM_PRIVACY ) {
            try {
                midlet.platformRequest( privacyUrl ) ;
            }
            catch ( Exception e ) {
                System.out.println( "Add" ) ;
            }
        }

        if ( selection == ITEM_ADS ) {
            openHomepage() ;
        }
    }

    public final void showAd() {
        System.out.println( "ad req" ) ;
        // Runs the banner's own action while it is active, and otherwise opens the site through
        // platformRequest; openHomepage below takes the same two paths.
        if ( midlet.vservAdBanner.active ) {
            midlet.vservAdBanner.performAction() ;
        }
        else {
            try {
                midlet.platformRequest( "http://www.sampleworks.example" ) ;
            }
            catch ( ConnectionNotFoundException ex ) {
                ex.printStackTrace() ;
            }
        }
    }

    public final void openHomepage() {
        if ( midlet.vservAdBanner.active ) {
            midlet.vservAdBanner.performAction() ;
        }
        else {
            try {
                midlet.platformRequest( "http://www.sampleworks.example" ) ;
            }
            catch ( ConnectionNotFoundException ex ) {
                ex.printStackTrace() ;
            }
        }
    }

    protected final void pointerPressed( int x, int y ) {

        midlet.objsound.vibrate( 20 ) ;
        midlet.objsound.playSound( 1 ) ;

        if ( state == STATE_MENU ) {

            // Hit tests run in order and each one returns: the privacy strip between the two icon
            // columns, the top banner, the bottom banner, the item column, then the icon row. A
            // hit sets selection and replays select through keyPressed, which plays the sound a
            // second time.
            if ( y >= screenHeight - bannerHeight - hyperlinkFont.getHeight() - 5 && y < screenHeight - bannerHeight && x > profileSprite.getWidth() && x < screenWidth - profileSprite.getWidth() ) {
                System.out.println( "HyperLink" ) ;
                selection = ITEM_PRIVACY ;
                keyPressed( -5 ) ;
                return ;
            }

            if ( y < bannerHeight && bannerVisible[ 0 ] ) {
                selection = topButton ;
                keyPressed( -5 ) ;
                return ;
            }
            if ( y >= screenHeight - bannerHeight && bannerVisible[ 1 ] ) {
                // lastItem is 7 (ITEM_ADS) while the bottom banner is shown.
                selection = lastItem ;
                keyPressed( -5 ) ;
                return ;
            }

            if ( x > ( screenWidth - selectedItemImages[ 0 ].getWidth() ) / 2 && x < ( screenWidth + selectedItemImages[ 0 ].getWidth() ) / 2 ) {
                // Example: menuTop 73, 40 px items, 5 px gap, y = 130 gives 57 / 45 + 1 = 2
                // (Options). Division truncates toward zero, so taps above menuTop are kept out
                // by the y test.
                int choice = ( y - menuTop ) / ( selectedItemImages[ 0 ].getHeight() + itemGap ) + 1 ;
                if ( y >= menuTop && choice > 0 && choice <= itemCount ) {
                    selection = choice ;
                    keyPressed( -5 ) ;
                }
                // Returns even when no item matched, so the icon row is never tested for an x
                // inside the item column.
                return ;
            }
            else if ( y > menuTop + ( itemCount * selectedItemImages[ 0 ].getHeight() ) && y < menuTop + profileSprite.getHeight() + profileSprite.getHeight() / 2 + ( itemCount * selectedItemImages[ 0 ].getHeight() ) ) {
                if ( x < profileSprite.getWidth() ) {
                    selection = ITEM_MUSIC ;
                    keyPressed( -5 ) ;
                    return ;
                }
                else if ( x > screenWidth - profileSprite.getWidth() ) {
                    selection = ITEM_SOUND ;
                    keyPressed( -5 ) ;
                    return ;
                }
            }
        }
    }

    protected final void pointerReleased( int x, int y ) {

        // Menu taps act on press and only the info screen uses release, so the release of the tap
        // that opened it already reaches InfoScreen.
        if ( state == STATE_MENU ) {
        }
        else if ( state == STATE_INFO ) {
            infoScreen.handlePointerReleased( x, y ) ;
        }
    }

    protected final void hideNotify() {
        super.hideNotify() ;
    }
}
