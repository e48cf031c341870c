package timer;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import java.util.TimerTask;

/**
 * Closes a dialog when its timer fires. The timer runs on its own thread, so the close is posted
 * to the main thread; a dialog that is no longer added is left alone.
 */
public class DialogTimerTask extends TimerTask {
    public final DialogFragment dialog;

    public DialogTimerTask(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog.isAdded()) dialog.dismissAllowingStateLoss();
        });
    }
}
