package callback;

import app.dialog.ActionSheetDialog;
import app.download.DownloadUtils;

/**
 * An item of the download manager's action sheet: pauses the download.
 */
public final class PauseDownloadListener implements ActionSheetDialog.ItemSelectListener {
    public final long downloadId;

    public PauseDownloadListener(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onSelect(int position) {
        DownloadUtils.pauseByIds(downloadId);
    }
}
