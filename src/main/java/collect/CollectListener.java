package collect;

import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;

import app.callback.ActionCallback;

/**
 * Ends the loading animation that the journal issue screen started on its collect button when the
 * collect request began. Either outcome clears it one second later.
 */
public class CollectListener implements ActionCallback {
    public final JournalDetailActivity activity;

    public CollectListener(JournalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        clearLater();
    }

    @Override
    public void onFailure() {
        clearLater();
    }

    public final void clearLater() {
        if (activity.mCollect != null) {
            activity.mCollect.postDelayed(activity.mCollect::clearAnimation, 1000L);
        }
    }
}
