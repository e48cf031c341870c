package callback;

import app.dialog.ActionSheetDialog;
import app.download.DownloadUtils;

/**
 * An item of the download manager's action sheet: deletes the download record.
 */
public final class DeleteDownloadListener implements ActionSheetDialog.ItemSelectListener {
    public final long downloadId;

    public DeleteDownloadListener(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onSelect(int position) {
        DownloadUtils.deleteByIds(downloadId);
    }
}
