/*
 * Action box for one PressBean with four rows: exec-top, undo-top, undo-sub and undo-act. Only one
 * of exec-top and undo-top is shown, chosen by the item's isTop flag. Exec-top and undo-top are
 * reported to an optional ActionListener. Undo-sub hands the item to the cancel-follow progress
 * dialog. Every row closes the box.
 */
package follow;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;

public class ActionBoxDialog extends BaseBeanDialog<ActionBoxDialog, PressBean> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.layout_action_box_focus;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        LinearLayout execTop = view.findViewById(R.id.action_box_exec_top);
        LinearLayout undoTop = view.findViewById(R.id.action_box_undo_top);
        LinearLayout undoSub = view.findViewById(R.id.action_box_undo_sub);
        LinearLayout undoAct = view.findViewById(R.id.action_box_undo_act);

        execTop.setOnClickListener(this);
        undoTop.setOnClickListener(this);
        undoSub.setOnClickListener(this);
        undoAct.setOnClickListener(this);

        // isTop must be exactly the string "TRUE" to count, so null or any other value shows only
        // execTop. item must be set before the view is created, since it is dereferenced here.
        execTop.setVisibility("TRUE".equals(this.item.getIsTop()) ? View.GONE : View.VISIBLE);
        undoTop.setVisibility("TRUE".equals(this.item.getIsTop()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_box_exec_top: {
                // listener may be unset; in that case the row only dismisses.
                if (listener != null) listener.onExecTop(item);
                dismiss();
                break;
            }

            case R.id.action_box_undo_top: {
                if (listener != null) listener.onUndoTop(item);
                dismiss();
                break;
            }

            case R.id.action_box_undo_sub: {
                dismiss();
                // Flag "1" makes FollowDialogHelper open a FollowProgressDialog that sends the
                // cancel-follow request for the same item.
                FollowDialogHelper.showDialog(item, getFragmentManager(), "1");
                break;
            }

            case R.id.action_box_undo_act: {
                dismiss();
                break;
            }

            default:
                break;
        }
    }

    public interface ActionListener {
        void onExecTop(PressBean item);

        void onUndoTop(PressBean item);
    }

    public ActionListener listener;
}
