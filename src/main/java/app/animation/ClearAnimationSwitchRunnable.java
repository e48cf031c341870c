/*
 * Runnable that clears the animation on an ImageView when run. Kinds 0 and 1 call clearAnimation
 * directly. Any other kind first checks the view for null and returns quietly if it is null.
 */
package app.animation;

import android.widget.ImageView;

public final class ClearAnimationSwitchRunnable implements Runnable {
    public final int kind;
    public final ImageView view;

    public ClearAnimationSwitchRunnable(ImageView imageView, int kind) {
        this.kind = kind;
        this.view = imageView;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.clearAnimation();
                return;
            case 1:
                this.view.clearAnimation();
                return;
            // Only this branch tolerates a null view; with kind 0 or 1 a null view throws
            // NullPointerException.
            default:
                ImageView nullableImageView = this.view;
                if (nullableImageView != null) {
                    nullableImageView.clearAnimation();
                    return;
                }
                return;
        }
    }
}
