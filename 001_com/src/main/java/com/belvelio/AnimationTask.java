/*
 * Timer task that moves the game screen's sprite to its next animation frame on each run.
 */
package com.belvelio;

import java.util.TimerTask;

final class AnimationTask extends TimerTask {

    private GameScreen canvas;

    public AnimationTask(GameScreen canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.sprite.nextFrame();
    }
}
