/*
 * Makes sure the app holds the external-storage write permission before running a caller's action.
 * requestPermission calls the callback at once when the permission is already held; otherwise it
 * shows a dialog with dim amount 0 whose onViewCreated starts the request. The system result comes
 * back through onRequestPermissionsResult into PermissionHelper, which reports to this dialog's
 * onPermissionsGranted or onPermissionsDenied. Only a grant reaches the caller's callback, and
 * both outcomes end by dismissing the dialog, directly or once the follow-up settings prompt is
 * answered.
 */
package reader.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.permission.PermissionHelper;
import app.ui.permission.PermissionRequest;
import app.ui.permission.helper.FragmentHelper;
import app.util2.MarketUtils;

import com.drarorel.reader.R;

import java.util.List;

public class PermissionDialog extends com.lanvarix.cube.library.CubeDialog<PermissionDialog> implements PermissionHelper.PermissionResultCallback {
    public static final String[] REQUIRED_PERMISSIONS = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    public PermissionCallback callback;

    public static void requestPermission(Context context, FragmentManager fragmentManager, PermissionCallback callback) {
        boolean hasPerms = PermissionHelper.hasPermissions(context, REQUIRED_PERMISSIONS);
        if (hasPerms) {
            callback.onGranted();
        } else {
            PermissionDialog dialog = new PermissionDialog().setDimAmount(0.0f);
            dialog.callback = callback;
            dialog.show(fragmentManager);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_permission;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHelper helper = new FragmentHelper(this);
        String positive = helper.getContext().getString(android.R.string.ok);
        String negative = helper.getContext().getString(android.R.string.cancel);
        // Request code 100 tags this request in the result callbacks; the system OK and Cancel
        // strings are passed along with the rationale text.
        PermissionHelper.request(new PermissionRequest(helper, REQUIRED_PERMISSIONS, 100, "“存储权限”是星河书房提供优质服务所需的基础权限，请允许访问。", positive, negative, -1, null));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dismiss();
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // true once a permission was denied without a rationale being shown any more
        boolean neverAskAgain = false;
        // Stops at the first denied permission that has no rationale left to show. For example,
        // with [A, B] where only A still shows one, the loop ends true after checking B. An empty
        // list leaves the flag false, so the dialog just dismisses.
        for (String name : perms) {
            neverAskAgain = !shouldShowRequestPermissionRationale(name);
            if (neverAskAgain) break;
        }

        if (neverAskAgain) {
            // The fully qualified name distinguishes this helper from the imported one; accepting
            // opens the market page for the app's own package, and either answer then closes this
            // dialog.
            app.permission.PermissionHelper.showPermissionDialog(getContext(), new app.permission.PermissionHelper.PermissionCallback() {
                @Override
                public void onAccept() {
                    MarketUtils.openMarket(getContext(), getContext().getPackageName());
                    dismiss();
                }

                @Override
                public void onDeny() {
                    dismiss();
                }
            }, perms.toArray(new String[0]));
        } else {
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
