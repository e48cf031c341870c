/*
 * A single shared ValueCallback that does nothing with any value it receives.
 */
package app.callback2;

import android.webkit.ValueCallback;

public final class StudentCheckValueCallback implements ValueCallback {

    public static final StudentCheckValueCallback INSTANCE = new StudentCheckValueCallback();

    @Override
    public final void onReceiveValue(Object value) {
        // The reported value is ignored.
    }

}
