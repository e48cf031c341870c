package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * A loading dialog that can be centred or pinned to the bottom, with a message. showCenter and
 * showBottom store the message and the layout choice before showing, because initContentView and
 * onViewCreated read those fields later to pick the layout and the text view. newInstance sets the
 * fragment manager that both show methods need.
 */
public class LoadingDialog2 extends com.lanvarix.cube.library.CubeDialog<LoadingDialog2> {

    public FragmentManager fragmentManager;
    public TextView noticeView;
    public boolean bottomStyle = false;
    public String message;

    public static LoadingDialog2 newInstance(FragmentManager fragmentManager) {
        LoadingDialog2 dialog = new LoadingDialog2();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public void showCenter(String message) {
        // Does nothing while the dialog is already added, so a repeated call neither stacks a
        // second copy nor changes the message.
        if (!isAdded()) {
            this.message = message;
            bottomStyle = false;
            setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(fragmentManager);
        }
    }

    public void showBottom(String message) {
        if (!isAdded()) {
            this.message = message;
            bottomStyle = true;
            // Unlike showCenter, this path does not call setAnimation(0), so the bottom style
            // keeps whatever animation the base dialog uses by default.
            setGravity(Gravity.BOTTOM).setCancelAble(false).show(fragmentManager);
        }
    }

    @Override
    public int initContentView() {
        return bottomStyle ? R.layout.cube_load_bottom : R.layout.cube_load_center;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view id must match the layout chosen by the same flag in initContentView, or
        // findViewById finds nothing.
        noticeView = (TextView) findViewById(bottomStyle ? R.id.bottom_cube_load_notice : R.id.center_cube_load_notice);
        noticeView.setText(message);
    }

}
