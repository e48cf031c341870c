/*
 * Opens a package's page in an app market, or its system settings page, each started as a new
 * task.
 */
package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in an app market, or its system settings page.
 */
public class MarketUtils {

    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Without this flag, starting an activity from a context that is not an activity, such as
        // the application context, throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles market links, the exception is only logged and nothing
        // opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log.Logger2.log(e.toString());
        }
    }

    public static void openAppDetails(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
