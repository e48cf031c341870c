package floatwindow;

import android.util.Log;

/**
 * Settings shared by all float windows.
 */
public final class WindowOptions {

    /** Whether the float windows log what they do (tag FloatWindow). */
    public static boolean enabled = true;

    private WindowOptions() {
    }

    static void log(String message) {
        if (enabled) {
            Log.d("FloatWindow", message);
        }
    }
}
