/*
 * Finishes a download by renaming the finished temporary file onto the task's target file, then
 * reports success or failure through the task's listener.
 */
package com.drarorel.reader.core.reader.service;

import java.io.File;

public class DownCompletionHandler implements DownloadClient.DownloadFinishListener {

    public final DownService.DownTask task;

    public DownCompletionHandler(DownService.DownTask task) {
        this.task = task;
    }

    public void completeDownload(File file) {
        // renameTo reports failure by returning false rather than throwing, so a failed move ends
        // as state 3 and goes to onFailed.
        task.state = file.renameTo(task.file) ? 2 : 3;
        if (task.state == 2) {
            task.listener.onCompleted(task);
        } else {
            task.listener.onFailed(task);
        }
    }
}
