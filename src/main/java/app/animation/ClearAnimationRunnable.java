/*
 * Runnable that clears the animation on its stored ImageView when run; the switch has only a
 * default branch, so every kind value does the same thing.
 */
package app.animation;

import android.widget.ImageView;

public final class ClearAnimationRunnable implements Runnable {
    public final int kind;
    public final ImageView view;

    public ClearAnimationRunnable(ImageView imageView, int kind) {
        this.kind = kind;
        this.view = imageView;
    }

    public final void run() {
        switch (this.kind) {
            default:
                this.view.clearAnimation();
                return;
        }
    }
}
