package account2;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.drarorel.reader.core.account.subs.MineAccountFragment;

import app.callback2.ActionCallback;
import photo.AvatarSourceDialog;
import reader.ui.dialog.PermissionDialog;

/**
 * The avatar source chosen on the account switch screen: the album asks for storage first
 * (ActionCallback kind 2 then opens the picker), the camera asks for the camera permission, whose
 * grant MineAccountFragment handles under request code 200.
 */
public class ImagePickerFragmentHolder implements AvatarSourceDialog.SourceCallback {

    public final MineAccountFragment fragment;

    public ImagePickerFragmentHolder(MineAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestStoragePermission() {
        if (fragment.getContext() == null) return;
        PermissionDialog.requestPermission(fragment.getContext(), fragment.getChildFragmentManager(),
                new ActionCallback(this, 2));
    }

    @Override
    public void requestCameraPermission() {
        if (fragment.getContext() == null) return;
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (ContextCompat.checkSelfPermission(fragment.getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            fragment.onPermissionSuccess();
        } else {
            fragment.requestPermissions(permissions, 200);
        }
    }

    @Override
    public void cancel() {
    }
}
