/*
 * Action callback whose success and failure paths each post a delayed runnable to the same
 * ImageView; the activity passed to the constructor is not stored.
 */
package app.animation;

import android.widget.ImageView;

import app.callback.ActionCallback;

import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;

/**
 * Clears the view's animation one second after either callback.
 */
public class DictionaryEntryListener implements ActionCallback {

    public final ImageView view;

    public DictionaryEntryListener(DictionaryEntryActivity activity, ImageView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        // A null view skips the post. The 1000 ms delay lets the animation keep playing for a
        // second after the callback fires.
        if (null != view) {
            view.postDelayed(new ClearAnimationSwitchRunnable(view,0), 1000);
        }
    }

    @Override
    public void onFailure() {
        if (null != view) {
            view.postDelayed(new ClearAnimationRunnable(view, 0), 1000);
        }
    }
}
