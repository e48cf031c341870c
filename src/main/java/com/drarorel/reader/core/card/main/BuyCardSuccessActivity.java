/*
 * Shows the outcome of a card purchase. init injects the annotated views, reads the ORDER extra
 * and shows the cached avatar if its file exists. It then calls loadOrderResult, which sends the
 * order number and login name. The first object of the returned JSON array goes to bindCardInfo,
 * which picks colours and a background by card title, fills the texts and shows child 1. A failed
 * request, an empty array or a parse error goes to showLoadFailed, which shows child 2 and a
 * toast, and the reload view shows child 0 and asks again.
 */
package com.drarorel.reader.core.card.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.lanvarix.utils.library.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.list.CommonUtils;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import app.launcher.ActivityFinisher;
import http.HttpCallback;
import avatar.AvatarCache;
import avatar.BitmapUtils;
import inject.ActivityInjector;

import java.util.LinkedHashMap;

import okhttp3.Headers;

public class BuyCardSuccessActivity extends StatusBarActivity {
    /**
     * BuyCardSuccessActivity_ViewBinding assigns these annotated fields by view id and nulls them
     * again in unbind.
     */
    @BindView(R.id.card_detail)
    public AppCompatTextView mCardDetail;
    @BindView(R.id.card_name)
    public AppCompatTextView mCardName;
    @BindView(R.id.card_validity)
    public AppCompatTextView mCardValidity;
    @BindView(R.id.user_notice)
    public AppCompatTextView mUserNotice;
    @BindView(R.id.card_bg)
    public ConstraintLayout mCardBgView;
    @BindView(R.id.user_icon)
    public CircleImageView mUserIcon;
    @BindView(R.id.buy_card_success_switcher)
    public ViewAnimator mSwitcherView;

    /**
     * Read from the ORDER extra and sent as ordersn. It stays null if the extra is absent.
     */
    public String orderSn;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_card_success;
    }

    @Override
    public void init() {
        // Runs before the avatar lines because they use mUserIcon, which the binding assigns.
        ActivityInjector.inject(this);
        orderSn = getIntent().getStringExtra("ORDER");
        String avatarPath = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
        // A blank path or a path whose file no longer exists falls back to the default icon.
        if (!AppUtils.isBlank(avatarPath) && CommonUtils.fileExists(avatarPath)) {
            mUserIcon.setImageBitmap(BitmapUtils.loadBitmap(getApplicationContext(), avatarPath));
        } else {
            mUserIcon.setImageResource(R.drawable.user_default_icon);
        }
        loadOrderResult();
    }

    public final void loadOrderResult() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("ordersn", orderSn);
        params.put("username", UserPrefs.getLoginName());
        AppUtils.getApiWithParamsOnly("https://card.example/m017/card/buy/result.action", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showLoadFailed(BuyCardSuccessActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String json = (String) response;
                try {
                    JSONArray array = JSON.parseArray(json);
                    if (array != null && array.size() > 0) {
                        // Only the first element is used; any further entries are ignored.
                        JSONObject object = array.getJSONObject(0);
                        bindCardInfo(BuyCardSuccessActivity.this, object);
                    } else {
                        showLoadFailed(BuyCardSuccessActivity.this);
                    }
                } catch (Exception e) {
                    showLoadFailed(BuyCardSuccessActivity.this);
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly so the anonymous callback can call it.
     */
    public static void showLoadFailed(BuyCardSuccessActivity activity) {
        if (activity.mSwitcherView != null) activity.mSwitcherView.setDisplayedChild(2);
        ToastUtils.showShortToast(activity, "获取购买数据失败");
    }

    public static void bindCardInfo(BuyCardSuccessActivity activity, JSONObject object) {
        // Returns before any view is touched if the activity is closing.
        if (activity.isFinishing()) return;
        // Comparing on the constant first means a missing title never throws. A title outside
        // these cases keeps the layout's default colours and background but still fills the texts
        // below. The first six titles use R.color.CFFFFFF and the last three use R.color.CA1500F.
        if ("期刊季卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_qk_card_01));
        } else if ("期刊年卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_qk_card_02));
        } else if ("期刊年卡尊享版".equals(object.getString("title")) ||
                "期刊年卡升级版".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_qk_card_03));
        } else if ("博硕季卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_bs_card_01));
        } else if ("博硕年卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_bs_card_02));
        } else if ("博硕年卡尊享版".equals(object.getString("title")) ||
                "博硕年卡升级版".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CFFFFFF);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_bs_card_03));
        } else if ("畅读季卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CA1500F);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_cd_card_01));
        } else if ("畅读年卡".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CA1500F);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_cd_card_02));
        } else if ("畅读年卡尊享版".equals(object.getString("title"))) {
            activity.setTextColors(R.color.CA1500F);
            activity.mCardBgView.setBackground(ViewUtils.getDrawable(activity, R.drawable.bg_cd_card_03));
        }
        activity.mCardDetail.setText(object.getString("tip"));
        // fastjson's getIntValue yields 0 for a missing count. A title T with count 30 produces
        // the name "T·30篇".
        activity.mCardValidity.setText(AppUtils.formatLocale("%s到期", object.getString("expired")));
        activity.mCardName.setText(AppUtils.formatLocale("%s·%s篇", object.getString("title"), object.getIntValue("count")));
        activity.mUserNotice.setText(AppUtils.formatLocale("%s已成功开通%s", UserPrefs.getLoginName(), object.getString("title")));
        // The result child is shown only after every text is set.
        if (activity.mSwitcherView != null) activity.mSwitcherView.setDisplayedChild(1);
    }

    /**
     * Applies one colour resource to the name, detail and validity texts; the notice text keeps
     * its own colour.
     */
    public final void setTextColors(int res) {
        mCardName.setTextColor(HtmlHighlighter.getColor(BuyCardSuccessActivity.this, res));
        mCardDetail.setTextColor(HtmlHighlighter.getColor(BuyCardSuccessActivity.this, res));
        mCardValidity.setTextColor(HtmlHighlighter.getColor(BuyCardSuccessActivity.this, res));
    }

    /**
     * Both the annotation and the generated binding route these three clicks here through
     * debounced listeners.
     */
    @OnClick({R.id.buy_card_success_back, R.id.click_reload_layout, R.id.user_invoice})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.buy_card_success_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.click_reload_layout) {
            // Switches back to the loading child before the request repeats.
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
            loadOrderResult();
        } else if (id == R.id.user_invoice) {
            ActivityLauncher.launchGetInvoice(this);
        }
    }
}
