/*
 * Two-button confirmation dialog: confirm notifies the listener if one is set, and either button
 * then closes the dialog.
 */
package note.dialog;

import android.os.Bundle;
import android.view.View;

import com.drarorel.reader.R;

import app.callback2.DispatchCallback;

public class ConfirmDialog extends com.lanvarix.cube.library.CubeDialog<ConfirmDialog> implements View.OnClickListener {

    public interface ConfirmListener {
    }

    /**
     * The listener must be a DispatchCallback at runtime, because the confirm path casts it to
     * that type; the interface itself declares no methods.
     */
    public ConfirmListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_confirm;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm) {
            if (listener != null) {
                ((DispatchCallback) listener).dismissAndNotify();
            }
        }
        // Runs for both buttons. Allowing state loss lets the dialog close even after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

}
