/*
 * Click handler for a press item's pay button. Logged-in users get either a buy-mode dialog or a
 * download-link dialog, chosen by the bean's action, and everyone else is sent to login. The
 * buy-mode dialog receives the bean and a PressOrderCallback that holds this listener, and so
 * reaches its context, view model and fragment manager.
 */
package app.pay.action;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import com.drarorel.reader.core.pay.model.PressBaseBean;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import pay.dialog.DownUrlDialog;
import pay.dialog.JournalBuyModeDialog;
import viewmodel.ToggleViewModel;

public class PressPayClickListener implements View.OnClickListener {

    public PressBaseBean bean;
    public Context context;
    public ToggleViewModel callback;
    public FragmentManager fragmentManager;

    public PressPayClickListener(Context context, PressBaseBean bean, ToggleViewModel callback, FragmentManager fragmentManager) {
        this.bean = bean;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn()) {
            // As in the other pay listeners, a null action throws NullPointerException and unknown
            // actions are ignored.
            switch (this.bean.getAction()) {
                case "执行逻辑选择":
                    PressOrderCallback orderCallback = new PressOrderCallback(this);
                    JournalBuyModeDialog dialog = new JournalBuyModeDialog();
                    dialog.pressBean = this.bean;
                    dialog.listener = orderCallback;
                    dialog.show(this.fragmentManager);
                    break;
                // 下载
                case "获取下载链接":
                    DownUrlDialog.newInstance(DownloadParam.fromPress(this.bean)).setCancelAble(false).show(this.fragmentManager);
                    break;
            }
        } else {
            ActivityLauncher.launchLogin(this.context);
        }
    }

}
