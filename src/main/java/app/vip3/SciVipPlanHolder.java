/*
 * Binds one plan card with monthly, quarterly and yearly tiers, a coupon line, an open button and
 * a notice, all from one OSV0200 item. The constructor wires each tappable area to a listener that
 * calls back into this holder. Those listeners use selectPlan to copy the chosen tier into the
 * item's select fields and pick the best usable coupon. They use dispatchSelectedVip to push a
 * snapshot of that selection to the adapter and refresh every row. bind then redraws from the
 * item's state. As a result, the selected code, the coupon fields and the shown price always come
 * from the same mutable item. startCouponSelect hands the item to the hosting fragment and opens
 * the coupon picker.
 */
package app.vip3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OSV.OSV0200;
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity;
import com.drarorel.reader.core.vip.subs.OpenSuperVipFragment;

import common.ImageUtils;
import app.holder4.ItemClickListener;
import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.vip.OpenSciVipAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import zalsanix.detail.ClickDispatcher;

public class SciVipPlanHolder extends BaseViewHolder {

    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("NotifyDataSetChanged")
    public SciVipPlanHolder(View itemView, OpenSciVipAdapter adapter) {
        super(itemView);
        // The month and season roots share a listener class with the coupon notice and open
        // button, told apart by the last argument, 0 or 1. The year root and the coupon price view
        // use other listener classes, configured with the mode values 14 and 10.
        itemView.findViewById(R.id.osv_0200_month_root).setOnClickListener(new SciMonthPlanClickListener(this, adapter, 0));
        itemView.findViewById(R.id.osv_0200_season_root).setOnClickListener(new SciSeasonPlanClickListener(this, adapter, 0));
        itemView.findViewById(R.id.osv_0200_year_root).setOnClickListener(new ClickDispatcher(this, adapter, 14));
        itemView.findViewById(R.id.osv_0200_coupon_price).setOnClickListener(new ItemClickListener(this, adapter, 10));
        itemView.findViewById(R.id.osv_0200_no_coupon_notice).setOnClickListener(new SciMonthPlanClickListener(this, adapter, 1));
        itemView.findViewById(R.id.osv_0200_now_open).setOnClickListener(new SciSeasonPlanClickListener(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The casts assume this holder is only bound to OSV0200 items inside an OpenSciVipAdapter.
        OSV0200 plan = (OSV0200) item;
        OpenSciVipAdapter vipAdapter = (OpenSciVipAdapter) adapter;
        AppCompatTextView month = findView(R.id.osv_0200_month);
        ConstraintLayout monthRoot = findView(R.id.osv_0200_month_root);
        AppCompatTextView monthDesc = findView(R.id.osv_0200_month_desc);
        AppCompatTextView monthPrice = findView(R.id.osv_0200_month_price);
        AppCompatTextView monthNotice = findView(R.id.osv_0200_month_notice);
        AppCompatTextView monthDiscount = findView(R.id.osv_0200_month_discount);
        AppCompatTextView monthOPrice = findView(R.id.osv_0200_month_original_price);
        AppCompatTextView season = findView(R.id.osv_0200_season);
        ConstraintLayout seasonRoot = findView(R.id.osv_0200_season_root);
        AppCompatTextView seasonDesc = findView(R.id.osv_0200_season_desc);
        AppCompatTextView seasonPrice = findView(R.id.osv_0200_season_price);
        AppCompatTextView seasonNotice = findView(R.id.osv_0200_season_notice);
        AppCompatTextView seasonDiscount = findView(R.id.osv_0200_season_discount);
        AppCompatTextView seasonOPrice = findView(R.id.osv_0200_season_original_price);
        AppCompatTextView year = findView(R.id.osv_0200_year);
        ConstraintLayout yearRoot = findView(R.id.osv_0200_year_root);
        AppCompatTextView yearDesc = findView(R.id.osv_0200_year_desc);
        AppCompatTextView yearPrice = findView(R.id.osv_0200_year_price);
        AppCompatTextView yearNotice = findView(R.id.osv_0200_year_notice);
        AppCompatTextView yearDiscount = findView(R.id.osv_0200_year_discount);
        AppCompatTextView yearOPrice = findView(R.id.osv_0200_year_original_price);
        // 立即开通
        AppCompatTextView nowOpen = findView(R.id.osv_0200_now_open);
        // 开通提示
        AppCompatTextView openNotice = findView(R.id.osv_0200_open_notice);
        // 优惠券抵扣
        AppCompatTextView couponPrice = findView(R.id.osv_0200_coupon_price);
        // 优惠券提示
        AppCompatTextView noCouponNotice = findView(R.id.osv_0200_no_coupon_notice);

        // A negative tier state hides the whole tier. In that case its discount label is hidden
        // too, since this view's visibility is otherwise only set in the shown branch. When shown,
        // the tier's code must be non-null, because equals is called on it.
        if (plan.getMonthState() >= 0) {
            monthRoot.setVisibility(View.VISIBLE);
            month.setText(plan.getMonthTerm());
            monthNotice.setText(plan.getMonthNotice());
            // The original price view is passed along with the strike-through flag, so it reads as
            // a crossed-out price next to the discount.
            CommonUtils.setTextWithFlags(monthDiscount, plan.getMonthDiscount(), monthOPrice, Paint.STRIKE_THRU_TEXT_FLAG);
            monthPrice.setText(AppUtils.formatLocale("%s", plan.getMonthPrice()));
            monthOPrice.setText(AppUtils.formatLocale("¥%s", plan.getMonthOPrice()));
            monthDesc.setVisibility(TextUtils.isEmpty(plan.getMonthDesc()) ? View.GONE : View.VISIBLE);
            monthNotice.setVisibility(TextUtils.isEmpty(plan.getMonthNotice()) ? View.GONE : View.VISIBLE);
            monthDiscount.setVisibility(TextUtils.isEmpty(plan.getMonthDiscount()) ? View.GONE : View.VISIBLE);
            monthDesc.setText(Html.fromHtml(TextUtils.isEmpty(plan.getMonthDesc()) ? "" : plan.getMonthDesc()));
            // The crossed-out original price appears only when it differs from the current price;
            // equal prices hide it.
            monthOPrice.setVisibility(plan.getMonthPrice() != plan.getMonthOPrice() ? View.VISIBLE : View.GONE);
            // A tier is drawn as selected when its code equals the item's select code. At most one
            // tier matches as long as the three codes differ.
            monthRoot.setBackgroundResource(plan.getMonthCode().equals(plan.getSelectCode()) ? R.drawable.bg_open_vip_16 : R.drawable.bg_open_vip_09);
            // The two nested applyTextColor calls tint the term, description and notice texts for
            // the selected or unselected state. Each call's result is passed on as the first
            // argument of the next. The final result and the chosen color resource are resolved by
            // HtmlHighlighter.getColor and set as the notice text color.
            monthNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(month.getContext(),
                    plan.getMonthCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, month, monthDesc),
                    plan.getMonthCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, monthDesc, monthNotice),
                    plan.getMonthCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            // The notice pill background switches together with the text color, so its contrast
            // stays consistent.
            monthNotice.setBackgroundResource(plan.getMonthCode().equals(plan.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            monthRoot.setVisibility(View.GONE);
            monthDiscount.setVisibility(View.GONE);
        }


        // The quarterly tier follows the same rules as the monthly one: a negative state hides the
        // root and the discount, and the season code must be non-null when shown.
        if (plan.getSeasonState() >= 0) {
            seasonRoot.setVisibility(View.VISIBLE);
            season.setText(plan.getSeasonTerm());
            seasonNotice.setText(plan.getSeasonNotice());
            CommonUtils.setTextWithFlags(seasonDiscount, plan.getSeasonDiscount(), seasonOPrice, Paint.STRIKE_THRU_TEXT_FLAG);
            seasonPrice.setText(AppUtils.formatLocale("%s", plan.getSeasonPrice()));
            seasonOPrice.setText(AppUtils.formatLocale("¥%s", plan.getSeasonOPrice()));
            seasonDesc.setVisibility(TextUtils.isEmpty(plan.getSeasonDesc()) ? View.GONE : View.VISIBLE);
            seasonNotice.setVisibility(TextUtils.isEmpty(plan.getSeasonNotice()) ? View.GONE : View.VISIBLE);
            seasonDiscount.setVisibility(TextUtils.isEmpty(plan.getSeasonDiscount()) ? View.GONE : View.VISIBLE);
            seasonDesc.setText(Html.fromHtml(TextUtils.isEmpty(plan.getSeasonDesc()) ? "" : plan.getSeasonDesc()));
            seasonOPrice.setVisibility(plan.getSeasonPrice() != plan.getSeasonOPrice() ? View.VISIBLE : View.GONE);
            seasonRoot.setBackgroundResource(plan.getSeasonCode().equals(plan.getSelectCode()) ? R.drawable.bg_open_vip_16 : R.drawable.bg_open_vip_09);
            seasonNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(season.getContext(),
                    plan.getSeasonCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, season, seasonDesc),
                    plan.getSeasonCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, seasonDesc, seasonNotice),
                    plan.getSeasonCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            seasonNotice.setBackgroundResource(plan.getSeasonCode().equals(plan.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            seasonRoot.setVisibility(View.GONE);
            seasonDiscount.setVisibility(View.GONE);
        }


        // The yearly tier follows the same pattern; only the order of setting the description text
        // and the discount visibility differs.
        if (plan.getYearState() >= 0) {
            yearRoot.setVisibility(View.VISIBLE);
            year.setText(plan.getYearTerm());
            yearNotice.setText(plan.getYearNotice());
            CommonUtils.setTextWithFlags(yearDiscount, plan.getYearDiscount(), yearOPrice, Paint.STRIKE_THRU_TEXT_FLAG);
            yearPrice.setText(AppUtils.formatLocale("%s", plan.getYearPrice()));
            yearOPrice.setText(AppUtils.formatLocale("¥%s", plan.getYearOPrice()));
            yearDesc.setVisibility(TextUtils.isEmpty(plan.getYearDesc()) ? View.GONE : View.VISIBLE);
            yearNotice.setVisibility(TextUtils.isEmpty(plan.getYearNotice()) ? View.GONE : View.VISIBLE);
            yearDesc.setText(Html.fromHtml(TextUtils.isEmpty(plan.getYearDesc()) ? "" : plan.getYearDesc()));
            yearDiscount.setVisibility(TextUtils.isEmpty(plan.getYearDiscount()) ? View.GONE : View.VISIBLE);
            yearOPrice.setVisibility(plan.getYearPrice() != plan.getYearOPrice() ? View.VISIBLE : View.GONE);
            yearRoot.setBackgroundResource(plan.getYearCode().equals(plan.getSelectCode()) ? R.drawable.bg_open_vip_16 : R.drawable.bg_open_vip_09);
            yearNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(year.getContext(),
                    plan.getYearCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, year, yearDesc),
                    plan.getYearCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.C232326 : R.color.C999999, yearDesc, yearNotice),
                    plan.getYearCode().equals(plan.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            yearNotice.setBackgroundResource(plan.getYearCode().equals(plan.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            yearRoot.setVisibility(View.GONE);
            yearDiscount.setVisibility(View.GONE);
        }


        // The button shows the amount to pay. If nothing is selected, the price stays 0 and the
        // plain open label is used. Otherwise the coupon is deducted only when isCouponValid
        // holds. For example, select price 30 with a valid coupon of 5 gives 25 in the formatted
        // label. An expired coupon leaves it at 30. A result of 0 or less falls back to the plain
        // label.
        int price = 0;
        if (plan.getSelectName() != null) {
            price = isCouponValid(plan) ? plan.getSelectPrice() - plan.getCouponPrice() : plan.getSelectPrice();
        }
        nowOpen.setText(price > 0 ? AppUtils.formatLocale("确认协议并支付%d元", price) : "立即开通");

        // The coupon amount and the no-coupon notice are mutually exclusive: exactly one of the
        // two views is visible after bind.
        if (isCouponValid(plan)) {
            noCouponNotice.setVisibility(View.GONE);
            couponPrice.setVisibility(View.VISIBLE);
            couponPrice.setText(AppUtils.formatLocale("-%s元", plan.getCouponPrice()));
        } else {
            couponPrice.setVisibility(View.GONE);
            noCouponNotice.setVisibility(View.VISIBLE);
            // The notice text tells two cases apart. Usable coupons may exist for the selected
            // code, but none is applied yet. Or no coupon applies at all. The first case matches
            // the condition under which the notice's click opens the picker.
            boolean flag = plan.isHaveCoupon() && AppUtils.isAllowedAction(plan.getSelectCode(), plan.getCouponUsableInfo());
            noCouponNotice.setText(flag ? "未选优惠券" : "暂无可用优惠券");
        }

        // An empty or null notice is replaced by an empty string and the view is hidden.
        openNotice.setText(TextUtils.isEmpty(plan.getOpenVipNotice()) ? "" : plan.getOpenVipNotice());
        openNotice.setVisibility(TextUtils.isEmpty(plan.getOpenVipNotice()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing when the adapter has no tab listener. Otherwise it casts the listener to
     * OpenSuperVipFragment, which throws if another implementation is attached. The item is stored
     * on the fragment as its vip package before the intent is built, and the extras are read back
     * from that stored item. The fragment receives the picker's result under request code 600.
     */
    public final void startCouponSelect(OpenSciVipAdapter adapter, OSV0200 plan) {
        OpenSciVipAdapter.OpenSciVipTabs listener = adapter.tabListener;
        if (listener != null) {
            OpenSuperVipFragment tabs = (OpenSuperVipFragment) listener;
            tabs.vipPackage = plan;
            Intent intent = new Intent(tabs.getContext(), SelectVipCouponActivity.class);
            intent.putExtra("COUPON_CODE", tabs.vipPackage.getCouponCode());
            intent.putExtra("OPEN_VIP_CODE", tabs.vipPackage.getSelectCode());
            tabs.startActivityForResult(intent, 600);
        }
    }

    /**
     * A coupon counts only if all four checks pass: a positive amount, a positive validity time,
     * that validity time still after the current clock in milliseconds, and its usable info
     * allowing the selected code. An amount of 0 left by selectPlan therefore always fails.
     */
    public final boolean isCouponValid(OSV0200 plan) {
        return plan.getCouponPrice() > 0
                && plan.getCouponValidity() > 0
                && System.currentTimeMillis() < plan.getCouponValidity()
                && AppUtils.isAllowedAction(plan.getSelectCode(), plan.getCouponUsableInfo());
    }


    /**
     * Copies the selected plan and coupon fields into a new ONV0002 snapshot. Nothing happens
     * unless the adapter has a view model attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void dispatchSelectedVip(OpenSciVipAdapter adapter, OSV0200 plan) {
        if (adapter.adapterConfig != null) {
            ONV0002 data = new ONV0002();
            data.setVipCode(plan.getSelectCode());
            data.setVipName(plan.getSelectName());
            data.setVipTerm(plan.getSelectTerm());
            data.setVipType(plan.getSelectType());
            data.setVipPrice(plan.getSelectPrice());
            data.setCouponCode(plan.getCouponCode());
            data.setCouponPrice(plan.getCouponPrice());
            data.setCouponValidity(plan.getCouponValidity());
            data.setCouponUsableInfo(plan.getCouponUsableInfo());
            // The same snapshot is stored as the adapter's footer and sent to the view model, so
            // both see an identical selection.
            adapter.footer = data;
            adapter.adapterConfig.setDetailData(data);
            // A full refresh rebinds every row, so all tier boxes redraw their selected or
            // unselected look from the updated select code.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the item's select fields from the tier whose code equals type, then re-picks a coupon
     * for that tier. A type that matches no tier code leaves the select fields as they were, but
     * still runs the coupon pass.
     */
    public final void selectPlan(OSV0200 plan, String type) {
        // A null type clears price, name, code and term; the select type is left as it was, and
        // coupons are not touched.
        if (type == null) {
            plan.setSelectPrice(0);
            plan.setSelectName(null);
            plan.setSelectCode(null);
            plan.setSelectTerm(null);
        } else {
            if (type.equals(plan.getMonthCode())) {
                plan.setSelectType(plan.getMonthType());
                plan.setSelectCode(plan.getMonthCode());
                plan.setSelectName(plan.getMonthName());
                plan.setSelectTerm(plan.getMonthTerm());
                plan.setSelectPrice(plan.getMonthPrice());
            } else if (type.equals(plan.getSeasonCode())) {
                plan.setSelectType(plan.getSeasonType());
                plan.setSelectCode(plan.getSeasonCode());
                plan.setSelectName(plan.getSeasonName());
                plan.setSelectTerm(plan.getSeasonTerm());
                plan.setSelectPrice(plan.getSeasonPrice());
            } else if (type.equals(plan.getYearCode())) {
                plan.setSelectType(plan.getYearType());
                plan.setSelectCode(plan.getYearCode());
                plan.setSelectName(plan.getYearName());
                plan.setSelectTerm(plan.getYearTerm());
                plan.setSelectPrice(plan.getYearPrice());
            }
            // Pick the highest-value coupon that is still valid and usable for the selected plan
            if (plan.isHaveCoupon() && plan.getCoupons() != null && plan.getCoupons().size() > 0) {
                JSONArray array = plan.getCoupons();
                // The coupon amount is reset to 0 before the scan, so a coupon picked for an
                // earlier tier does not carry over. If no coupon qualifies, the amount stays 0 and
                // isCouponValid reports no coupon.
                plan.setCouponPrice(0);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String endTime = object.getString("endTime");
                    String couponName = object.getString("couponName");
                    int couponMoney = object.getIntValue("couponMoney");
                    String usableInfo = object.getString("usableMemInfo");
                    // A coupon wins only if it is strictly larger than the best so far, has an end
                    // time after now, and allows the selected code. For example, amounts 5, 10, 8,
                    // all usable, give 5, then 10, and 8 is skipped. If 10 were expired, 8 would
                    // replace 5. On equal amounts, the earlier coupon is kept.
                    if (plan.getCouponPrice() < couponMoney) {
                        if (AppUtils.parseTimeOrNow(endTime) > System.currentTimeMillis()) {
                            if (AppUtils.isAllowedAction(plan.getSelectCode(), usableInfo)) {
                                plan.setCouponCode(couponName);
                                plan.setCouponPrice(couponMoney);
                                plan.setCouponUsableInfo(usableInfo);
                                plan.setCouponValidity(AppUtils.parseTimeOrNow(endTime));
                            }
                        }
                    }
                }
            }
        }
    }
}
