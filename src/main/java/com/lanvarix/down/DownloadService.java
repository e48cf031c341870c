/*
 * Downloads every record that is pending, set to run and not deleted, writing it to its local file
 * over HTTP while keeping the record's status and byte counts current through the provider. scan
 * queries on a single-thread executor and hands new ids to a two-thread transfer pool. The shared
 * running set keeps any record from being transferred twice at once. A scan is triggered by each
 * start command, by each change notified on CONTENT_URI and by the end of each transfer, so
 * records that become pending meanwhile are picked up. A transfer checks stillWanted at each
 * progress write, so pausing or deleting its record stops it and leaves the written bytes for a
 * later resume.
 */
package com.lanvarix.down;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.okhttp.OkHttpClientManager;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the pending downloads (status 190, not paused) through the app's OkHttpClient into their
 * files, two at a time: it writes the progress to the record, resumes a partial file with a Range
 * request, stops when the record is paused or removed, and sends ACTION_DOWNLOAD_COMPLETE when a
 * download ends (finished or failed).
 */
public class DownloadService extends Service {

    /**
     * Progress is written at most this often.
     */
    static final long PROGRESS_INTERVAL = 500L;

    /**
     * These are ids with a transfer queued or running. The scanner thread adds to the set and the
     * transfer threads remove from it, hence the synchronized set.
     */
    private final Set<Long> running = Collections.synchronizedSet(new HashSet<Long>());
    private ExecutorService transfers;
    private ExecutorService scanner;
    private ContentObserver observer;

    @Override
    public void onCreate() {
        super.onCreate();
        transfers = Executors.newFixedThreadPool(2);
        scanner = Executors.newSingleThreadExecutor();
        // The observer runs on the main thread but only queues a scan. The service's own progress
        // and status writes also notify, so each of them triggers another scan, which starts
        // nothing for ids already in running.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                scan();
            }
        };
        // Passing true also delivers changes to uris below CONTENT_URI, such as single rows.
        getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true, observer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scan();
        // The record table holds the work, not the intent; records left pending after the process
        // dies wait for the next start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        getContentResolver().unregisterContentObserver(observer);
        // shutdownNow interrupts running transfers and drops queued ones.
        transfers.shutdownNow();
        scanner.shutdownNow();
        super.onDestroy();
    }

    /**
     * Starts a transfer for every pending record that has none yet.
     */
    void scan() {
        // Observer callbacks and finishing transfers can arrive after onDestroy, and execute on a
        // shut-down executor would throw RejectedExecutionException.
        if (scanner.isShutdown()) return;
        scanner.execute(() -> {
            // The query reads only the id column of records that are pending, set to run and not
            // deleted.
            try (Cursor cursor = getContentResolver().query(Downloads.CONTENT_URI, new String[]{Downloads.COLUMN_ID},
                    Downloads.COLUMN_STATUS + "=? AND " + Downloads.COLUMN_CONTROL + "=? AND " + Downloads.COLUMN_DELETED + "=0",
                    new String[]{String.valueOf(Downloads.STATUS_PENDING), String.valueOf(Downloads.CONTROL_RUN)}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    final long id = cursor.getLong(0);
                    // add fails for an id already queued or running, so the same record never gets
                    // a second concurrent transfer.
                    if (running.add(id)) {
                        transfers.execute(() -> {
                            try {
                                transfer(id);
                            } catch (Exception e) {
                                // Anything transfer does not handle itself, such as an unchecked
                                // exception, ends the record as a data error carrying the
                                // exception text.
                                finish(id, Downloads.STATUS_HTTP_DATA_ERROR, e.toString());
                            } finally {
                                // The id is removed before rescanning, so this same id can be
                                // taken up again by that scan.
                                running.remove(id);
                                // a restart while this ran left the record pending again
                                scan();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void transfer(long id) {
        String url;
        String headers;
        String path;
        long current;
        try (Cursor row = record(id)) {
            if (row == null || !row.moveToFirst()) return;
            // The status is checked again because the record may have been paused or changed
            // between the scan and this thread starting.
            if (row.getInt(row.getColumnIndexOrThrow(Downloads.COLUMN_STATUS)) != Downloads.STATUS_PENDING) return;
            url = row.getString(row.getColumnIndexOrThrow(Downloads.COLUMN_URI));
            headers = row.getString(row.getColumnIndexOrThrow(Downloads.COLUMN_HEADERS));
            path = row.getString(row.getColumnIndexOrThrow(Downloads.COLUMN_LOCAL_PATH));
            current = row.getLong(row.getColumnIndexOrThrow(Downloads.COLUMN_CURRENT_BYTES));
        }
        if (path == null || path.isEmpty() || new File(path).isDirectory()) {
            finish(id, Downloads.STATUS_FILE_ERROR, "no destination file");
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // A transfer resumes only when the file's length equals the stored byte count. A record at
        // 1000 bytes with a 1000-byte file asks for "bytes=1000-", while a missing file or a
        // 1200-byte file starts again from 0.
        if (!file.exists() || file.length() != current) current = 0;

        ContentValues start = new ContentValues();
        start.put(Downloads.COLUMN_STATUS, Downloads.STATUS_RUNNING);
        // The record is marked running before the request; stillWanted requires this status, so if
        // the app later sets another status, the transfer stops.
        update(id, start);

        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (Exception e) {
            // A url that OkHttp cannot parse ends the record at once without any request.
            finish(id, Downloads.STATUS_HTTP_DATA_ERROR, "bad url: " + url);
            return;
        }
        if (headers != null && !headers.isEmpty()) {
            // The request stored its headers as a JSON object; each entry becomes one header,
            // replacing any earlier value of that name.
            JSONObject map = JSON.parseObject(headers);
            for (String name : map.keySet()) {
                builder.header(name, map.getString(name));
            }
        }
        if (current > 0) builder.header("Range", "bytes=" + current + "-");

        try (Response response = OkHttpClientManager.getDefault().client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // An HTTP code of 400 or more is stored as the status itself; any other
                // unsuccessful code, such as a 3xx, becomes a data error.
                finish(id, response.code() >= 400 ? response.code() : Downloads.STATUS_HTTP_DATA_ERROR,
                        "HTTP " + response.code());
                return;
            }
            // Appending needs both a requested range and a 206 answer. A server that ignores Range
            // answers 200 with the whole body, which then overwrites the file from the start.
            boolean append = current > 0 && response.code() == 206;
            if (!append) current = 0;
            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            // This is the record's total: with 1000 bytes kept and a 206 body of 4000, total is
            // 5000, and an unknown length stays -1.
            long total = length < 0 ? -1 : current + length;
            if (body == null) {
                finish(id, Downloads.STATUS_HTTP_DATA_ERROR, "no body");
                return;
            }
            long written = current;
            // Starting at 0 means the first chunk always reports progress.
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        // When the record was paused or removed, the transfer flushes, stores the
                        // byte count for a resume and returns without finish, so no completion
                        // broadcast is sent.
                        if (!progress(id, written, total)) {
                            out.flush();
                            keep(id, written);
                            return;
                        }
                    }
                }
            } catch (IOException e) {
                // The bytes already on disk are recorded before rethrowing, so a later run can
                // resume from them.
                keep(id, written);
                throw e;
            }
            ContentValues done = new ContentValues();
            done.put(Downloads.COLUMN_CURRENT_BYTES, written);
            // The total is set to the bytes written, since the length may have been unknown until
            // now.
            done.put(Downloads.COLUMN_TOTAL_BYTES, written);
            update(id, done);
            finish(id, Downloads.STATUS_SUCCESS, null);
        } catch (IOException e) {
            // When the app has already paused or deleted the record, a read error is not recorded,
            // and the record keeps the state the app gave it.
            if (stillWanted(id)) {
                finish(id, Downloads.STATUS_HTTP_DATA_ERROR, e.toString());
            }
        }
    }

    /**
     * Writes the progress; false when the record was paused or removed meanwhile.
     */
    private boolean progress(long id, long written, long total) {
        // Each report costs one query and one update, at most once per PROGRESS_INTERVAL.
        if (!stillWanted(id)) return false;
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_CURRENT_BYTES, written);
        values.put(Downloads.COLUMN_TOTAL_BYTES, total);
        update(id, values);
        return true;
    }

    /**
     * Stores the bytes already in the file so a later run can resume from them.
     */
    private void keep(long id, long written) {
        // Only the byte count is written; the status stays as it is.
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_CURRENT_BYTES, written);
        update(id, values);
    }

    private boolean stillWanted(long id) {
        try (Cursor row = record(id)) {
            // The record must be running, set to run and not deleted; the result is also false
            // when the row no longer exists.
            return row != null && row.moveToFirst()
                    && row.getInt(row.getColumnIndexOrThrow(Downloads.COLUMN_STATUS)) == Downloads.STATUS_RUNNING
                    && row.getInt(row.getColumnIndexOrThrow(Downloads.COLUMN_CONTROL)) == Downloads.CONTROL_RUN
                    && row.getInt(row.getColumnIndexOrThrow(Downloads.COLUMN_DELETED)) == 0;
        }
    }

    private void finish(long id, int status, String error) {
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, status);
        values.put(Downloads.COLUMN_ERROR, error);
        // If no row was updated, the record is gone, and nothing is broadcast.
        if (update(id, values) == 0) return;
        Intent intent = new Intent(Downloads.ACTION_DOWNLOAD_COMPLETE);
        // setPackage limits the broadcast to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra(Downloads.EXTRA_DOWNLOAD_ID, id);
        sendBroadcast(intent);
    }

    private Cursor record(long id) {
        // A null projection returns the provider's full column set.
        return getContentResolver().query(Downloads.CONTENT_URI, null, Downloads.COLUMN_ID + "=?",
                new String[]{String.valueOf(id)}, null);
    }

    private int update(long id, ContentValues values) {
        return getContentResolver().update(Downloads.CONTENT_URI, values, Downloads.COLUMN_ID + "=?",
                new String[]{String.valueOf(id)});
    }
}
