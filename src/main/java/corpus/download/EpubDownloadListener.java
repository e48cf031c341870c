/*
 * Handles taps on the EPUB download button of a CorpusDownView. A normal tap sends a user who is
 * not logged in to the login screen. Otherwise it runs the link loader when the corpus allows
 * download, or the order loader when it does not. A tap on a finished button opens the downloaded
 * file as "epub".
 */
package corpus.download;

import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import com.drarorel.reader.core.corpus.subs.view.CorpusDownView;
import com.sam.lib.progresslayout.DownloadProgressButton;

public class EpubDownloadListener implements DownloadProgressButton.OnProgressClickListener {

    public final CorpusDownView downView;

    public EpubDownloadListener(CorpusDownView corpusDownView) {
        this.downView = corpusDownView;
    }

    @Override
    public void onNormalClick(View view) {
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(downView.epubButton.getContext());
        } else {
            if (downView.corpus.isCanDownload()) {
                downView.epubLinkLoader.onClick(downView.epubButton);
            } else {
                downView.epubOrderLoader.onClick(downView.epubButton);
            }
        }
    }

    @Override
    public void onFinishClick(View view) {
        downView.openDownloaded(downView.fragmentActivity, downView.collectionId, "epub");
    }

    /**
     * Taps while a download is in progress do nothing.
     */
    @Override
    public void onDownloadingClick(View view) {

    }
}
