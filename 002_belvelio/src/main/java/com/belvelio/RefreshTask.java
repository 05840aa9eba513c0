/*
 * Steps the canvas's sprite to its next frame, wrapping at the end, on each run.
 */
package com.belvelio;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

    private JokeCanvas canvas;

    public RefreshTask(JokeCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.sprite.nextFrame();
    }
}
