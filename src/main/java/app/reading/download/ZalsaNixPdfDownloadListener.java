/*
 * Handles clicks on the PDF download progress button of a ReadingZalsaNixDownView. A normal click
 * either sends a logged-out user to login or passes the click to the view's PDF task. A finished
 * click opens the downloaded PDF, keyed by the bean's book code.
 */
package app.reading.download;

import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.core.reading.view.ReadingZalsaNixDownView;
import com.sam.lib.progresslayout.DownloadProgressButton;

public class ZalsaNixPdfDownloadListener implements DownloadProgressButton.OnProgressClickListener {
    public final ReadingZalsaNixDownView view;

    public ZalsaNixPdfDownloadListener(ReadingZalsaNixDownView view) {
        this.view = view;
    }

    @Override
    public void onDownloadingClick(View v) {

    }

    @Override
    public void onNormalClick(View v) {
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(view.mPdfButton.getContext());
        } else {
            view.mPdfTask.onClick(view.mPdfButton);
        }
    }

    @Override
    public void onFinishClick(View v) {
        // The second argument is derived from the same host by AppUtils.bindOrgId.
        view.openDownloaded(view.mHost, AppUtils.bindOrgId(view.mHost), view.mBean.getBookcode(), "pdf");
    }
}
