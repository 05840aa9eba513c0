package unnamed;

import com.belvelio.AdImages;
import com.belvelio.GameCanvas;
import com.belvelio.GameScreen;
import com.belvelio.Midlet;

import java.util.TimerTask;

/**
 * Runs every Midlet.AppTimerSpeed ms: repaints the screen that Midlet.CURRENT_SCREEN names, and
 * every AD_REQUEST_RUNS runs asks for a new ad.
 */
public final class AdRefreshTask extends TimerTask {

    /** With the 200 ms timer, a new ad every minute. */
    private static final int AD_REQUEST_RUNS = 300;
    private Midlet midlet;
    private GameCanvas splashScreen;
    private AdImages menuScreen;
    private GameScreen gameScreen;
    private int runs = 0;

    public AdRefreshTask(Midlet midlet, GameCanvas splashScreen, AdImages menuScreen, GameScreen gameScreen) {
        this.midlet = midlet;
        this.splashScreen = splashScreen;
        this.menuScreen = menuScreen;
        this.gameScreen = gameScreen;
    }

    public void run() {
        // Only the screen named in CURRENT_SCREEN is repainted. serviceRepaints waits for that
        // paint, so the runs do not pile up repaints.
        if (Midlet.CURRENT_SCREEN == Midlet.LOADING_SCREEN) {
            splashScreen.repaint();
            splashScreen.serviceRepaints();
        } else if (Midlet.CURRENT_SCREEN == Midlet.MENU_SCREEN) {
            menuScreen.repaint();
            menuScreen.serviceRepaints();
        } else if (Midlet.CURRENT_SCREEN == Midlet.JOKE_SCREEN) {
            gameScreen.refresh();
        }
        // runs counts every run whatever screen is shown. The first request therefore comes after
        // about 60 s of app time.
        runs++;
        if (runs % AD_REQUEST_RUNS == 0) {
            midlet.VadRequest();
        }
    }
}
