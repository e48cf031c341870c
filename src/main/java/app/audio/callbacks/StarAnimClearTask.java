/*
 * Runnable posted on the player's star icon that clears the icon's animation when it runs. The
 * action code is stored, but every value takes the same branch, so the view must not be null.
 */
package app.audio.callbacks;

import androidx.appcompat.widget.AppCompatImageView;

public final class StarAnimClearTask implements Runnable {

    public final int action;

    public final AppCompatImageView view;

    public StarAnimClearTask(AppCompatImageView appCompatImageView, int action) {
        this.action = action;
        this.view = appCompatImageView;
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
