package device;

import android.content.Context;
import android.os.Build;

/**
 * The phone's system version, sent with feedback.
 */
public class VersionInfo {

    public static String getVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
