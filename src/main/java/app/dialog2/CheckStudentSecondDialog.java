/*
 * Dialog that shows a fixed layout and closes when its close control is clicked; the dialog itself
 * acts as that control's click listener.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class CheckStudentSecondDialog extends CubeDialog<CheckStudentSecondDialog> implements View.OnClickListener {

    @Override
    public int initContentView() {
        return R.layout.cube_check_student_second;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        View vClose = findViewById(R.id.close_action);
        vClose.setOnClickListener(this);
    }

    /**
     * This listener is set only on the close control, so any click dismisses.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

}
