/*
 * Handles the result of the login that SwitchAccountDialog starts after its verification step
 * passes. On success it stores the returned account, refreshes avatar and login state, shows a
 * toast, refreshes the host fragment when one is set, and dismisses the dialog. A coded error
 * picks a reaction from the action number. A message-only error hands off to
 * SwitchAccountDialog.finishSwitch with true. Every path works on the one dialog given to the
 * constructor.
 */
package account;

import app.dialog2.SwitchResultDialog;
import app.launcher.ActivityLauncher;
import app.avatar.UserAvatarLoader;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.account.subs.MineAccountFragment;
import com.lanvarix.utils.library.ToastUtils;

public class SwitchAccountCallback implements AccountApi.AccountCallback {

    public final SwitchAccountDialog dialog;

    public SwitchAccountCallback(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String errCode, double timestamp, int action) {
        // 5553 opens the account-move screen with the code, timestamp and action. 5550 or 5559
        // shows the result dialog. 5554 or 5557 shows an error toast. Any other action only
        // dismisses.
        if (5553 == action) {
            ActivityLauncher.launchAccountMove(dialog.getContext(), errCode, timestamp, action);
        } else if (5550 == action
                || 5559 == action) {
            SwitchResultDialog.Launcher.show(dialog.getParentFragmentManager());
        } else if (5554 == action
                || 5557 == action) {
            ToastUtils.showErrorToast(dialog.getContext(), "您的账号类型有误，请联系客服处理。");
        }
        // Runs for every action, matched or not. The allowing-state-loss variant does not throw if
        // the host has already saved its state.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onError(String errMessage) {
        SwitchAccountDialog.finishSwitch(dialog, true);
    }

    @Override
    public void onSuccess(Object data) {
        // data must be an ACT0100, or the cast throws ClassCastException before anything is
        // stored.
        UserPrefs.saveLogin((ACT0100) data);
        UserAvatarLoader.loadAvatar();
        AppUtils.notifyAvatarChange();
        AppUtils.notifyLoginSuccess();
        int noError = SwitchAccountDialog.NO_ERROR;

        ToastUtils.showSuccessToast(dialog.getContext(), "切换成功");
        if (dialog.fragment != null) {
            // The host must be a MineAccountFragment. Any other SwitchAccountHost makes this cast
            // throw.
            MineAccountFragment instance = (MineAccountFragment) dialog.fragment;
            if (null != instance.adapter) {
                instance.adapter.notifyDataSetChanged();
            }
            instance.loadAvatar();
        }
        dialog.dismissAllowingStateLoss();
    }
}
