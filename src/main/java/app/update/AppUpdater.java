/*
 * Presents an available app update either as a dialog that cannot be dismissed or as a
 * notification that starts DownloadService with the download address. The constructor stores its
 * context in the static appContext, and both methods read that field, so an AppUpdater must be
 * constructed before either is called. UpdateCheckCallback reads the static UpdateMode and
 * checkState to choose between them.
 */
package app.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.dialog3.LoadingDialogConfig;
import app.update.ui.UpdateDialog;
import com.drarorel.reader.R;
import com.drarorel.reader.subs.update.DownloadService;

import notification.NotificationBuilder;

public class AppUpdater {

    public static int UpdateMode;
    public static Context appContext;
    public static int checkState;
    public AppUpdater(Context activity) {
        appContext = activity;
    }

    public static void showUpdateDialog(AppUpdater updater, String message, String sources, String handler) {

        // The back key and outside taps cannot close this dialog. The UpdateActionListener in
        // files carries the updater and the download address into UpdateDialog.
        LoadingDialogConfig config = new LoadingDialogConfig(appContext);
        config.files = new UpdateActionListener(updater, sources);
        config.message = message;
        config.handler = handler;
        config.cancelable = false;
        config.canceledOnTouchOutside = false;
        Dialog dialog = new UpdateDialog(config, (Context) config.context).dialog;
        if (null != dialog) dialog.show();
    }

    public void showUpdateNotification(String message, String sources) {
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Sources", sources);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the latest
        // Sources extra on each call.
        PendingIntent pendingIntent = PendingIntent.getService(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int icon = appContext.getApplicationInfo().icon;
        NotificationBuilder builder = new NotificationBuilder(appContext, null);
        builder.setTicker(appContext.getString(R.string.newUpdateAvailable));
        builder.setContentTitle(appContext.getString(R.string.newUpdateAvailable));
        builder.setContentText(message);
        builder.notification.icon = icon;
        builder.contentIntent = pendingIntent;
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 makes each newer update notification replace the previous one, and auto-cancel
        // removes it once tapped.
        mNotificationManager.notify(0, notification);
    }
}
