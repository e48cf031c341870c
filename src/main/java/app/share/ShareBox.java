/*
 * Bottom action panel that shares an article's title, text, URL and optional image to social
 * platforms, email, SMS, the system chooser, the clipboard or a browser. The caller sets the
 * public fields before showing it, as ShareUtils.showShareBox does. bindContent routes every
 * button to onClick, which picks a title and text for each target and hands them to OnekeyShare
 * through shareTo or to a system intent. Each handled button closes the box with dismiss.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drarorel.reader.R;
import com.lanvarix.action.box.library.BaseActionBox;

import app.util.AppUtils;

public class ShareBox extends BaseActionBox implements View.OnClickListener {
    /**
     * Fields read at click time; imageUrl is optional and is sent as an empty string when blank.
     */
    public Context context;
    public String title;
    public String text;
    public String url;
    public String imageUrl;

    /**
     * Uses layout_share_box, whose view ids are the ones bindContent expects.
     */
    public static ShareBox create(Context context) {
        return new ShareBox(context, R.layout.layout_share_box);
    }

    public ShareBox(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    /**
     * Registers this box as the click listener for each button in the layout; all of them are
     * handled in onClick.
     */
    @Override
    public void bindContent() {
        findView(R.id.share_box_undo).setOnClickListener(this);
        findView(R.id.share_box_wx).setOnClickListener(this);
        findView(R.id.share_box_wx_wechatmoments).setOnClickListener(this);
        findView(R.id.share_box_qq).setOnClickListener(this);
        findView(R.id.share_box_wx_favorite).setOnClickListener(this);
        findView(R.id.share_box_sina).setOnClickListener(this);
        findView(R.id.share_box_email).setOnClickListener(this);
        findView(R.id.share_box_sms).setOnClickListener(this);
        findView(R.id.share_box_more).setOnClickListener(this);
        findView(R.id.share_box_copy_url).setOnClickListener(this);
        findView(R.id.share_box_open_with_browser).setOnClickListener(this);
    }

    /**
     * With trim, returns content or a default share text when blank; without trim, returns content
     * followed by a colon, for example "Title" gives "Title:", or an empty string when blank.
     */
    public final String buildShareText(boolean trim, String content) {
        if (trim) {
            return AppUtils.defaultIfBlank(content, "来自示例阅读的分享");
        } else {
            return AppUtils.isBlank(content) ? "" : content + ":";
        }
    }

    /**
     * A null context, text or url skips sharing but still closes the box; a null platform leaves
     * target selection to OnekeyShare.
     */
    public final void shareTo(String platform, String title, String text, String url) {
        if (context != null && text != null && url != null) {
            final OnekeyShare oks = new OnekeyShare();
            // Turns off single sign-on through the platform's own client during authorization.
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);
            oks.setTitleUrl(url);
            oks.setText(text);
            oks.setImageUrl(AppUtils.isBlank(imageUrl) ? "" : imageUrl);
            oks.setUrl(url);
            oks.setSite("");
            oks.setSiteUrl("https://www.reader.example");
            if (platform != null) oks.setPlatform(platform);
            oks.show(context);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_box_wx: {
                // When text is blank, the title falls back to the default text if it is also blank
                // and the URL is sent as the text; otherwise title and text go out unchanged.
                // WeChat, Moments, QQ and WeChat favorites all use this rule.
                shareTo(Wechat.NAME,
                        AppUtils.isBlank(text) ? buildShareText(true, title) : title,
                        AppUtils.isBlank(text) ? url : text,
                        url);
                break;
            }
            case R.id.share_box_wx_wechatmoments: {
                shareTo(WechatMoments.NAME,
                        AppUtils.isBlank(text) ? buildShareText(true, title) : title,
                        AppUtils.isBlank(text) ? url : text,
                        url);
                break;
            }
            case R.id.share_box_sina: {
                // Weibo keeps the title as given and, when text is blank, sends "title:" instead
                // (or an empty string if title is also blank).
                shareTo(SinaWeibo.NAME,
                        title,
                        AppUtils.isBlank(text) ? buildShareText(false, title) : text,
                        url);
                break;
            }
            case R.id.share_box_qq: {
                shareTo(QQ.NAME,
                        AppUtils.isBlank(text) ? buildShareText(true, title) : title,
                        AppUtils.isBlank(text) ? url : text,
                        url);
                break;
            }
            case R.id.share_box_wx_favorite: {
                shareTo(WechatFavorite.NAME,
                        AppUtils.isBlank(text) ? buildShareText(true, title) : title,
                        AppUtils.isBlank(text) ? url : text,
                        url);
                break;
            }
            case R.id.share_box_email: {
                // With blank text the body becomes "title:" plus the URL, for example "Title:"
                // followed by the link; the subject is always the default text, since blank
                // content returns it.
                String t = AppUtils.isBlank(text) ? buildShareText(false, title) + url : text;
                shareTo(Email.NAME, buildShareText(true, ""), t, url);
                break;
            }
            case R.id.share_box_sms: {
                // The smsto URI has no recipient, so the SMS app opens with only the body filled
                // in, built as title (or the default text) + ":" + url.
                String t = buildShareText(true, title) + ":" + url;
                if (context != null && !AppUtils.isBlank(t)) {
                    Uri smsToUri = Uri.parse("smsto:");
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    intent.putExtra("sms_body", t);
                    context.startActivity(intent);
                }
                dismiss();
                break;
            }
            case R.id.share_box_more: {
                // Same "title:url" text as SMS, offered through the system chooser.
                String t = buildShareText(true, title) + ":" + url;
                if (context != null && !AppUtils.isBlank(t)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, t);
                    context.startActivity(Intent.createChooser(intent, ""));
                }
                dismiss();
                break;
            }
            case R.id.share_box_copy_url: {
                // Copies only the URL, not the title or text.
                if (context != null && !AppUtils.isBlank(url)) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", url));
                    com.lanvarix.utils.library.ToastUtils.showShortToast(context, "");
                }
                dismiss();
                break;
            }
            case R.id.share_box_open_with_browser: {
                // Opens the URL with whatever app handles ACTION_VIEW for it.
                if (context != null && !AppUtils.isBlank(url)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    context.startActivity(intent);
                }
                dismiss();
                break;
            }
            case R.id.share_box_undo: {
                dismiss();
                break;
            }
        }
    }
}
