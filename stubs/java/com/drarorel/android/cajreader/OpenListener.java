// Stand-in for the CAJ reader library's open callback: told as a document is opened (and, for a
// network document, downloaded). Calls come from the library's worker thread.
package com.drarorel.android.cajreader;

public interface OpenListener {
    void onBeforeOpen(String path);

    void onDownload(CAJObject cajObj, int numTotal, int numCurrent);

    void onDownloadComplete(CAJObject cajObj);

    void onOpenFailed(CAJObject cajObj);

    void onOpenSuccess(CAJObject cajObj);
}
