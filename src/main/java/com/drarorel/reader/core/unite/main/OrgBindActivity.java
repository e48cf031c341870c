/*
 * Shows the institution currently bound to the user and offers adding, unbinding and reloading. On
 * start it posts the user's openid to fetch bound institutions, showing a loading child and
 * switching to a failure child through showError. Adding launches LoginBindActivity for request
 * 900; its result becomes boundInst, is displayed, and forces a logout with a prompt to log in
 * again. Unbinding posts the same bind endpoint with the stored institution user. boundInst is the
 * state shared by the result handler, the unbind action and refreshInstInfo.
 */
package com.drarorel.reader.core.unite.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.unite.bean.InstBean;

import account.AccountApi;
import app.ui.base2.StatusBarActivity;
import app.bind.OrgBindCallback;
import app.bind.UnbindCallback;
import app.dialog2.LoadingDialog2;
import app.dialog2.NoticeDialog;
import app.inst.OrgBindView;
import app.launcher.ActivityLauncher;
import app.magazine.DispatchListener;
import app.session.UserPrefs;
import unbind.UnbindListener;
import app.util.AppUtils;

import java.util.LinkedHashMap;

public class OrgBindActivity extends StatusBarActivity implements OrgBindView {

    public static final int DEFAULT_STATE = 0x000;
    @BindView(R.id.activity_org_zalvito_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.activity_org_zalvito_info_switcher)
    public ViewAnimator mInfoSwitcher;
    @BindView(R.id.activity_org_zalvito_name)
    public TextView mNameText;
    @BindView(R.id.activity_org_zalvito_user)
    public TextView mUserText;
    @BindView(R.id.activity_org_zalvito_state)
    public TextView mStateText;
    /**
     * Read by unBindAction and refreshInstInfo, and filled from the result of LoginBindActivity in
     * onActivityResult.
     */
    public InstBean boundInst;
    public LoadingDialog2 loadingDialog;

    @Override
    public void init() {
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        loadBoundOrgs();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_org_zalvito;
    }

    /**
     * Shows the main switcher's first child while the request runs; the response goes to
     * OrgBindCallback, which is given this activity.
     */
    public final void loadBoundOrgs() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("openid", UserPrefs.getOpenid());
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        AppUtils.postApiWithParams("V5", "https://api.service.example/m014/api/account/UserBindedOrg", map, new OrgBindCallback(this));
    }

    /**
     * Shows the switcher's third child, which holds the failure view whose click calls reLoad, and
     * toasts the message.
     */
    public void showError(String msg) {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, msg);
    }

    @OnClick(R.id.activity_org_zalvito_add)
    public void addInst() {
        // The 900 request code must match the check in onActivityResult, or the returned binding
        // is ignored; logged-out users go to login instead.
        if (UserPrefs.isLoggedIn())
            startActivityForResult(new Intent(this, LoginBindActivity.class), 900);
        else
            ActivityLauncher.launchLogin(this);
    }

    @OnClick(R.id.activity_org_zalvito_unbind)
    public void unBindAction() {
        if (UserPrefs.isLoggedIn()) {
            loadingDialog.showBottom("解绑中...");
            // Relies on boundInst having been set, since its institution user is sent as
            // parentName.
            InstBean bean = boundInst;
            UnbindListener callback = new UnbindListener(this);
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("PlateForm", String.valueOf(0));
            map.put("parentName", bean.getInstUser());
            map.put("openid", UserPrefs.getOpenid());
            // bindType 2 here against 1 in LoginBindActivity's bind request to the same endpoint.
            map.put("bindType", String.valueOf(2));
            map.put("isAllowRoam", "false");
            AppUtils.postApiWithParams("V5", "https://api.service.example/m014/api/account/BindUser", map, new UnbindCallback(callback, bean));
        } else
            ActivityLauncher.launchLogin(this);
    }

    @OnClick(R.id.home_failure)
    public void reLoad() {
        loadBoundOrgs();
    }

    @OnClick(R.id.activity_org_zalvito_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves boundInst and the screen unchanged.
        if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK) {
                boundInst = (InstBean) data.getSerializableExtra("data");
                refreshInstInfo();
                // After a new binding the local user is reset, logged out and a quit notice is
                // sent. The dialog then asks the user to log in again so the binding takes effect.
                UserPrefs.initUser();
                AccountApi.logout(null);
                AppUtils.notifyQuitSuccess();
                NoticeDialog.newInstance("绑定成功，请重新登录账号，激活绑定关系。", "前往登录", new DispatchListener(this, 5)).show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Shows the info child only when a binding with a non-blank institution user exists. Otherwise
     * it shows child 1, and only if the switcher is bound.
     */
    public final void refreshInstInfo() {
        if (boundInst != null && !AppUtils.isBlank(boundInst.getInstUser())) {
            if (mInfoSwitcher != null) mInfoSwitcher.setDisplayedChild(0);
            mNameText.setText(boundInst.getInstName());
            mUserText.setText(boundInst.getInstUser());
            // The status text is compared case-insensitively, so "TRUE" gives the normal label and
            // "False" the unavailable label; null or any other value shows the unknown label.
            if ("true".equalsIgnoreCase(boundInst.getIsNormal())) mStateText.setText("正常");
            else if ("false".equalsIgnoreCase(boundInst.getIsNormal())) mStateText.setText("不可用");
            else mStateText.setText("未知");
        } else if (mInfoSwitcher != null) mInfoSwitcher.setDisplayedChild(1);
    }
}
