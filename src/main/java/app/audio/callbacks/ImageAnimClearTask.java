/*
 * Runnable that clears the animation on an ImageView when it runs. Only action 2 checks the view
 * for null. Other codes, such as 0 and 1 from the detail-screen listeners, call clearAnimation
 * directly.
 */
package app.audio.callbacks;

import android.widget.ImageView;

public final class ImageAnimClearTask implements Runnable {

    public final int action;

    public final ImageView view;

    public ImageAnimClearTask(ImageView imageView, int action) {
        this.action = action;
        this.view = imageView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 2:
                ImageView imageView = this.view;
                if (imageView != null) {
                    imageView.clearAnimation();
                    return;
                }
                return;
            // The animation listeners in this package check the view for null before posting with
            // codes 0 or 1.
            default:
                this.view.clearAnimation();
                return;
        }
    }
}
