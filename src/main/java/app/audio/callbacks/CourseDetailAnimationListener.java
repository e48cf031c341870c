/*
 * Clears the animation on an ImageView one second after a course detail action finishes, on
 * success or failure. Success posts ImageAnimClearTask with code 1, which takes its default
 * branch, and failure posts ClearAnimationTask. Both call clearAnimation on the same view. The
 * activity argument is not stored.
 */
package app.audio.callbacks;

import android.widget.ImageView;

import com.drarorel.reader.core.audio.main.CourseDetailsActivity;

import app.callback.ActionCallback;

public class CourseDetailAnimationListener implements ActionCallback {

    public final ImageView view;

    public CourseDetailAnimationListener(CourseDetailsActivity courseDetailsActivity, ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void onSuccess() {
        ImageView imageView = this.view;
        if (imageView != null) {
            imageView.postDelayed(new ImageAnimClearTask(imageView, 1), 1000);
        }
    }

    @Override
    public void onFailure() {
        ImageView imageView = this.view;
        if (imageView != null) {
            imageView.postDelayed(new ClearAnimationTask(imageView, 1), 1000);
        }
    }
}
