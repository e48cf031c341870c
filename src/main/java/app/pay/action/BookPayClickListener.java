/*
 * Click handler for a book's pay button. When the user is logged in, the bean's action string
 * decides whether to start an order check with payment parameters taken from the bean or to open a
 * download-link dialog; otherwise the user is sent to login.
 */
package app.pay.action;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import com.drarorel.reader.core.pay.model.ZalsaNixBaseBean;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.callback2.DispatchCallback;
import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import pay.dialog.DownUrlDialog;

public class BookPayClickListener implements View.OnClickListener {

    public Context context;
    public ZalsaNixBaseBean bean;
    public FragmentManager fragmentManager;

    public BookPayClickListener(Context context, ZalsaNixBaseBean bean, FragmentManager fragmentManager) {
        this.context = context;
        this.bean = bean;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn()) {
            // The action must be non-null, because a switch on a null string throws
            // NullPointerException; actions other than the two below do nothing.
            switch (this.bean.getAction()) {
                case "校验图书订单":
                    // The order check carries the bean's code and title with order type "7", and
                    // its result goes to a DispatchCallback built with this listener.
                    PayParams params = new PayParams();
                    params.code = this.bean.getCode();
                    params.title = this.bean.getTitle();
                    params.orderType = "7";
                    PayLauncher.launchByType(this.fragmentManager, params, new DispatchCallback(this, 24));
                    break;
                // 下载
                case "获取下载链接":
                    DownUrlDialog.newInstance(DownloadParam.fromZalsaNix(this.bean)).setCancelAble(false).show(this.fragmentManager);
                    break;
            }
        } else {
            ActivityLauncher.launchLogin(this.context);
        }
    }

}
