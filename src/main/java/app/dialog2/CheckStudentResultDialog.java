/*
 * Centered, non-cancelable notice dialog that shows a message from the caller and closes on
 * confirm. showNotice creates it, stores the message and shows it; onViewCreated later copies the
 * stored message into the notice view.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class CheckStudentResultDialog extends CubeDialog<CheckStudentResultDialog> implements View.OnClickListener {
    public String message;

    public static void showNotice(FragmentManager manager, String message) {
        CheckStudentResultDialog dialog = new CheckStudentResultDialog();
        // Kept in a plain field rather than a Bundle, so a dialog rebuilt by the system after
        // recreation has a null message.
        dialog.message = message;
        dialog.setGravity(Gravity.CENTER)
                .setCancelAble(false)
                .setAnimation(0)
                .show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_check_student_result;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        TextView vNotice = (TextView) findViewById(R.id.notice);
        // A null message leaves the notice view with no text.
        vNotice.setText(message);

        View vConfirm = findViewById(R.id.confirm);
        vConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
