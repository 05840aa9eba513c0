package unnamed;

import com.belvelio.JokeCanvas;
import com.belvelio.Midlet;

import common.SmsForm;

/**
 * The SMS form for the current joke; its alerts return to the joke canvas, and BACK goes through
 * midlet.startGame().
 */
public final class JokeDisplay extends SmsForm {

    public JokeDisplay(Midlet midlet, JokeCanvas jokeCanvas) {
        super(midlet, jokeCanvas);
    }

    public void show(String joke) {
        showSmsForm(joke);
    }

    /**
     * BACK goes through startGame, which calls jokeCanvas.start before showing the canvas again.
     */
    protected void back() {
        ((Midlet) midlet).startGame();
    }
}
