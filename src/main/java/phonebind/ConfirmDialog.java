/*
 * Builds a centred, unanimated confirm dialog whose message and listener are set on its fields
 * before it is shown, and read when its view is created.
 */
package phonebind;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * A message with cancel and confirm: confirm closes it and tells the listener, cancel only closes
 * it.
 */
public class ConfirmDialog extends com.lanvarix.cube.library.CubeDialog<ConfirmDialog> implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public String message;
    public OnConfirmListener listener;

    public static void show(FragmentManager manager, String message, OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog().setGravity(Gravity.CENTER).setAnimation(0);
        dialog.message = message;
        dialog.listener = listener;
        dialog.show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click dismisses first, so the listener runs while the dialog is already closing;
        // with no listener, confirm acts like cancel.
        dismissAllowingStateLoss();
        if (view.getId() == R.id.confirm && listener != null) {
            listener.onConfirm();
        }
    }
}
