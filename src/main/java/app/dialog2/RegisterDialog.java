/*
 * Presents a centered register prompt that cannot be cancelled, with a confirm button and a cancel
 * button. show() builds the dialog, stores the callback and displays it. Either button dismisses
 * the dialog, and only the confirm button runs the callback first.
 */
package app.dialog2;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;


import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class RegisterDialog extends CubeDialog<RegisterDialog> implements View.OnClickListener {


    public RegisterCallback listener;

    /**
     * The listener is set before show() so that it is in place by the time any button can be
     * clicked.
     */
    public static void show(FragmentManager manager, RegisterCallback listener) {
        RegisterDialog dialog = new RegisterDialog()
                .setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
        dialog.listener = listener;
        dialog.show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_register;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With a null listener, confirm behaves like cancel and only dismisses.
        if (id == R.id.register_exec && null != listener) {
            listener.onRegister();
        }
        // Runs for both buttons, after the callback, and tolerates a host whose state is already
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.register_exec).setOnClickListener(this);
        findViewById(R.id.register_cancle).setOnClickListener(this);
    }

    /**
     * Receives the confirm action; cancel has no callback.
     */
    public interface RegisterCallback {

        void onRegister();

    }

}
