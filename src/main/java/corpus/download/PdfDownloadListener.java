/*
 * Handles taps on the PDF download button of a CorpusDownView. A normal tap sends a user who is
 * not logged in to the login screen. Otherwise it runs the link loader when the corpus allows
 * download, or the order loader when it does not. A tap on a finished button opens the downloaded
 * file as "pdf".
 */
package corpus.download;

import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import com.drarorel.reader.core.corpus.subs.view.CorpusDownView;
import com.sam.lib.progresslayout.DownloadProgressButton;

public class PdfDownloadListener implements DownloadProgressButton.OnProgressClickListener {

    public final CorpusDownView downView;

    public PdfDownloadListener(CorpusDownView corpusDownView) {
        this.downView = corpusDownView;
    }

    @Override
    public void onNormalClick(View view) {
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(downView.pdfButton.getContext());
        } else {
            if (downView.corpus.isCanDownload()) {
                downView.pdfLinkLoader.onClick(downView.pdfButton);
            } else {
                downView.pdfOrderLoader.onClick(downView.pdfButton);
            }
        }
    }

    @Override
    public void onFinishClick(View view) {
        downView.openDownloaded(downView.fragmentActivity, downView.collectionId, "pdf");
    }

    /**
     * Taps while a download is in progress do nothing.
     */
    @Override
    public void onDownloadingClick(View view) {

    }
}
