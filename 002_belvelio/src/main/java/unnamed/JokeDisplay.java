package unnamed;

import com.belvelio.JokeCanvas;
import com.belvelio.Midlet;

import common.SmsForm;

/**
 * The SMS form for the current joke; its alerts return to the joke canvas, and BACK goes through
 * midlet.startGame().
 */
public final class JokeDisplay extends SmsForm {

    private Midlet midlet;

    public JokeDisplay(Midlet midlet, JokeCanvas jokeCanvas) {
        super(midlet, jokeCanvas);
        this.midlet = midlet;
    }

    public void show(String joke) {
        showSmsForm(joke);
    }

    protected void back() {
        midlet.startGame();
    }
}
