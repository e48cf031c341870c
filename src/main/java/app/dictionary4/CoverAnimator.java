/*
 * Callback that, 1000 ms after an action ends, posts a runnable to the held image view:
 * ClearAnimationRunnable on success and ClearAnimationSwitchRunnable on failure, each built with
 * the view and 1.
 */
package app.dictionary4;

import android.widget.ImageView;

import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailBaseActivity;

import app.animation.ClearAnimationRunnable;
import app.animation.ClearAnimationSwitchRunnable;
import app.callback.ActionCallback;

public class CoverAnimator implements ActionCallback {
    public final ImageView imageView;

    public CoverAnimator(DictionaryDetailBaseActivity context, ImageView view) {
        imageView = view;
    }

    @Override
    public void onSuccess() {
        // If the callback was built without a view, nothing is posted, so both outcomes do
        // nothing.
        if (imageView != null)
            imageView.postDelayed(new ClearAnimationRunnable(imageView, 1), 1000);
    }

    @Override
    public void onFailure() {
        if (imageView != null)
            imageView.postDelayed(
                    new ClearAnimationSwitchRunnable(imageView, 1),
                    1000
            );
    }
}
