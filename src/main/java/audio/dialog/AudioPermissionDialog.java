/*
 * Shows a dialog whose button sends the user to the system overlay permission settings through the
 * activity held by the listener. The listener must be a MultiCallback whose target is an
 * AudioPlayerActivity, since onClick casts to both, and results return to that activity under
 * request codes 100 and 200.
 */
package audio.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.lanvarix.cube.library.CubeDialog;

import app.callback2.MultiCallback;
import util.StringUtil;

public class AudioPermissionDialog extends CubeDialog<AudioPermissionDialog> implements View.OnClickListener {

    public PermissionListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_audio_perm;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        findViewById(R.id.cube_audio_perm_exec).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int idRes = view.getId();
        if (idRes == R.id.cube_audio_perm_exec) {
            // With no listener set, a click only dismisses the dialog.
            if (this.listener != null) {
                AudioPlayerActivity activity = (AudioPlayerActivity) ((MultiCallback) this.listener).target;
                // on API 26 the general overlay settings screen is opened as well
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"), 100);
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    // The package URI points the settings screen at this app; this request uses
                    // code 200 in both branches.
                    intent.setData(Uri.parse(StringUtil.newBuilder("package:").append(activity.getPackageName()).toString()));
                    activity.startActivityForResult(intent, 200);
                } else {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse(StringUtil.newBuilder("package:").append(activity.getPackageName()).toString()));
                    activity.startActivityForResult(intent, 200);
                }
            }
        }
        // Runs for every click, whether or not settings were opened.
        this.dismissAllowingStateLoss();
    }

    public interface PermissionListener {
    }
}
