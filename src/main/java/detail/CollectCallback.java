package detail;

import android.view.View;

import com.drarorel.reader.core.journal.detail.main.JournalDetailHomeActivity;

import app.callback.ActionCallback;

/**
 * Ends the loading animation that the journal home started on its collect button when the collect
 * request began. Either outcome clears it one second later, like the other collect callbacks.
 */
public class CollectCallback implements ActionCallback {
    public final JournalDetailHomeActivity activity;

    public CollectCallback(JournalDetailHomeActivity activity) {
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
        final View button = activity.binding.journalHomeBinding.iconView;
        if (button != null) {
            button.postDelayed(button::clearAnimation, 1000L);
        }
    }
}
