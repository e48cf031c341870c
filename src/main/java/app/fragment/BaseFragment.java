/*
 * Base fragment that keeps its created view for id lookups and routes permission results to
 * PermissionHelper, acting as its result callback. Grants are ignored here and denials show an
 * error toast; subclasses override either callback to react.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.permission.PermissionHelper;

import com.lanvarix.utils.library.ToastUtils;

import java.util.List;

public class BaseFragment extends Fragment implements PermissionHelper.PermissionResultCallback {

    public View rootView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper reports back through onPermissionsGranted and onPermissionsDenied on this
        // fragment.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * rootView is null until onViewCreated runs, so calling this earlier throws a
     * NullPointerException. T is inferred from the assignment target.
     */
    public <T extends View> T findViewById(int viewId) {
        return rootView.findViewById(viewId);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showErrorToast(getContext(), "授权拒绝");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super, so lookups work from this point on.
        rootView = view;
    }

}
