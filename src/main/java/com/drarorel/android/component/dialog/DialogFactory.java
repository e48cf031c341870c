/*
 * Shows and hides a loading dialog in the activity's support fragment manager, finding it by the
 * tag "loadingDialogFragment". The two shorter showLoading overloads fill in defaults and pass
 * them to the full one, which first removes any dialog already under that tag.
 */
package com.drarorel.android.component.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogFactory {
    /**
     * Activity whose support fragment manager hosts the dialog; every method dereferences it, so
     * it must be non-null.
     */
    public FragmentActivity mActivity;

    public DialogFactory(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void hideLoading() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag("loadingDialogFragment");
        // When no fragment carries the tag, nothing happens, so hiding twice or before showing is
        // harmless.
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
            transaction.remove(fragment);
        }
    }

    public void showLoading() {
        // Defaults are cancelable, not canceled by an outside touch, with the background dimmed.
        showLoading(true, false, true);
    }

    public void showLoading(boolean cancelable, boolean canceledOnTouchOutside, boolean dark) {
        // With a null message neither text view is shown, so the BOTTOM alignment has no visible
        // effect.
        showLoading(null, LoadingDialog.TEXT_ALIGNMENT.BOTTOM, cancelable, canceledOnTouchOutside, dark);
    }

    public void showLoading(String msg, LoadingDialog.TEXT_ALIGNMENT alignment, boolean cancelable, boolean canceledOnTouchOutside, boolean dark) {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag("loadingDialogFragment");
        if (fragment != null) {
            // drop the previous loading dialog before showing a new one
            transaction.remove(fragment).commitNow();
        }
        // commitNow above runs at once, so the old fragment is gone before the new dialog is added
        // under the same tag.
        new LoadingDialog(mActivity, msg, alignment, cancelable, canceledOnTouchOutside, dark).show(mActivity.getSupportFragmentManager(), "loadingDialogFragment");
    }
}
