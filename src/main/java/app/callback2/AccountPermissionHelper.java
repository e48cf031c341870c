/*
 * Answers the avatar source dialog's choices by requesting storage or camera permission for the
 * account screen. When the checked permission is already granted, PermissionGen is asked directly
 * for a whole permission list, with request code 300 for storage and 200 for camera. Otherwise an
 * explanatory notice is shown first. Confirming the storage notice runs ActionCallback kind 0,
 * which repeats the code-300 request. Cancelling the source dialog does nothing.
 */
package app.callback2;

import android.Manifest;
import android.content.pm.PackageManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;

import kr.co.namee.permissiongen.PermissionGen;

import app.ui.base.BaseActivity;
import androidx.core.content.ContextCompat;
import photo.AvatarSourceDialog;
import reader.ui.dialog.NoticeDialog;

public class AccountPermissionHelper implements AvatarSourceDialog.SourceCallback {

    public final AccountManagerActivity activity;

    public AccountPermissionHelper(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestStoragePermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only WRITE_EXTERNAL_STORAGE is checked, but the full BaseActivity list is requested,
            // so any other permission in that list that is still missing is asked for here too.
            PermissionGen.needPermission(activity, 300, BaseActivity.requiredPermissions);
        } else {
            String title = activity.getString(R.string.request_system_permission_01);
            String message = activity.getString(R.string.request_system_permission_03);
            NoticeDialog.showNotice(activity.getSupportFragmentManager(), title, message, new ActionCallback(this, 0));
        }
    }

    @Override
    public void requestCameraPermission() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            PermissionGen.needPermission(activity, 200, HomeFragment.REQUIRED_PERMISSIONS);
        } else {
            // Both notices use the same title string and differ only in their message.
            String title = activity.getString(R.string.request_system_permission_01);
            String message = activity.getString(R.string.request_system_permission_02);
            NoticeDialog.showNotice(activity.getSupportFragmentManager(), title, message, new UiCallback(this, 0));
        }
    }

    @Override
    public void cancel() {

    }
}
