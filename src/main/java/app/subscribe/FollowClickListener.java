/*
 * Toggles a follow on a publication when clicked, using JournalSubscriptionReceiver's status for
 * the press code as shared state. A click needs a network connection and a login. Status 0 then
 * posts a follow request, answered by FollowFetchCallback. Status 2 posts a cancel request,
 * answered by UnfollowCallback. Those callbacks store the final 0 or 2.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.TEM.PressBean;

import java.util.LinkedHashMap;
import java.util.Map;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import journal.JournalSubscriptionReceiver;

/**
 * 关注按钮点击监听
 */

public class FollowClickListener implements View.OnClickListener {

    public Context context;

    /**
     * Not final: FollowFetchCallback swaps in the PressBean parsed from the server reply, and
     * later clicks and status updates use that object's code.
     */
    public PressBean press;

    public FollowClickListener(Context context, PressBean press) {
        this.press = press;
        this.context = context;
    }

    /**
     * Both helpers key the status by press code, so they act on whichever PressBean the listener
     * holds when they are called.
     */
    public static void setUnfollowed(FollowClickListener listener) {
        JournalSubscriptionReceiver.setStatus(0, listener.press.getCode());
    }

    public static void setFollowed(FollowClickListener listener) {
        JournalSubscriptionReceiver.setStatus(2, listener.press.getCode());
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(this.context)) {
            if (UserPrefs.isLoggedIn()) {
                int status = JournalSubscriptionReceiver.getStatus(press.getCode());
                switch (status) {
                    case 0: {
                        // Setting 1 before the post makes case 1 ignore further clicks until a
                        // callback stores 0 or 2.
                        JournalSubscriptionReceiver.setStatus(1, press.getCode());
                        String tag = press.getPublicationType();
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("code", press.getCode());
                        params.put("openid", UserPrefs.getOpenid());
                        String args = JSON.toJSONString(params);
                        // Type "p" and type "n" select different follow endpoints. In both cases
                        // the body is the same JSON of code and openid.
                        AppUtils.postJsonSimple(
                                "p".equals(tag) ?
                                        "https://service.example/m026/api/follow/followedcjfdinfo" : "n".equals(tag) ?
                                        "https://service.example/m026/api/follow/followccndinfo" : "",
                                args, new FollowFetchCallback(this));
                        break;
                    }
                    case 1:
                        break;
                    case 2: {
                        JournalSubscriptionReceiver.setStatus(1, press.getCode());
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("code", press.getCode());
                        params.put("openid", UserPrefs.getOpenid());
                        // The cancel request also sends a type name that AppUtils maps from the
                        // publication type.
                        params.put("type", AppUtils.pressTypeName(press.getPublicationType()));
                        AppUtils.postJsonSimple("https://service.example/m026/api/follow/cancelfollow", JSON.toJSONString(params), new UnfollowCallback(this));
                        break;
                    }
                    default:
                        break;

                }
            } else ActivityLauncher.launchLogin(this.context);
        } else com.lanvarix.utils.library.ToastUtils.showShortToast(this.context, "网络连接错误");
    }
}
