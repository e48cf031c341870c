/*
 * Serves two roles. As a LiveData observer it refreshes an OpenSuperVipFragment's list when handed
 * true. As a notice-dialog confirm callback it starts a storage permission request on the activity
 * in target, chosen by kind. target must have the type each role casts it to, or a
 * ClassCastException follows.
 */
package app.vip.fragment;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;

import androidx.lifecycle.Observer;

import com.drarorel.reader.R;
import com.drarorel.reader.core.vip.subs.OpenSuperVipFragment;
import com.drarorel.reader.reader.BookPosterActivity;
import com.drarorel.reader.reader.ReaderImageActivity;

import app.ui.base.BaseActivity;
import reader.ui.dialog.NoticeDialog;
import app.ui.permission.PermissionHelper;

public final class DispatchingCallback implements Observer, NoticeDialog.ConfirmCallback {

    // kind selects which owner the confirm action belongs to
    public final int kind; public final Object target;

    public DispatchingCallback(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public void onChanged(Object visible) {
        OpenSuperVipFragment fragment = (OpenSuperVipFragment) target;
        // The value must be a Boolean. False, or a null adapter, leaves the list untouched.
        if (((Boolean) visible) && fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        // Kinds 1 and 2 ask through PermissionHelper with request code 1000; any other kind
        // requests storage directly with code 0.
        switch (kind) {
            case 1: {
                Activity activity = (BookPosterActivity) target;
                // Cases 1 and 2 pass the same rationale string and
                // BaseActivity.requiredPermissions. They differ only in the activity type that
                // target is cast to.
                PermissionHelper.requestPermissions(activity, activity.getString(R.string.rationale_storage), 1000, BaseActivity.requiredPermissions);
                break;
            }
            case 2: {
                Activity activity = (ReaderImageActivity) target;
                PermissionHelper.requestPermissions(activity, activity.getString(R.string.rationale_storage), 1000, BaseActivity.requiredPermissions);
                break;
            }
            default: ((AppCompatActivity) target).requestPermissions
                    (new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 0);
        }

    }
}
