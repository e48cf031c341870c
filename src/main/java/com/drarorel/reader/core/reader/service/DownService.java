/*
 * Runs downloads as a started service. Each start intent carries a URL and a save path, becomes a
 * DownTask, and is fetched by OkHttp into a sibling .tmp file that DownCompletionHandler renames
 * on success. Task events go from the task to the static dispatcher, which keeps the tasks list of
 * running downloads and forwards every event to each registered listener. Because listeners and
 * tasks are static, screens can watch downloads without binding, and onBind returns null.
 */
package com.drarorel.reader.core.reader.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.drarorel.reader.app.ServerSetting;

import okhttp3.Request;

import androidx.core.app.NotificationCompat;

public class DownService extends Service {

    /**
     * Static, so registrations outlive any single service instance. Each listener is called for
     * every task. Safe to change on the main thread while an OkHttp thread walks it.
     */
    public static final List<DownTaskListener> listeners = new CopyOnWriteArrayList<>();

    // Forwards every task event to all registered listeners and keeps the list of running tasks
    public static DownTaskListener dispatcher = new DownTaskListener() {
        @Override
        public void onAdded(DownTask task) {
            // The task is registered before any listener hears of it, so a listener that reads
            // tasks inside onAdded already finds it there.
            tasks.add(task);
            for (DownTaskListener listener : listeners) {
                listener.onAdded(task);
            }
        }

        @Override
        public void onProgress(DownTask task) {
            for (DownTaskListener listener : listeners) {
                listener.onProgress(task);
            }
        }

        @Override
        public void onCompleted(DownTask task) {
            for (DownTaskListener listener : listeners) {
                listener.onCompleted(task);
            }
            // The task is removed only after every listener ran, so during onCompleted it is still
            // in tasks.
            tasks.remove(task);
        }

        @Override
        public void onFailed(DownTask task) {
            for (DownTaskListener listener : listeners) {
                listener.onFailed(task);
            }
            // Uses the same order as onCompleted: a failed task leaves tasks only after all
            // listeners were told.
            tasks.remove(task);
        }
    };
    /**
     * Declared after dispatcher, which still works because dispatcher reads it only when a
     * callback runs, after class initialization. Tasks are added on the main thread and removed
     * on OkHttp threads.
     */
    public static final List<DownTask> tasks = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Only on API 26 and above does the service create a channel and go foreground; below that
        // it stays a plain started service. The channel has minimum importance and the
        // notification is built with no content set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "FONTS";
            NotificationChannel channel = new NotificationChannel(channelId, "字体下载", NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, channelId).build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("URL");
        String path = intent.getStringExtra("PATH");
        // Constructing the task already fires dispatcher.onAdded, so the task joins tasks and
        // listeners hear of it before any network call is made.
        DownTask task = new DownTask(url, path, dispatcher);
        // The shared client is created lazily on first use and reused by later commands and by
        // later service instances.
        if (DownloadClient.instance == null) {
            DownloadClient.instance = new DownloadClient();
        }
        DownloadClient client = DownloadClient.instance;
        // Bytes go to a temp file next to the target: for PATH dir/a.ttf they land in
        // dir/a.ttf.tmp and are renamed to a.ttf only after the whole body was read.
        String dir = task.file.getParent();
        String fileName = task.file.getName() + ".tmp";
        DownCompletionHandler handler = new DownCompletionHandler(task);
        Request request = new Request.Builder().url(ServerSetting.url(task.url)).build();
        // enqueue returns at once and the download continues on an OkHttp thread through
        // DownloadCallback, so task events reach listeners off the main thread.
        client.httpClient.newCall(request).enqueue(new DownloadCallback(client, handler, dir, fileName));
        // If the system kills the process, the service is not recreated to run this intent again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface DownTaskListener {
        void onAdded(DownTask task);

        void onProgress(DownTask task);

        void onCompleted(DownTask task);

        void onFailed(DownTask task);
    }

    /**
     * Mutable record of one download; DownloadCallback and DownCompletionHandler write progress,
     * total and state on the OkHttp thread while listeners read them.
     */
    public static class DownTask {
        public File file;
        public DownTaskListener listener;
        public String url;
        /**
         * Fraction of total read so far, from 0 to 1, or 0 while the length is unknown.
         */
        public float progress;
        /**
         * Content length in bytes as the response reports it, which OkHttp gives as -1 when the
         * server sends none.
         */
        public float total;

        // 1 downloading, 2 succeeded, 3 failed
        public int state;

        /**
         * State stays 0 from construction until the first chunk is read. The constructor creates
         * missing parent folders and deletes any earlier file at saveTo. It announces the task
         * last, so listeners already see url, file and listener set.
         */
        public DownTask(String url, String saveTo, DownTaskListener listener) {
            this.url = url;
            this.listener = listener;
            this.file = new File(saveTo);
            File savePath = this.file.getParentFile();
            if (savePath != null && !savePath.exists()) {
                savePath.mkdirs();
            }
            if (this.file.exists()) {
                this.file.delete();
            }
            this.listener.onAdded(this);
        }
    }
}
