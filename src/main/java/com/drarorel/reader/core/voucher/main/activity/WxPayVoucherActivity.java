/*
 * Lets the user recharge through WeChat, either by picking a preset amount from a grid or by
 * typing a custom amount up to 3000. The shared state is customAmount, coupon and couponDiscount;
 * every change (grid tap, text edit, coupon returned from CouponSelectActivity) goes through
 * refreshViews, which recomputes the discount and the net payable amount and enables or disables
 * the confirm button. The user's coupons are fetched as JSON into mCouponSwitcher (0 loading, 1
 * coupons available, 2 failure, 3 none). Confirm builds RechargeOrderParams and opens a
 * RechargeDialog; the MessageListener callbacks then open the result screen under request code
 * 600, whose OK result closes this screen too.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;
import com.drarorel.reader.core.coupon.main.activity.CouponSelectActivity;
import com.drarorel.reader.core.voucher.main.adapter.AmountSelectAdapter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.ui.base2.StatusBarActivity;
import app.recharge.RechargeDialog;
import http.HttpCallback;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.callback4.MessageListener;
import log.Logger2;
import okhttp3.Headers;
import recharge.RechargeOrderParams;
import app.recharge2.CouponTiers;
import app.recharge2.OrderVerifier;
import app.session.UserPrefs;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;
import app.util.AppUtils;
import app.pay.wechat.WeChatPayManager;
import app.voucher.web.WxPayCallback;

public class WxPayVoucherActivity extends StatusBarActivity implements MessageListener {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.amount_content)
    public GridView mContentView;
    @BindView(R.id.amount_notice)
    public TextView mNoticeView;
    @BindView(R.id.amount_input_content)
    public LinearLayout mInputLayout;
    @BindView(R.id.amount_input_money)
    public EditText mInputMoney;
    @BindView(R.id.amount_input_coupon)
    public TextView mInputCoupon;
    @BindView(R.id.amount_total)
    public TextView mAmountView;
    @BindView(R.id.coupon_amount)
    public LinearLayout mCouponSelectView;
    @BindView(R.id.coupon_name)
    public TextView mCouponNameView;
    @BindView(R.id.coupon_money)
    public TextView mCouponAmountView;
    @BindView(R.id.confirm_recharge)
    public TextView mConfirmView;
    @BindView(R.id.va_coupon_switcher)
    public ViewAnimator mCouponSwitcher;
    @BindView(R.id.activity_wxpay_toptext)
    public AppCompatTextView mTopNoticeView;

    @BindView(R.id.va_switch)
    public ViewAnimator mSwitchView;

    /**
     * Set to true when the selected grid item's amount is 0; all totals then come from the text
     * field instead of the adapter.
     */
    public boolean customAmount = false;
    /**
     * Cached discount written as a side effect of calculateCouponDiscount; the confirm handler
     * reads this cached value instead of recomputing it.
     */
    public int couponDiscount;
    public OrderVerifier orderVerifier;
    /**
     * Null until a coupon is returned from CouponSelectActivity, and reset to null when that
     * screen returns no coupon.
     */
    public CouponBean coupon;

    public AmountSelectAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher_wechat;
    }

    @Override
    public void init() {
        adapter = new AmountSelectAdapter(this);
        adapter.loadAmounts();
        // Position 2 is preselected after the amounts are loaded, and the initial total is
        // formatted from that item's sum.
        adapter.selectedIndex = 2;
        mAmountView.setText(AppUtils.formatLocale("", adapter.getSelectedSum()));

        orderVerifier = new OrderVerifier(this);

        mContentView.setAdapter(adapter);
        mInputMoney.addTextChangedListener(new AmountInputWatcher());

        // Must run after the adapter and watcher are in place, since it reads the adapter's
        // selected amount and the input field.
        refreshViews();

        loadUserCoupons();
    }

    public final void refreshViews() {

        // Colours ten characters starting where the intro3 string first occurs inside intro5; if
        // intro3 is absent, indexOf returns -1 and setSpan throws.
        String intro = getString(R.string.recharge_phone_intro5);
        int t_start = intro.indexOf(getString(R.string.recharge_phone_intro3));
        int t_end = t_start + 6 + 4;
        SpannableString spanString = new SpannableString(intro);
        spanString.setSpan(new ForegroundColorSpan(HtmlHighlighter.getColor(this, R.color.CFF2727)), t_start, t_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopNoticeView.setText(spanString);

        String notice = getString(R.string.recharge_phone_intro1);
        // The invoice link covers six characters starting at the first occurrence of the intro4
        // string in the notice text; tapping it opens the invoice fragment.
        int c_start = notice.indexOf(getString(R.string.recharge_phone_intro4));
        int c_end = c_start + 6;
        SpannableString s = new SpannableString(notice);
        ClickableSpan getInvoice = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityLauncher.launchGetInvoiceFromFragment(WxPayVoucherActivity.this, getSupportFragmentManager());
            }
        };
        s.setSpan(getInvoice, c_start, c_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(HtmlHighlighter.getColor(this, R.color.C00B51D)), c_start, c_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNoticeView.setText(s);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mNoticeView.setMovementMethod(LinkMovementMethod.getInstance());

        // In custom mode with an empty field the total is blank rather than "0"; otherwise it
        // shows the net amount after any discount.
        mAmountView.setText((customAmount && mInputMoney.getText().length() == 0) ? "" : AppUtils.formatLocale("", getAmountText()));

        couponDiscount = calculateCouponDiscount();
        // A zero discount shows empty text in the alternate colour.
        mCouponAmountView.setText(couponDiscount > 0 ? AppUtils.formatLocale("", couponDiscount) : "");
        mCouponAmountView.setTextColor(couponDiscount > 0 ? HtmlHighlighter.getColor(this, R.color.c333333) : HtmlHighlighter.getColor(this, R.color.c3262de));
        ViewUtils.setDrawableRight(this, mCouponAmountView, R.mipmap.triangle);

        mInputLayout.setVisibility(customAmount ? View.VISIBLE : View.GONE);
        // Preset mode always enables confirm; custom mode requires 0 < amount ≤ 3000, so an input
        // of "0" or an empty field (read as 0) disables it.
        mConfirmView.setEnabled((customAmount && (getInputAmount() <= 0 || getInputAmount() > 3000)) ? false : true);
        // Evaluated even in preset mode, where the input reads as 0.
        mInputCoupon.setText(CouponTiers.nameForAmount(getInputAmount()));

        mConfirmView.setBackgroundColor(getColor(mConfirmView.isEnabled() ? R.color.cff8800 : R.color.cf9c385));

    }

    public final void showCouponFailure() {
        if (mCouponSwitcher != null)
            mCouponSwitcher.setDisplayedChild(2);
    }

    /**
     * The list is not stored here; it only decides the switcher state, and the actual choice is
     * made in CouponSelectActivity.
     */
    public final void showCoupons(List<CouponBean> coupons) {
        if (coupons.size() > 0) {
            mCouponAmountView.setText("");
            mCouponAmountView.setTextColor(HtmlHighlighter.getColor(this, R.color.c3262de));
            if (this.mCouponSwitcher != null) {
                this.mCouponSwitcher.setDisplayedChild(1);
            }
        } else if (this.mCouponSwitcher != null) {
            this.mCouponSwitcher.setDisplayedChild(3);
        }
    }

    /**
     * BigDecimal avoids binary rounding in the subtraction, and a trailing ".0" is dropped for
     * display: a 50.0 preset with a discount of 5 gives "45.0", shown as "45", while 10.5 with no
     * discount stays "10.5".
     */
    public final String getAmountText() {
        double total = customAmount ? getInputAmount() : adapter.getSelectedAmount();
        String result = BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(calculateCouponDiscount())).toPlainString();
        return result.endsWith(".0") ? result.substring(0, result.indexOf(".")) : result;
    }

    /**
     * Same net amount without the ".0" trimming; it is passed to the result screen.
     */
    public final String getAmountValue() {
        double total = customAmount ? getInputAmount() : adapter.getSelectedAmount();
        String result = BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(calculateCouponDiscount())).toPlainString();
        return result;
    }

    /**
     * The discount applies only when the current total reaches the coupon's threshold: with a
     * limit of "100", a total of 99.5 gives 0 and 100 gives the coupon's discount. The limit must
     * be integer text or parseInt throws.
     */
    public final int calculateCouponDiscount() {
        if (coupon == null || AppUtils.isBlank(coupon.getDiscountConlimit())) {
            couponDiscount = 0;
            return couponDiscount;
        }
        double total = customAmount ? getInputAmount() : adapter.getSelectedAmount();
        if (total >= Integer.parseInt(coupon.getDiscountConlimit())) {
            couponDiscount = coupon.getDiscountNum();
        } else {
            couponDiscount = 0;
        }
        return couponDiscount;
    }

    /**
     * Parses the normalised text from getInputText, so an empty field yields 0.0.
     */
    public final double getInputAmount() {
        return Double.parseDouble(getInputText());
    }

    /**
     * Normalises partial input so it parses: "" becomes "0", ".5" becomes "0.5", and "12." becomes
     * "12".
     */
    public final String getInputText() {
        StringBuilder sb = new StringBuilder(mInputMoney.getText().toString());
        if (sb.length() == 0) {
            return String.valueOf(0);
        }
        if (sb.charAt(0) == '.') {
            sb.insert(0, '0');
        }
        if (sb.charAt(sb.length() - 1) == '.') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @OnClick({R.id.confirm_recharge, R.id.coupon_amount, R.id.voucher_wechat_back, R.id.coupon_failure})
    public void OnClick(View view)
    {
        switch (view.getId()) {
            case R.id.voucher_wechat_back:
                ActivityFinisher.finishWithSlideOut(WxPayVoucherActivity.this);
                break;
            case R.id.confirm_recharge:
                // Without an installed WeChat client, only a warning toast is shown.
                if (WeChatPayManager.Companion.getInstance().isSupported(this, ""))
                {
                    // Applies the same custom-amount bounds as refreshViews, so the order is built
                    // only for a valid amount.
                    if (!customAmount || getInputAmount() > 0 && getInputAmount() <= 3000) {
                        RechargeOrderParams params = new RechargeOrderParams();
                        params.userName = UserPrefs.getLoginName();
                        params.rechargeType = 11;
                        params.appTag = "";
                        params.uid = UserPrefs.getUid();
                        // amount is the gross value (raw input or preset sum); actualFee is the
                        // net amount re-parsed as a double, so "45" is sent as "45.0".
                        params.amount = customAmount ? getInputText() : adapter.getSelectedSum();
                        params.actualFee = "" + Double.parseDouble(getAmountText());
                        // A flag of 1 marks a coupon order, which then also carries the coupon's
                        // QName, holding the server's CouponID.
                        params.rechargeFlag = couponDiscount > 0 ? 1 : 0;
                        if (couponDiscount > 0) {
                            params.discountType = "quan";
                            params.discountCouponId = coupon.getQName();
                        }
                        Logger2.debug("" + params.toString());
                        RechargeDialog.newInstance(params, new WxPayCallback(this)).show(getSupportFragmentManager());
                    } else
                        com.lanvarix.utils.library.ToastUtils.showShortToast(this, "");
                }
                else
                    com.lanvarix.utils.library.ToastUtils.showWarningToast(this, "您当前设备上未安装微信客户端，无法使用微信充值");
                break;
            case R.id.coupon_amount:
                // Request code 600 is also used for the result screen, and onActivityResult tells
                // the two apart by result code.
                startActivityForResult(new Intent(this, CouponSelectActivity.class), 600);
                break;
            case R.id.coupon_failure:
                loadUserCoupons();
                break;
            default:
                break;
        }
    }

    @OnItemClick
    public void OnItemClick(int position) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        // A grid amount of 0 marks the custom-entry item; leaving custom mode hides the keyboard.
        customAmount = adapter.getSelectedAmount() == 0 ? true : false;
        if (!customAmount)
            DensityUtils.hideKeyboard(this);
        refreshViews();
    }

    /**
     * Shows the loading child, then posts the user's openid and maps the response onto the coupon
     * switcher.
     */
    public final void loadUserCoupons() {
        if (this.mCouponSwitcher != null) {
            this.mCouponSwitcher.setDisplayedChild(0);
        }
        JSONObject object = new JSONObject();
        object.put("openid", UserPrefs.getOpenid());
        AppUtils.postJsonSimple("https://service.example/m014/api/account/GetUserCoupon", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showCouponFailure();
            }

            @Override
            public void onSuccess(int code, Headers headers, Object object) {
                String response = (String) object;
                if (response != null) {
                    ArrayList<CouponBean> couponBeanList = new ArrayList<>();
                    try {
                        Logger2.debug(response);
                        JSONObject couponsListJson = JSON.parseObject(response);
                        int errorcode = couponsListJson.getIntValue("errorcode");
                        // errorcode 1 with non-blank rows means success; "rows" is itself a JSON
                        // string and is parsed a second time.
                        if (1 == errorcode && !AppUtils.isBlank(couponsListJson.getString("rows"))) {
                            String resultStr = couponsListJson.getString("rows");
                            Logger2.debug(resultStr);
                            JSONObject resultsJson = JSON.parseObject(resultStr);
                            if (resultsJson.getBoolean("Success")) {
                                JSONArray jsonObjects = resultsJson.getJSONArray("SuccessResult");
                                if (jsonObjects.size() > 0) {
                                    for (int i = 0; i < jsonObjects.size(); i++) {
                                        JSONObject jsonObject = jsonObjects.getJSONObject(i);
                                        String couponName = jsonObject.getString("CouponID");
                                        String couponLimit = jsonObject.getString("ConditionMoney");
                                        String couponAmount = jsonObject.getString("DiscountMoney");
                                        String endTime = jsonObject.getString("EndTime");
                                        CouponBean inspectBean = new CouponBean();
                                        inspectBean.setQName(couponName);
                                        inspectBean.setDiscountConlimit(couponLimit);
                                        // DiscountMoney must be integer text for parseInt.
                                        inspectBean.setDiscountNum(Integer.parseInt(couponAmount));
                                        inspectBean.setEndTime(endTime);
                                        boolean isValid = false;
                                        // only coupons that have not expired yet are listed
                                        try {
                                            // A blank or unparseable EndTime leaves isValid false,
                                            // so that coupon is dropped.
                                            if (!AppUtils.isBlank(endTime)) {
                                                isValid = DensityUtils.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis();
                                            }
                                        } catch (ParseException e) {
                                        }
                                        if (isValid) {
                                            couponBeanList.add(inspectBean);
                                        }
                                    }
                                }
                            }
                            // Reached even when Success is false, so the empty list shows the
                            // no-coupon child.
                            showCoupons(couponBeanList);
                        } else if (errorcode == 0) {
                            // errorcode 0 is treated as having no coupons, not as a failure.
                            showCoupons(couponBeanList);
                        } else {
                            showCouponFailure();
                        }
                    } catch (JSONException ex) {
                        Logger2.debug(ex.toString());
                        showCouponFailure();
                    }
                } else {
                    showCouponFailure();
                }
            }
        });
    }

    @Override
    public void onHint(String s) {

    }

    @Override
    public void onMessage(String errorMsg) {
        // onMessage passes its text, the untrimmed net amount, request code 600 and flag 1;
        // onTitle passes the order number with flag 0.
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(WxPayVoucherActivity.this, errorMsg, getAmountValue(), 600, 1);
    }

    @Override
    public void onTitle(String orderNo) {
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(WxPayVoucherActivity.this, orderNo, getAmountValue(), 600, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 600:
                // RESULT_OK is passed on to this screen's own caller before it closes.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    ActivityFinisher.finishWithSlideOut(this);
                } else if (resultCode == 1) {
                    if (data != null) {
                        CouponBean couponBean = (CouponBean) data.getSerializableExtra("CouponBean");
                        if (couponBean != null) {
                            coupon = couponBean;
                            refreshViews();
                        } else {
                            coupon = null;
                            refreshViews();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records where the last edit inserted text and how many characters it added, so input that
     * pushes the amount over 3000 can be removed again. It detaches itself while editing so its
     * own changes do not re-trigger it.
     */
    public class AmountInputWatcher implements TextWatcher {

        public int start = 0;
        public int count = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.start = start;
            // Stores the number of characters inserted (after), not the number replaced.
            this.count = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();

            // Edits made below would otherwise call this watcher again, recursively.
            mInputMoney.removeTextChangedListener(this);

            if (str.startsWith(".")) {
                s.insert(0, "0");
            }
            // Keeps at most two decimals: "12.345" has its point at index 2, 6 − 2 = 4 > 3, so
            // text from index 5 is deleted, leaving "12.34".
            if (str.contains(".") && str.length() - str.indexOf(".") > 3) {
                s.delete(str.indexOf(".") + 3, str.length());
            }

            try {
                final float amount = Float.parseFloat(s.toString());
                // For example, typing another "0" at the end of "3000" gives 30000, so the one
                // character at index 4 is deleted, restoring "3000". A parse failure, such as an
                // empty field, is caught and leaves the text as it is.
                if (amount > 3000) {
                    // undo the characters just typed when the amount goes over the limit
                    if (this.count > 0) {
                        s.delete(this.start, this.start + this.count);
                        com.lanvarix.utils.library.ToastUtils.showShortToast(WxPayVoucherActivity.this, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mInputMoney.addTextChangedListener(this);

            // Runs after every edit so the total, the discount and the confirm state follow the
            // input.
            refreshViews();
        }
    }


}
