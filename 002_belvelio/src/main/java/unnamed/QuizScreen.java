package unnamed;

import com.belvelio.JokeCanvas;
import com.belvelio.MainMenuCanvas;
import com.belvelio.Midlet;

import common.AdPage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen ad page that JokeCanvas turns to after every tenth joke change; -7 or the back
 * button returns to the jokes.
 */
public final class QuizScreen extends AdPage {

    private JokeCanvas jokeCanvas;

    public QuizScreen(Midlet midlet, JokeCanvas jokeCanvas) {
        this.jokeCanvas = jokeCanvas;
    }

    /**
     * init and draw only pass on to AdPage's loadImages and paint.
     */
    public void init() {
        loadImages();
    }

    public void draw(Graphics g) {
        paint(g);
    }

    protected Image loadedAd() {
        return Midlet.adImgV;
    }

    protected Image backButton() {
        return MainMenuCanvas.backImage;
    }

    protected void openAd() {
        jokeCanvas.openWebsite();
    }

    protected void close() {
        // Only the mode changes; jokeIndex is kept, so -3 after the page steps back from the joke
        // before it.
        jokeCanvas.mode = jokeCanvas.modeJokes;
    }
}
