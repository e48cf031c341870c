/*
 * Runs a recharge screen where the user picks a preset amount from a grid or types a custom one in
 * the grid's last entry, optionally applies a coupon, and confirms to open a payment dialog. Every
 * change of amount, custom text or coupon ends in updateViews, which recomputes the discount and
 * payable amount from the shared fields customAmountSelected, selectedCoupon and discountAmount.
 * Coupon availability is fetched once at start and on retry, and shown by switching
 * mCouponSwitcher: child 0 while the request runs, 1 when at least one unexpired coupon exists, 2
 * on error, 3 when none. A recharged order goes to OrderVerifier, and the MessageListener
 * callbacks open the result screen.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;
import com.drarorel.reader.core.coupon.main.activity.CouponSelectActivity;
import com.drarorel.reader.core.voucher.main.adapter.AmountSelectAdapter;
import com.drarorel.reader.recharge.bean.Order;

import app.recharge.RechargeDialog;

import http.HttpCallback;

import java.math.BigDecimal;
import java.text.ParseException;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.callback4.MessageListener;

import util.StringUtil;
import log.Logger2;

import okhttp3.Headers;

import recharge.RechargeOrderParams;

import app.session.UserPrefs;

import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import app.util2.ViewUtils;

import app.util.AppUtils;

import app.recharge2.CouponTiers;
import app.recharge2.OrderVerifier;

/**
 * Passed as this to OrderVerifier, and implements MessageListener so that onMessage and onTitle
 * can open the result screen.
 */
public class AliPayVoucherActivity extends StatusBarActivity implements MessageListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher_alipay;
    }

    @BindView(R.id.voucher_alipay_switch)
    public ViewAnimator mSwitchView;

    @BindView(R.id.coupon_switcher)
    public ViewAnimator mCouponSwitcher;

    @BindView(R.id.voucher_alipay_content)
    public GridView mContentView;

    @BindView(R.id.reality_recharge_amount)
    public TextView mAmountView;

    @BindView(R.id.confirm_recharge)
    public TextView mConfirmView;

    @BindView(R.id.coupon_name)
    public TextView mCouponNameView;

    @BindView(R.id.select_coupon_layout)
    public LinearLayout mCouponSelectView;

    @BindView(R.id.coupon_amount)
    public TextView mCouponAmountView;

    @BindView(R.id.other_amount_root)
    public LinearLayout mOtherAmountRootView;

    @BindView(R.id.other_amount_layout)
    public LinearLayout mOtherAmountLayoutView;

    @BindView(R.id.other_amount)
    public EditText mCustomAmountView;

    @BindView(R.id.other_amount_coupon)
    public TextView mInputCoupon;

    @BindView(R.id.voucher_top_notice)
    public AppCompatTextView mTopNoticeView;

    @BindView(R.id.voucher_notice)
    public TextView mNoticeView;

    /**
     * Built with this activity in init; submitPayment sets its order before calling verifyOrder.
     */
    public OrderVerifier orderPresenter;
    public AmountSelectAdapter amountAdapter;
    /**
     * Cached coupon discount, rewritten by every computeCouponDiscount call, so it is only current
     * right after updateViews or getPayableAmountText has run.
     */
    public int discountAmount;
    /**
     * True while the grid's last entry is selected; switches every amount calculation from the
     * preset sum to the custom text field.
     */
    public boolean customAmountSelected = false;
    public CouponBean selectedCoupon;
    /**
     * Used both for the coupon picker and for the result screens launched from onMessage and
     * onTitle, so onActivityResult handles the results of both the same way.
     */
    private final static int REQUEST_CODE_SELECT_COUPON = 600;
    private final static int REQUEST_SUCCEED_CODE = RESULT_OK;
    /**
     * A result code of 1 from the coupon picker carries the chosen coupon back in the intent.
     */
    private final static int REQUEST_FAILED_CODE = 1;

    @Override
    public void init() {
        amountAdapter = new AmountSelectAdapter(this);
        // Amounts must be loaded before the default selection is set; index 2 preselects the third
        // preset.
        amountAdapter.loadAmounts();
        amountAdapter.selectedIndex = 2;
        orderPresenter = new OrderVerifier(this);
        mContentView.setAdapter(amountAdapter);
        mCustomAmountView.addTextChangedListener(new CustomAmountWatcher());
        // Renders amounts and notices before the coupon request returns.
        updateViews();
        loadCoupons();
    }

    @OnClick({R.id.confirm_recharge, R.id.coupon_amount, R.id.voucher_alipay_back, R.id.coupon_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_failure:
                loadCoupons();
                break;
            case R.id.confirm_recharge:
                if (UserPrefs.isLoggedIn()) {
                    if (customAmountSelected) {
                        // A custom amount must lie in (0, 3000]; an empty field parses as 0 and
                        // does nothing, and anything above 3000 only shows a toast.
                        if (getCustomAmount() > 0 && getCustomAmount() <= 3000) {
                            submitPayment();
                        } else if (getCustomAmount() > 3000) {
                            com.lanvarix.utils.library.ToastUtils.showShortToast(this, "");
                        }
                    } else {
                        submitPayment();
                    }
                } else {
                    ActivityLauncher.launchLogin(this);
                }
                break;
            case R.id.coupon_amount:
                Intent intent = new Intent(this, CouponSelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUPON);
                break;
            case R.id.voucher_alipay_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
        }
    }

    /**
     * Builds the order parameters from the current selection and opens the payment dialog; the
     * type and tag are fixed at 0 and empty.
     */
    public final void submitPayment() {
        int mAppType = 0;
        String mAppTag = "";
        RechargeOrderParams rechargeParams = new RechargeOrderParams();
        rechargeParams.userName = UserPrefs.getLoginName();
        rechargeParams.rechargeType = mAppType;
        rechargeParams.appTag = mAppTag;
        rechargeParams.uid = UserPrefs.getUid();
        // amount is the gross amount as text, while actualFee below is that amount minus the
        // coupon discount.
        rechargeParams.amount = customAmountSelected ? getCustomAmountText() : amountAdapter.getSelectedSum();
        // getPayableAmountText calls computeCouponDiscount, which refreshes discountAmount, so the
        // check just below sees the discount for the current amount and coupon.
        rechargeParams.actualFee = getPayableAmountText();
        // A positive discount can only come from a non-null selectedCoupon, so the coupon id is
        // marked with discount type "quan" only then.
        if (discountAmount > 0) {
            rechargeParams.rechargeFlag = 1;
            rechargeParams.discountType = "quan";
            rechargeParams.discountCouponId = selectedCoupon.getQName();
        } else {
            rechargeParams.rechargeFlag = 0;
        }
        Logger2.log(new StringBuilder("").append(rechargeParams.toString()).toString());
        RechargeDialog.newInstance(rechargeParams, new RechargeDialog.PayListener() {
            @Override
            public void onRecharged(Order order) {
                // The verifier needs the order set before verifyOrder runs; a failed payment is
                // ignored.
                orderPresenter.order = order;
                orderPresenter.verifyOrder();
            }

            @Override
            public void onFailed() {

            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 获取优惠券列表
     */
    public final void loadCoupons() {
        // The switcher is null-checked before being set to child 0 for the duration of the
        // request.
        if (mCouponSwitcher != null) mCouponSwitcher.setDisplayedChild(0);
        JSONObject param = new JSONObject();
        // The request body is a single JSON object holding the user's openid.
        param.put("openid", UserPrefs.getOpenid());
        String url = "https://bcd.example/m014/api/account/GetUserCoupon";
        String json = param.toJSONString();
        AppUtils.postJsonSimple(url, json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                // The response body is expected as a String; a non-string response throws a
                // ClassCastException here.
                parseCouponList((String) response);
            }

            @Override
            public void onFailure(Exception e) {
                showCouponError();
            }
        });
    }

    /**
     * 解析优惠券
     *
     * @param response 接口收到的服务器响应内容
     */
    private void parseCouponList(String response) {
        // Decides whether any unexpired coupon exists, e.g. errorcode 1 with rows holding Success
        // true and one EndTime later than now gives showCouponResult(false). errorcode 0 means no
        // coupons, while any other code, blank rows, or any exception gives the error state.
        try {
            Logger2.log(response + "");
            JSONObject obj = JSON.parseObject(response);
            int code = obj.getIntValue("errorcode");
            // rows holds a JSON string that is parsed a second time below.
            String json = obj.getString("rows");
            if (1 == code && !AppUtils.isBlank(json)) {
                JSONObject successJson = JSON.parseObject(json);
                // If Success is absent, unboxing the null Boolean throws and the outer catch shows
                // the error state.
                boolean success = successJson.getBoolean("Success");
                JSONArray jsonArray = successJson.getJSONArray("SuccessResult");
                boolean noValidCoupon = true;
                if (success && jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String end = jsonObj.getString("EndTime");
                        boolean valid = false;
                        // A blank EndTime, or one that fails to parse with the yyyy-MM-dd HH:mm:ss
                        // pattern, leaves the coupon counted as expired.
                        if (!AppUtils.isBlank(end)) {
                            try {
                                long endTime = DensityUtils.parseMillis(end, "yyyy-MM-dd HH:mm:ss");
                                long current = System.currentTimeMillis();
                                if (endTime > current) {
                                    valid = true;
                                }
                            } catch (ParseException e) {
                                valid = false;
                            }
                        }
                        // One valid coupon is enough, so the scan stops at the first.
                        if (valid) {
                            noValidCoupon = false;
                            break;
                        }
                    }
                }
                showCouponResult(noValidCoupon);
            } else if (code == 0) {
                showCouponResult(true);
            } else {
                showCouponError();
            }
        } catch (Exception e) {
            showCouponError();
        }
    }

    /**
     * 根据优惠券信息调整界面展示状态
     *
     * @param noValidCoupon 优惠券信息
     */
    public final void showCouponResult(boolean noValidCoupon) {
        // Only the switcher is null-checked; the available branch also clears the coupon amount
        // text and sets its color.
        if (noValidCoupon) {
            if (mCouponSwitcher != null) mCouponSwitcher.setDisplayedChild(3);
        } else {
            mCouponAmountView.setText("");
            mCouponAmountView.setTextColor(HtmlHighlighter.getColor(this, R.color.c3262de));
            if (mCouponSwitcher != null) mCouponSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * 优惠券信息获取失败
     */
    public final void showCouponError() {
        if (mCouponSwitcher != null) mCouponSwitcher.setDisplayedChild(2);
    }

    /**
     * Called by the view binding with the grid position.
     */
    @OnItemClick
    public void onItemClick(int index) {
        amountAdapter.selectedIndex = index;
        amountAdapter.notifyDataSetChanged();
        // The last grid position is the custom-amount entry, which shows the input row.
        if (index == amountAdapter.getCount() - 1) {
            customAmountSelected = true;
            mOtherAmountRootView.setVisibility(View.VISIBLE);
        } else {
            // The keyboard is hidden only when switching away from the custom entry, not between
            // presets.
            if (customAmountSelected) {
                customAmountSelected = false;
                DensityUtils.hideKeyboard(this);
            }
            mOtherAmountRootView.setVisibility(View.GONE);
        }
        updateViews();
    }

    /**
     * Rebuilds both notice texts and every amount-dependent view on each call, so it is safe to
     * call after any state change.
     */
    public final void updateViews() {
        String top = getString(R.string.recharge_phone_intro5);
        String match = getString(R.string.recharge_phone_intro3);
        int index = top.indexOf(match);
        SpannableString topSpanned = new SpannableString(top);
        // Colors the 10 characters that start where intro3 occurs inside intro5.
        topSpanned.setSpan(new ForegroundColorSpan(HtmlHighlighter.getColor(this, R.color.CFF2727)), index, index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTopNoticeView.setText(topSpanned);
        String text = getString(R.string.recharge_phone_intro1);
        String matchForInvoice = getString(R.string.recharge_phone_intro4);
        index = text.indexOf(matchForInvoice);
        SpannableString spanned = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityLauncher.launchGetInvoiceFromFragment(AliPayVoucherActivity.this, getSupportFragmentManager());
            }
        };
        // Six characters starting at intro4's position inside intro1 become a tappable, colored
        // link that opens the invoice screen.
        spanned.setSpan(clickableSpan, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new ForegroundColorSpan(HtmlHighlighter.getColor(this, R.color.C00B51D)), index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mNoticeView.setText(spanned);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mNoticeView.setMovementMethod(LinkMovementMethod.getInstance());
        // The payable amount stays blank while the custom entry is selected but empty.
        mAmountView.setText((customAmountSelected && mCustomAmountView.getText().length() == 0) ? "" : AppUtils.formatLocale("", getPayableAmountText()));
        String text2;
        // The assignment caches the discount for submitPayment; a positive discount is shown in
        // dark text, otherwise the coupon text is blank in the accent color.
        if ((discountAmount = computeCouponDiscount()) > 0) {
            mCouponAmountView.setTextColor(HtmlHighlighter.getColor(this, R.color.c333333));
            text2 = AppUtils.formatLocale("", discountAmount);
        } else {
            mCouponAmountView.setTextColor(HtmlHighlighter.getColor(this, R.color.c3262de));
            text2 = "";
        }
        mCouponAmountView.setText(text2);
        ViewUtils.setDrawableRight(this, mCouponAmountView, R.mipmap.triangle);
        // For an empty field getCustomAmount returns 0, so the tier name is looked up for 0.
        mInputCoupon.setText(CouponTiers.nameForAmount(getCustomAmount()));
        // Presets always enable confirm; a custom amount enables it only within (0, 3000],
        // matching the check in OnClick.
        mConfirmView.setEnabled(!customAmountSelected || (getCustomAmount() > 0 && getCustomAmount() <= 3000));
        int resId = mConfirmView.isEnabled() ? R.color.cff8800 : R.color.cf9c385;
        mConfirmView.setBackgroundColor(getColor(resId));
    }

    /**
     * Subtracts the coupon discount with BigDecimal and drops a trailing ".0", e.g. preset 50 with
     * discount 5 gives 45.0 and then "45", while a custom 12.5 with no coupon stays "12.5".
     */
    public final String getPayableAmountText() {
        BigDecimal amount = BigDecimal.valueOf(customAmountSelected ? getCustomAmount() : amountAdapter.getSelectedAmount()).subtract(BigDecimal.valueOf(computeCouponDiscount()));
        String amountString = amount.toPlainString();
        return amountString.endsWith(".0") ? amountString.substring(0, amountString.indexOf(".")) : amountString;
    }

    /**
     * The coupon applies only when the gross amount reaches its integer threshold, e.g. limit "30"
     * with discount 5 gives 5 for 30 and 0 for 29.99. Integer.parseInt throws on a non-integer
     * limit.
     */
    public final int computeCouponDiscount() {
        if (selectedCoupon == null || AppUtils.isBlank(selectedCoupon.getDiscountConlimit())) {
            discountAmount = 0;
        } else {
            if ((customAmountSelected ? getCustomAmount() : amountAdapter.getSelectedAmount()) >= Integer.parseInt(selectedCoupon.getDiscountConlimit())) {
                discountAmount = selectedCoupon.getDiscountNum();
            } else {
                discountAmount = 0;
            }
        }
        return discountAmount;
    }

    /**
     * Parses the normalized custom text, so an empty field gives 0.
     */
    public final double getCustomAmount() {
        return Double.parseDouble(getCustomAmountText());
    }

    /**
     * Normalizes the custom text for parsing, e.g. ".5" becomes "0.5", "12." becomes "12", and a
     * lone "." becomes "0".
     */
    public final String getCustomAmountText() {
        StringBuilder builder = new StringBuilder(mCustomAmountView.getText().toString());
        if (builder.length() == 0) return String.valueOf(0);
        char firstChar = builder.charAt(0);
        if (firstChar == '.') {
            builder.insert(0, '0');
        }
        char lastChar = builder.charAt(builder.length() - 1);
        if (lastChar == '.') {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This request code also covers the result screens, so a RESULT_OK from either of them
            // closes this screen with RESULT_OK.
            case REQUEST_CODE_SELECT_COUPON: {
                switch (resultCode) {
                    case REQUEST_SUCCEED_CODE:
                        setResult(RESULT_OK);
                        ActivityFinisher.finishWithSlideOut(this);
                        break;
                    case REQUEST_FAILED_CODE:
                        // The coupon arrives as the "CouponBean" serializable extra; the views are
                        // refreshed so the discount is recomputed.
                        if (data != null) {
                            selectedCoupon = (CouponBean) data.getSerializableExtra("CouponBean");
                            updateViews();
                        }
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onHint(String hint) {

    }

    @Override
    public void onMessage(String message) {
        // Opens the result screen with the message, the custom field's normalized text and a final
        // argument of 1; onTitle below passes 0.
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(this, message, getCustomAmountText(), REQUEST_CODE_SELECT_COUPON, 1);
    }

    @Override
    public void onTitle(String title) {
        ActivityLauncher.VoucherLauncher.launchVoucherResult2(this, title, getCustomAmountText(), REQUEST_CODE_SELECT_COUPON, 0);
    }

    /**
     * Keeps the custom amount to two decimals and undoes input that exceeds 3000.
     */
    public class CustomAmountWatcher implements TextWatcher {

        /**
         * Filled from beforeTextChanged: removedCount holds the TextWatcher "after" count, i.e.
         * the number of characters about to be inserted at selectionStart, so afterTextChanged can
         * remove exactly the new input.
         */
        public int selectionStart = 0, removedCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            selectionStart = start;
            removedCount = after;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String inputText = editable.toString();
            // The listener is detached while the text is edited so that its own insert and delete
            // calls do not re-enter afterTextChanged; it is re-attached before updateViews.
            mCustomAmountView.removeTextChangedListener(this);
            if (inputText.startsWith(".")) {
                editable.insert(0, "0");
            }
            // Trims past two decimals, e.g. "12.345": the dot is at 2, 6 - 2 = 4 > 3, so
            // characters from 5 on are deleted, leaving "12.34".
            if (inputText.contains(".") && (inputText.length() - inputText.indexOf(".")) > 3) {
                editable.delete(inputText.indexOf(".") + 3, inputText.length());
            }
            try {
                float num = Float.parseFloat(editable.toString());
                // Undoes only the inserted range, e.g. typing "1" after "300" gives start 3 and
                // count 1, so deleting 3..4 restores "300". Unparsable text such as an empty field
                // is caught and printed.
                if (num > 3000) {
                    if (removedCount > 0) {
                        editable.delete(selectionStart, selectionStart + removedCount);
                        com.lanvarix.utils.library.ToastUtils.showShortToast(AliPayVoucherActivity.this, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCustomAmountView.addTextChangedListener(this);
            updateViews();
        }
    }
}
