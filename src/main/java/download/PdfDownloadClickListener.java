/*
 * Handles the three click states of a PDF download button for one article view. A normal click
 * opens the download dialog for the article's pdf link, or the login screen when no user is logged
 * in. A click after the download finishes rebinds the view's download state.
 */
package download;

import android.view.View;

import com.drarorel.reader.core.room.view.ArticleDownLoadView;
import com.sam.lib.progresslayout.DownloadProgressButton;

import app.filter.DownloadDialog;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

public class PdfDownloadClickListener implements DownloadProgressButton.OnProgressClickListener {

    public final ArticleDownLoadView view;

    public PdfDownloadClickListener(ArticleDownLoadView view) {
        this.view = view;
    }

    @Override
    public void onDownloadingClick(View view) {

    }

    @Override
    public void onNormalClick(View view) {
        if (UserPrefs.isLoggedIn()) {
            if (this.view.article != null && this.view.fragmentManager != null) {
                DownloadDialog.showFor(this.view.fragmentManager.getSupportFragmentManager(), this.view.article.toGetDownUrlParam("pdf"));
            }
        } else ActivityLauncher.launchLogin(view.getContext());
    }

    @Override
    public void onFinishClick(View view) {
        ArticleDownLoadView.bindDownloadState(this.view, "pdf");
    }
}
