/*
 * Shows a centred confirmation dialog with two buttons and reports only a confirmed deletion: the
 * exec button calls the listener's onDelete, and either button then closes the dialog.
 */
package app.album;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class AlbumDeleteDialog extends CubeDialog<AlbumDeleteDialog> implements View.OnClickListener {

    /**
     * Set only through newInstance; if it is null, the exec button just closes the dialog.
     */
    public OnDeleteListener listener;

    public static AlbumDeleteDialog newInstance(OnDeleteListener listener) {
        AlbumDeleteDialog dialog = new AlbumDeleteDialog();
        dialog.listener = listener;
        return dialog.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_album_delete;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cube_album_delete_undo).setOnClickListener(this);
        findViewById(R.id.cube_album_delete_exec).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cube_album_delete_exec) {
            if (listener != null) {
                listener.onDelete();
            }
        }
        // Both buttons reach this line, after any onDelete call, so the deletion is reported
        // before the dialog closes.
        dismissAllowingStateLoss();
    }

    public interface OnDeleteListener {

        void onDelete();
    }
}
