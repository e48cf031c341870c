/*
 * Link span used by CardNoticeDialog. A tap builds the card service page address from the stored
 * user id and login name, opens it in the app's web view, then closes the owning dialog.
 */
package app.cardpay;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;

/**
 * 点击后打开卡服务页面的链接文字
 */
public class MallLinkSpan extends ClickableSpan {
    public final CardNoticeDialog dialog;

    public MallLinkSpan(CardNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        String uid = UserPrefs.getUid();
        String username = UserPrefs.getLoginName();
        // Only the login name goes through Uri.encode, so characters such as spaces or & in it
        // can't break the query string.
        String url = "https://mall.example/ecard/index.html?source=APP&sourceid=6&u=" + uid + "&n=" + Uri.encode(username);
        ActivityLauncher.launchCommonWebView(dialog.getContext(), "", url, false);
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, then underline and colour are set on top of
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);      //设置下划线
        ds.setColor(Color.parseColor("#00B51D")); //单独设置字体颜色
    }
}
