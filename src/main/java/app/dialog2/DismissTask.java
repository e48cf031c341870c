package app.dialog2;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Closes the dialog together with its activity once the timer fires.
 */
public class DismissTask extends TimerTask {

    public final RelevanceSuccessDialog dialog;

    public DismissTask(RelevanceSuccessDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs on the Timer thread. Does nothing once the dialog has lost its context or activity.
     */
    @Override
    public void run() {
        final Activity activity = dialog.getActivity();
        if (null != dialog.getContext() && null != activity) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
