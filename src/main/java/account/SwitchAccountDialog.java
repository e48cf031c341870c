/*
 * Dialog that switches to the account held in `account`. When its view is created it first calls
 * AccountApi.verifyAccount. Only on success does it log in, by password or by third-party IDs
 * depending on the login mode. SwitchAccountCallback handles that login's outcome. `account` must
 * be set before verification finishes, and `fragment`, when set, is the host screen. That screen
 * is refreshed on success, or has its activity closed when finishSwitch gets true.
 */
package account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.account.subs.MineAccountFragment;
import com.lanvarix.action.library.ActionDialog;
import com.lanvarix.utils.library.ToastUtils;

//账号切换
public class SwitchAccountDialog extends ActionDialog {

    /**
     * Optional host. When null, success and failure only show a toast and dismiss.
     */
    public SwitchAccountHost fragment;
    public ACT0100 account;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_switch_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Verification starts again each time the view is created.
        verify();
    }

    /**
     * 账号切换校验
     */
    private void verify() {
        // Both verification error paths pass false, so a failed check only toasts and dismisses.
        // It never clears the stored user.
        AccountApi.verifyAccount(new AccountApi.AccountCallback() {
            @Override
            public void onError(String errCode, double timestamp, int action) {
                finishSwitch(SwitchAccountDialog.this, false);
            }

            @Override
            public void onError(String errMessage) {
                finishSwitch(SwitchAccountDialog.this, false);
            }

            @Override
            public void onSuccess(Object data) {
                // Login begins only here, after verification succeeds, so `account` is read at
                // this moment.
                switchAccount(account, new SwitchAccountCallback(SwitchAccountDialog.this));
            }
        });
    }

    /**
     * 账号切换
     */
    private void switchAccount(ACT0100 account, SwitchAccountCallback callback) {
        // A null account or blank login mode goes to the callback's onError. In
        // SwitchAccountCallback that calls finishSwitch with true, which resets the stored user.
        if (null == account || AppUtils.isBlank(account.getLoginMode())) {
            callback.onError("登录参数为空");
            return;
        }
        String type = account.getLoginMode();
        String username = account.getUserName();
        String password = account.getPassWord();
        String wxOpenID = account.getThirdOpenID();
        String wxUnionID = account.getThirdUnionID();
        // The mode is compared without regard to letter case. A mode matching the enum value uses
        // username and password. Every other nonblank mode goes to third-party login with the open
        // and union IDs.
        if (type.equalsIgnoreCase(ACT0100.Mode.CNKI.getValue())) {
            AccountApi.login(username, password, callback);
        } else {
            AccountApi.loginWithThirdParty(type, wxOpenID, wxUnionID, callback);
        }
    }

    public static final int NO_ERROR = 0;

    //异常信息通知
    public static void finishSwitch(SwitchAccountDialog dialog, boolean isLoggedIn) {
        // The failure toast appears for both flag values, before any reset.
        ToastUtils.showErrorToast(dialog.getContext(), "切换账号失败");
        if (dialog.fragment != null) {
            // The cast runs even when isLoggedIn is false, so a set `fragment` must always be a
            // MineAccountFragment.
            Fragment instance = (MineAccountFragment) dialog.fragment;
            //为真时重置登录状态并关闭页面
            if (isLoggedIn) {
                // The stored user is reset first, then the quit notification is sent, then the
                // host's activity slides out.
                UserPrefs.initUser();
                AppUtils.notifyQuitSuccess();
                ActivityFinisher.finishWithSlideOut(instance.getActivity());
            }
        }
        // Dismissal happens whether or not a host is set.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Marker type with no methods. It only types the `fragment` field.
     */
    public interface SwitchAccountHost {

    }

}
