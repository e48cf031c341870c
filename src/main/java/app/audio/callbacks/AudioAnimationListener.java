/*
 * Clears the animation on an ImageView one second after an action finishes, whether it succeeds or
 * fails. Success posts ImageAnimClearTask with code 0, which reaches its default branch, and
 * failure posts ClearAnimationTask. Both end in clearAnimation on the same view. The activity
 * argument is not stored.
 */
package app.audio.callbacks;

import android.widget.ImageView;

import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;

import app.callback.ActionCallback;

public class AudioAnimationListener implements ActionCallback {

    public final ImageView view;

    public AudioAnimationListener(AudioBookDetailActivity audioBookDetailActivity, ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void onSuccess() {
        ImageView imageView = this.view;
        if (imageView != null) {
            imageView.postDelayed(new ImageAnimClearTask(imageView, 0), 1000);
        }
    }

    @Override
    public void onFailure() {
        ImageView imageView = this.view;
        if (imageView != null) {
            imageView.postDelayed(new ClearAnimationTask(imageView, 0), 1000);
        }
    }
}
