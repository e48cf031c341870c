/*
 * Reacts to an action result in the detail activity by posting a task to its collect icon one
 * second later: a UiTask with code 4 on success, a ViewUpdateRunnable with code 2 on failure.
 */
package app.corpus.ui;

import com.drarorel.reader.core.corpus.main.activity.CorpusDetailActivity;

import app.audio.callbacks.UiTask;
import app.callback.ActionCallback;
import app.callback2.ViewUpdateRunnable;

public class CorpusDetailListener implements ActionCallback {

    public final CorpusDetailActivity activity;

    public CorpusDetailListener(CorpusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.mCollectIcon.postDelayed(new UiTask(this, 4), 1000L);
    }

    @Override
    public void onFailure() {
        activity.mCollectIcon.postDelayed(new ViewUpdateRunnable(this, 2), 1000L);
    }
}
