/*
 * Click handler for a corpus's pay button, following the same flow as the book listener but with
 * corpus data. Logged-in users get an order check or a download-link dialog depending on the
 * bean's action, and everyone else is sent to login. The FlagViewModel is only stored here;
 * MultiCallback is given this whole listener.
 */
package app.pay.action;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import com.drarorel.reader.core.pay.model.CorpusBaseBean;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.callback2.MultiCallback;
import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import pay.dialog.DownUrlDialog;
import viewmodel.FlagViewModel;

public class CorpusPayClickListener implements View.OnClickListener {

    public CorpusBaseBean bean;
    public Context context;
    public FlagViewModel callback;
    public FragmentManager fragmentManager;

    public CorpusPayClickListener(Context context, CorpusBaseBean bean, FlagViewModel callback, FragmentManager fragmentManager) {
        this.bean = bean;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn()) {
            // A null action throws NullPointerException in this switch, and unknown actions do
            // nothing.
            switch (this.bean.getAction()) {
                case "校验文集订单":
                    // Unlike the book check, the code comes from the collection id, and the media
                    // flag is passed as well, with order type "8".
                    PayParams params = new PayParams();
                    params.media = this.bean.isMedia();
                    params.title = this.bean.getTitle();
                    params.code = this.bean.getCollectionId();
                    params.orderType = "8";
                    PayLauncher.launchByType(this.fragmentManager, params, new MultiCallback(this, 19));
                    break;
                // 下载
                case "获取下载链接":
                    DownUrlDialog.newInstance(DownloadParam.fromCorpus(this.bean)).setCancelAble(false).show(this.fragmentManager);
                    break;
            }
        } else {
            ActivityLauncher.launchLogin(this.context);
        }
    }

}
