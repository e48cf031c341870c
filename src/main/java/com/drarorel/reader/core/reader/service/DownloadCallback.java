/*
 * Streams an OkHttp response body into the temp file dir/fileName, updating the task's progress,
 * total and state after each read and calling onProgress. It then hands the file to
 * DownCompletionHandler for the rename. A network failure or any exception, including a non-2xx
 * status, marks the task state 3 and calls onFailed. The finish listener passed in must be a
 * DownCompletionHandler, since every path casts to it.
 */
package com.drarorel.reader.core.reader.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {

    public final DownloadClient.DownloadFinishListener callback;
    public final String dir;
    public final String fileName;

    public DownloadCallback(DownloadClient client, DownloadClient.DownloadFinishListener callback, String dir, String fileName) {
        this.callback = callback;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DownCompletionHandler handler = (DownCompletionHandler) callback;
        handler.task.state = 3;
        handler.task.listener.onFailed(handler.task);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        // Each read takes up to 100 KiB and onProgress fires once per read, so listeners get many
        // calls on a large body.
        byte[] buf = new byte[100 * 1024];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful())
                throw new IOException("Unexpected HTTP status " + response.code());
            long total = response.body().contentLength();
            File file = new File(dir, fileName);
            // A non-empty temp file left by an earlier attempt is deleted before writing starts.
            if (file.exists() && file.length() > 0)
                file.delete();
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // With total 2,000,000 and sum 500,000 progress is 0.25; an unknown length of -1
                // keeps progress at 0 for the whole download.
                float progress = total > 0 ? sum * 1.0f / total : 0;
                ((DownCompletionHandler) callback).task.progress = progress;
                ((DownCompletionHandler) callback).task.total = total;
                ((DownCompletionHandler) callback).task.state = 1;
                ((DownCompletionHandler) callback).task.listener.onProgress(((DownCompletionHandler) callback).task);
            }
            fos.flush();
            ((DownCompletionHandler) callback).completeDownload(file);
        } catch (Exception e) {
            // Reached for a bad status, an I/O error while reading or writing, or an exception
            // thrown by a listener; in each case the task ends as failed.
            e.printStackTrace();
            DownCompletionHandler handler = (DownCompletionHandler) callback;
            handler.task.state = 3;
            handler.task.listener.onFailed(handler.task);
        } finally {
            // Each stream is closed in its own try, so an error closing one still lets the other
            // close.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
