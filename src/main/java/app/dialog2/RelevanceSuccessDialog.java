/*
 * Displays a centered, cancelable notice that names a link target and closes itself after a delay.
 * showLinkedTo stores the target, configures the dialog and sets a 2000 ms show time. The
 * overridden setShowTime schedules a DismissTask on a new Timer; when it fires, the task dismisses
 * the dialog and finishes its activity.
 */
package app.dialog2;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;


import app.util.AppUtils;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

import java.util.Timer;

public class RelevanceSuccessDialog extends CubeDialog {

    public String target;

    public static void showLinkedTo(FragmentManager manager, String target) {
        RelevanceSuccessDialog dialog = new RelevanceSuccessDialog();
        dialog.target = target;
        // The raw CubeDialog supertype makes the chained setters return the base type, hence the
        // casts back.
        RelevanceSuccessDialog shown = (RelevanceSuccessDialog) ((RelevanceSuccessDialog) dialog.setGravity(Gravity.CENTER)).setAnimation(0);
        // The timer is scheduled here, before show(), so the 2000 ms count starts before the
        // dialog appears.
        shown.setShowTime(2000);
        ((RelevanceSuccessDialog) shown.setCancelAble(true)).show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.layout_relevance_success;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMsg = view.findViewById(R.id.relevance_success_msg);
        // The target must be assigned before the view is created, since it is read only here.
        tvMsg.setText(AppUtils.formatLocale("已关联至：%s", target));
    }

    @Override
    public CubeDialog setShowTime(long millis) {
        // DismissTask runs on the new Timer's own thread after millis. The Timer is not kept, so
        // nothing here cancels it.
        new Timer().schedule(new DismissTask(this), millis);
        return this;
    }
}
