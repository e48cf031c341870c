package account;

import android.app.Activity;

/**
 * The screen that asked to unbind this device: once the notice that follows is confirmed
 * (ReadingMultiListener), it opens sign-in.
 */
public class UnbindCallback {

    public final Activity activity;

    public UnbindCallback(Activity activity) {
        this.activity = activity;
    }
}
