/*
 * Handles a click by showing DownloadDialog for the stored fragment manager and DownloadParam when
 * the user is logged in, and otherwise by starting login from the clicked view's context. Login
 * state is read at every click, not at construction.
 */
package app.pay.purchase;

import androidx.fragment.app.FragmentManager;
import android.view.View;


import app.filter.DownloadDialog;

import app.launcher.ActivityLauncher;

import app.session.UserPrefs;

import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;

public class PurchaseClickListener implements View.OnClickListener {
    public final FragmentManager fragment;
    public final DownloadParam purchaseItem;

    public PurchaseClickListener(FragmentManager fragment, DownloadParam purchaseItem) {
        this.fragment = fragment;
        this.purchaseItem = purchaseItem;
    }

    @Override
    public void onClick(View view) {
        if (UserPrefs.isLoggedIn()) {
            DownloadDialog.showFor(fragment, purchaseItem);
        } else {
            ActivityLauncher.launchLogin(view.getContext());
        }
    }
}
