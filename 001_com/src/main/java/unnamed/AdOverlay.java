package unnamed;

import com.belvelio.AdImages;
import com.belvelio.GameScreen;
import com.belvelio.Midlet;

import common.AdPage;

import javax.microedition.lcdui.Image;

/**
 * Full-screen ad page that GameScreen shows after every tenth joke change; -7 or the back button
 * returns to the jokes.
 */
public final class AdOverlay extends AdPage {

    private GameScreen gameScreen;

    /**
     * Only gameScreen is kept; it serves both the ad link and the return.
     */
    public AdOverlay(Midlet midlet, GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    protected Image loadedAd() {
        return Midlet.adImgV;
    }

    protected Image backButton() {
        return AdImages.menuIcon;
    }

    protected void openAd() {
        gameScreen.openWebsite();
    }

    protected void close() {
        // Only the viewer's state changes; which joke is showing stays as it was.
        gameScreen.screenState = gameScreen.STATE_MAIN;
    }
}
