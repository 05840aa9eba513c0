package unnamed;

import com.belvelio.AdImages;
import com.belvelio.GameScreen;
import com.belvelio.Midlet;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen ad page that GameScreen shows after every tenth joke change: the ad (or a
 * placeholder) and the back button. Fire or a tap on the ad opens it; -7 or the back button
 * returns to the jokes.
 */
public final class AdOverlay {

    private GameScreen gameScreen;
    private Image placeholder;

    public AdOverlay(Midlet midlet, GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    public void loadImages() {
        try {
            placeholder = Common.Resizer(Image.createImage("/images/loading/logo.png"), Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT / 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Image ad() {
        return Midlet.adImgV != null ? Midlet.adImgV : placeholder;
    }

    public void paint(Graphics g) {
        g.drawImage(ad(), Common.SCREEN_WIDTH / 2, Common.SCREEN_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(AdImages.menuIcon, Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT - AdImages.menuIcon.getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    public void handleKey(int keyCode) {
        if (keyCode == -5) {
            gameScreen.openWebsite();
        } else if (keyCode == -7) {
            gameScreen.screenState = gameScreen.STATE_MAIN;
        }
    }

    public void handlePointer(int x, int y) {
        if (x > Common.SCREEN_WIDTH - AdImages.menuIcon.getWidth() && y > Common.SCREEN_HEIGHT - AdImages.menuIcon.getHeight()) {
            gameScreen.screenState = gameScreen.STATE_MAIN;
        } else if (Math.abs(x - Common.SCREEN_WIDTH / 2) < ad().getWidth() / 2 && Math.abs(y - Common.SCREEN_HEIGHT / 2) < ad().getHeight() / 2) {
            gameScreen.openWebsite();
        }
    }
}
