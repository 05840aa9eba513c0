package unnamed;

import com.belvelio.JokeCanvas;
import com.belvelio.MainMenuCanvas;
import com.belvelio.Midlet;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen ad page that JokeCanvas turns to after every tenth joke change: the ad (or a
 * placeholder) and the back button. Fire or a tap on the ad opens it; -7 or the back button
 * returns to the jokes.
 */
public final class QuizScreen {

    private JokeCanvas jokeCanvas;
    private Image placeholder;

    public QuizScreen(Midlet midlet, JokeCanvas jokeCanvas) {
        this.jokeCanvas = jokeCanvas;
    }

    public void init() {
        try {
            placeholder = Common.Resizer(Image.createImage("/images/loading/logo.png"), Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT / 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Image ad() {
        return Midlet.adImgV != null ? Midlet.adImgV : placeholder;
    }

    public void draw(Graphics g) {
        g.drawImage(ad(), Common.SCREEN_WIDTH / 2, Common.SCREEN_HEIGHT / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(MainMenuCanvas.backImage, Common.SCREEN_WIDTH, Common.SCREEN_HEIGHT - MainMenuCanvas.backImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    public void handleKey(int key) {
        if (key == -5) {
            jokeCanvas.openWebsite();
        } else if (key == -7) {
            jokeCanvas.mode = jokeCanvas.modeJokes;
        }
    }

    public void handlePointer(int x, int y) {
        if (x > Common.SCREEN_WIDTH - MainMenuCanvas.backImage.getWidth() && y > Common.SCREEN_HEIGHT - MainMenuCanvas.backImage.getHeight()) {
            jokeCanvas.mode = jokeCanvas.modeJokes;
        } else if (Math.abs(x - Common.SCREEN_WIDTH / 2) < ad().getWidth() / 2 && Math.abs(y - Common.SCREEN_HEIGHT / 2) < ad().getHeight() / 2) {
            jokeCanvas.openWebsite();
        }
    }
}
