package navigator.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;

import app.permission.PermissionHelper;

/**
 * The buttons of the home screen's dialogs. 0: the camera permission was refused; "设置" opens
 * the app's page in the system settings, where it can be granted. 1: the positive button of
 * PermissionHelper's permission notice; it tells the callback the permissions were accepted.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final HomeFragment fragment;
    public final PermissionHelper.PermissionCallback callback;
    public final int action;

    public DialogClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.callback = null;
        this.action = action;
    }

    public DialogClickListener(PermissionHelper.PermissionCallback callback, int action) {
        this.fragment = null;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 0) {
            Context context = fragment.getContext();
            if (context == null) return;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            fragment.startActivity(intent);
        } else if (action == 1) {
            callback.onAccept();
        }
    }
}
