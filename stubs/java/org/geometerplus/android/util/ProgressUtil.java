// Stand-in for FBReaderJ's progress helper: runs a task on a worker thread while a progress dialog is
// shown over the activity.
package org.geometerplus.android.util;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressUtil {
    private ProgressUtil() {
    }

    /** key names the task (for example "search"); the dialog closes when the task ends. */
    public static void runWithMessage(String key, final Runnable action, final Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候…");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    action.run();
                } finally {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        }, "ProgressUtil-" + key).start();
    }
}
