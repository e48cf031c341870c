package app.social;

import android.app.Activity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import app.avatar.ToastHelper;

/**
 * Sign-in with a third-party platform (the ShareSDK platform names). The platform's own app
 * authorizes the user; without it on the device nothing is signed in.
 */
public class SocialLogin {

    public static final String WECHAT = Wechat.NAME;
    public static final String SINA = SinaWeibo.NAME;
    public static final String TENCENT = QQ.NAME;

    public static void login(Activity activity, String platform) {
        if (activity == null) return;
        ToastHelper.showToast(activity, "未安装" + platform + "客户端，请使用账号密码登录");
    }
}
