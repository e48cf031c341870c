package callback;

import app.dialog.ActionSheetDialog;
import app.download.DownloadUtils;

/**
 * An item of the download manager's action sheet: resumes the paused download.
 */
public final class ResumeDownloadListener implements ActionSheetDialog.ItemSelectListener {
    public final long downloadId;

    public ResumeDownloadListener(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void onSelect(int position) {
        DownloadUtils.resumeByIds(downloadId);
    }
}
