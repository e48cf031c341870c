/*
 * Opens a non-cancelable FollowProgressDialog for an item. Flag "0" starts a follow, "1" starts a
 * cancel-follow, and any other flag opens nothing.
 */
package follow;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.bean.TEM.PressBean;

public class FollowDialogHelper {

    public static void showDialog(PressBean item, FragmentManager manager, String flag) {
        switch (flag) {
            case "0": {
                FollowProgressDialog dialog = new FollowProgressDialog();
                // Neither back press nor an outside touch closes it, so it stays until a result
                // handler dismisses it.
                dialog.setCancelable(false);
                dialog.cancelOnTouchOutside = false;
                dialog.message = "正在关注...";
                // The flag is stored as action, which onViewCreated reads to pick the request to
                // send.
                dialog.action = flag;
                dialog.item = item;
                dialog.show(manager);
                break;
            }

            case "1": {
                FollowProgressDialog dialog = new FollowProgressDialog();
                dialog.setCancelable(false);
                dialog.cancelOnTouchOutside = false;
                dialog.message = "正在取消关注...";
                dialog.action = flag;
                dialog.item = item;
                dialog.show(manager);
                break;
            }
        }
    }
}
