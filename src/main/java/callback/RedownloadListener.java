package callback;

import app.dialog.ActionSheetDialog;
import app.download.DownloadUtils;

/**
 * An item of the download manager's action sheet: starts the failed download again from the beginning.
 */
public final class RedownloadListener implements ActionSheetDialog.ItemSelectListener {
    public final long downloadId;

    public RedownloadListener(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onSelect(int position) {
        DownloadUtils.downloadManager.restartDownload(downloadId);
    }
}
