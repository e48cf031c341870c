/*
 * Downloads an update package in the background and passes it to the system installer.
 * onHandleIntent resolves the "Sources" extra through ServerSetting.url and streams the response
 * into a file named by the "ApkName" extra in the external cache directory. It reports
 * whole-percent progress through updateProgress, which uses the notificationManager and
 * notificationBuilder that onHandleIntent sets up first. On success the progress notification is
 * cancelled and an install activity is started; any exception opens the source URL in a browser
 * instead.
 */
package com.drarorel.reader.subs.update;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import log.Logger2;

import app.util.AppUtils;

import notification.NotificationBuilder;

public class DownloadService extends IntentService {

    /**
     * IntentService handles each intent on its own worker thread, named by this string, one intent
     * at a time.
     */
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Set at the start of onHandleIntent; updateProgress depends on both being assigned before it
     * runs.
     */
    public NotificationManager notificationManager;

    public NotificationBuilder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8.0 and later the service is made foreground under notification id 1 on
        // channel "CNKI", separate from id 0, which carries download progress and is the one later
        // cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("CNKI", "下载服务", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(notificationChannel);
            NotificationBuilder mBuilder = new NotificationBuilder(this, "CNKI");
            startForeground(1, mBuilder.build());
        }
    }

    /**
     * Posts progress as a notification with a fixed maximum of 100. The download loop calls it
     * only when the whole percentage changes, so a download with a known length posts at most
     * about 100 updates.
     */
    public final void updateProgress(int progress) {
        PendingIntent intent;
        notificationBuilder.setContentText(getString(R.string.download_progress, progress));  // 下载进度提示
        notificationBuilder.progressMax = 100;
        notificationBuilder.progress = progress;
        notificationBuilder.progressIndeterminate = false;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there and FLAG_ONE_SHOT on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT);
        }
        notificationBuilder.contentIntent = intent;
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationBuilder(this, null);
        // On Android 8.0 and later notifications need a channel, so progress goes to the
        // low-importance "A001" channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // 判断 Android 版本在 Android8.0 以上
            NotificationChannel channel = new NotificationChannel("A001", "软件更新", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.channelId = "A001";
        }

        String appName = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(appName);
        notificationBuilder.notification.icon = icon;  // 下载提醒
        // sources is resolved before the try so the catch block can still open it in a browser.
        String sources = ServerSetting.url(intent.getStringExtra("Sources"));
        String apkname = intent.getStringExtra("ApkName");
        try {
            URL url = new URL(sources);
            // The https cast only narrows the type; both branches set up the connection the same
            // way.
            if (sources.startsWith("https")) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(60 * 1000);
            conn.setReadTimeout(60 * 1000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Asking for "identity" encoding keeps the body uncompressed, so the Content-Length
            // used for the percentage matches the bytes actually read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            // getContentLength returns -1 when the length is unknown, which the percentage step
            // below treats as 0%.
            long bytetotal = conn.getContentLength();
            Logger2.debug("bytetotal = " + bytetotal);
            long bytesum = 0;
            int byteread = 0;
            is = conn.getInputStream();
            File file = new File(AppUtils.externalCacheDir(this), apkname);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[10240];
            int downloadDone = 0;
            while ((byteread = is.read(buffer)) != -1) {
                bytesum += byteread;
                fos.write(buffer, 0, byteread);
                // Multiplying in long before dividing avoids overflow on large files; for example
                // 30720 bytes of 2000000 gives 3072000 / 2000000 = 1%. With an unknown length,
                // done stays 0, equal to downloadDone, so no progress is posted.
                int done = bytetotal > 0 ? (int) (bytesum * 100 / bytetotal) : 0;
                if (done != downloadDone) {
                    updateProgress(done);
                    downloadDone = done;
                }
            }
            notificationBuilder.setContentText(getString(R.string.download_success)); // 下载成功提示
            notificationBuilder.progressMax = 0;
            notificationBuilder.progress = 0;
            notificationBuilder.progressIndeterminate = false;
            // Removes the progress notification with id 0, leaving the foreground notification
            // with id 1.
            notificationManager.cancel(0);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            //设置file权限
            String[] command = {"chmod", "644", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.start();
            Uri uri;
            // From Android 7.0, file URIs passed to other apps raise FileUriExposedException, so a
            // content URI from the FileProvider is used with a read grant for the installer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(DownloadService.this, "com.drarorel.reader.file.provider", file);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(file);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK, since
            // there is no calling task.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(installIntent);
        } catch (Exception e) {
            Log.e("DownloadService", "download apk file error", e);
            // 下载失败时改用浏览器打开下载地址
            Uri uri = Uri.parse(sources);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
            notificationManager.cancel(0);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
