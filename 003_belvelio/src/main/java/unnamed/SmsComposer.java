package unnamed;

import com.belvelio.GameScreen;
import com.belvelio.Midlet;

import common.SmsForm;

/**
 * The SMS form for the current tip; its alerts return to the tips viewer, and BACK goes through
 * midlet.startGame().
 */
public final class SmsComposer extends SmsForm {

    public SmsComposer(Midlet midlet, GameScreen returnScreen) {
        super(midlet, returnScreen);
    }

    /**
     * BACK goes through startGame, which calls gameScreen.start() again before showing it.
     */
    protected void back() {
        ((Midlet) midlet).startGame();
    }
}
