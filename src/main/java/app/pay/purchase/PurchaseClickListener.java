package app.pay.purchase;

import android.view.View;

import androidx.fragment.app.y_2;

import app.filter.DownloadDialog;

import app.launcher.ActivityLauncher;

import app.session.UserPrefs;

import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;

public class PurchaseClickListener implements View.OnClickListener {
    public final y_2 fragment;
    public final DownloadParam purchaseItem;

    public PurchaseClickListener(y_2 fragment, DownloadParam purchaseItem) {
        this.fragment = fragment;
        this.purchaseItem = purchaseItem;
    }

    @Override
    public void onClick(View view) {
        // Only logged-in users get the download dialog. Anyone else is sent to login, and the
        // dialog is not shown afterwards by this listener.
        if (UserPrefs.isLoggedIn()) {
            DownloadDialog.show(fragment, purchaseItem);
        } else {
            ActivityLauncher.launchLogin(view.getContext());
        }
    }
}
