package app.reading.download;

import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.core.reading.view.ReadingJouDownView;
import com.sam.lib.progresslayout.DownloadProgressButton;

/**
 * Handles the epub button: a does nothing, b starts the download, and c opens the stored file.
 */
public class JournalEpubDownloadListener implements DownloadProgressButton.b_2 {
    public final ReadingJouDownView view;

    public JournalEpubDownloadListener(ReadingJouDownView view) {
        this.view = view;
    }

    @Override
    public void a(View v) {

    }

    @Override
    public void b(View v) {
        // A download needs a login; a logged-out tap only opens login and is not retried
        // afterwards.
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(view.epubButton.getContext());
        } else {
            view.epubTask.onClick(view.epubButton);
        }
    }

    @Override
    public void c(View v) {
        // Journal files are keyed by getThName with format "epub".
        view.openDownloaded(view.host, AppUtils.bindOrgId(view.host), view.bean.getThName(), "epub");
    }
}
