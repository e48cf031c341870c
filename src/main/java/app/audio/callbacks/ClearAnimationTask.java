/*
 * Runnable that clears any running animation on an ImageView when it runs, usually posted with a
 * delay. Every action code takes the same branch, so the view must not be null.
 */
package app.audio.callbacks;

import android.widget.ImageView;

public final class ClearAnimationTask implements Runnable {

    public final int action;

    public final ImageView view;

    public ClearAnimationTask(ImageView imageView, int action) {
        this.action = action;
        this.view = imageView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default:
                this.view.clearAnimation();
                return;
        }
    }
}
