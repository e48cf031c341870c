/*
 * Binds the plan picker row of the membership purchase list from one OPV0200 item: up to three
 * plan cards (month, season, year), the coupon line, the pay button and an open notice. Clicks go
 * to PlanSelectListener and PlanCouponListener. These call selectPlan to copy a plan into the
 * item's select fields and pick the best coupon, then submitSelection to build the footer product
 * and refresh the whole list. bind reads those select and coupon fields back, so they are the
 * state shared between taps and redraws.
 */
package app.vip3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OPV.OPV0200;
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity;
import com.drarorel.reader.core.vip.subs.OpenPlusVipFragment;
import app.holder.CardClickListener;
import app.reader.holder.ItemClickListener;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import app.ui.list.CommonUtils;
import common.ImageUtils;
import app.vip.OpenPaperVipAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

public class PaperVipPlanHolder extends BaseViewHolder {

    @SuppressLint("NotifyDataSetChanged")
    public PaperVipPlanHolder(View itemView, OpenPaperVipAdapter adapter) {
        super(itemView);
        // The two listener classes split the work by mode: PlanSelectListener handles the month
        // card (mode 0) and the coupon notice (mode 1), and PlanCouponListener handles the season
        // card (mode 0) and the open button (mode 1).
        itemView.findViewById(R.id.opv_0200_month_root).setOnClickListener(new PlanSelectListener(this, adapter, 0));
        itemView.findViewById(R.id.opv_0200_season_root).setOnClickListener(new PlanCouponListener(this, adapter, 0));
        // The year card is not routed through either plan listener; it goes to the shared
        // ItemClickListener instead.
        itemView.findViewById(R.id.opv_0200_year_root).setOnClickListener(new ItemClickListener(this, adapter, 12));
        itemView.findViewById(R.id.opv_0200_coupon_price).setOnClickListener(new CardClickListener(this, adapter, 3));
        itemView.findViewById(R.id.opv_0200_no_coupon_notice).setOnClickListener(new PlanSelectListener(this, adapter, 1));
        itemView.findViewById(R.id.opv_0200_now_open).setOnClickListener(new PlanCouponListener(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The item must be an OPV0200 and the adapter an OpenPaperVipAdapter, or these casts throw
        // ClassCastException.
        OPV0200 openPaperVip = (OPV0200) item;
        OpenPaperVipAdapter vipAdapter = (OpenPaperVipAdapter) adapter;

        AppCompatTextView txtOpv0200Month = findView(R.id.opv_0200_month);
        ConstraintLayout clyOpv0200MonthRoot = findView(R.id.opv_0200_month_root);
        AppCompatTextView txtOpv0200MonthDesc = findView(R.id.opv_0200_month_desc);
        AppCompatTextView txtOpv0200MonthPrice = findView(R.id.opv_0200_month_price);
        AppCompatTextView txtOpv0200MonthNotice = findView(R.id.opv_0200_month_notice);
        AppCompatTextView txtOpv0200MonthDiscount = findView(R.id.opv_0200_month_discount);
        AppCompatTextView txtOpv0200MonthOldPrice = findView(R.id.opv_0200_month_original_price);

        AppCompatTextView txtOpv0200Season = findView(R.id.opv_0200_season);
        ConstraintLayout clyOpv0200SeasonRoot = findView(R.id.opv_0200_season_root);
        AppCompatTextView txtOpv0200SeasonDesc = findView(R.id.opv_0200_season_desc);
        AppCompatTextView txtOpv0200SeasonPrice = findView(R.id.opv_0200_season_price);
        AppCompatTextView txtOpv0200SeasonNotice = findView(R.id.opv_0200_season_notice);
        AppCompatTextView txtOpv0200SeasonDiscount = findView(R.id.opv_0200_season_discount);
        AppCompatTextView txtOpv0200SeasonOldPrice = findView(R.id.opv_0200_season_original_price);

        AppCompatTextView txtOpv0200Year = findView(R.id.opv_0200_year);
        ConstraintLayout clyOpv0200YearRoot = findView(R.id.opv_0200_year_root);
        AppCompatTextView txtOpv0200YearDesc = findView(R.id.opv_0200_year_desc);
        AppCompatTextView txtOpv0200YearPrice = findView(R.id.opv_0200_year_price);
        AppCompatTextView txtOpv0200YearNotice = findView(R.id.opv_0200_year_notice);
        AppCompatTextView txtOpv0200YearDiscount = findView(R.id.opv_0200_year_discount);
        AppCompatTextView txtOpv0200YearOldPrice = findView(R.id.opv_0200_year_original_price);

        TextView txtOpv0200NowOpen = findView(R.id.opv_0200_now_open);
        TextView txtOpv0200OpenNotice = findView(R.id.opv_0200_open_notice);
        TextView txtOpv0200CouponPrice = findView(R.id.opv_0200_coupon_price);
        TextView txtOpv0200NoCouponNotice = findView(R.id.opv_0200_no_coupon_notice);

        // A state of zero or more shows the card. A negative state, such as -1, hides the card and
        // also its discount label.
        if (openPaperVip.getMonthState() >= 0) {
            clyOpv0200MonthRoot.setVisibility(View.VISIBLE);

            txtOpv0200Month.setText(openPaperVip.getMonthTerm());
            txtOpv0200MonthNotice.setText(openPaperVip.getMonthNotice());
            CommonUtils.setTextWithFlags(txtOpv0200MonthDiscount, openPaperVip.getMonthDiscount(), txtOpv0200MonthOldPrice, 16);
            // The current price has no currency sign while the old price gets a ¥ prefix; for
            // example, prices 30 and 45 show as "30" and "¥45".
            txtOpv0200MonthPrice.setText(AppUtils.formatLocale("%s", openPaperVip.getMonthPrice()));
            txtOpv0200MonthOldPrice.setText(AppUtils.formatLocale("¥%s", openPaperVip.getMonthOPrice()));

            txtOpv0200MonthDesc.setVisibility(TextUtils.isEmpty(openPaperVip.getMonthDesc()) ? View.GONE : View.VISIBLE);
            txtOpv0200MonthNotice.setVisibility(TextUtils.isEmpty(openPaperVip.getMonthNotice()) ? View.GONE : View.VISIBLE);
            txtOpv0200MonthDiscount.setVisibility(TextUtils.isEmpty(openPaperVip.getMonthDiscount()) ? View.GONE : View.VISIBLE);
            // The old price shows only when it differs from the current price, so a plan with no
            // markdown draws a single price.
            txtOpv0200MonthOldPrice.setVisibility(openPaperVip.getMonthPrice() == openPaperVip.getMonthOPrice() ? View.GONE : View.VISIBLE);

            // An empty or null description becomes "" before Html.fromHtml, so fromHtml never
            // receives null; non-empty text may carry HTML markup.
            txtOpv0200MonthDesc.setText(Html.fromHtml(TextUtils.isEmpty(openPaperVip.getMonthDesc()) ? "" : openPaperVip.getMonthDesc()));
            // A card counts as selected when its code equals the item's select code.
            // getMonthCode() must not be null, because equals is called on it.
            clyOpv0200MonthRoot.setBackgroundResource(openPaperVip.getMonthCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);

            // The calls nest: the inner applyTextColor result is the first argument of the outer
            // one, and the outer result goes to HtmlHighlighter.getColor. A selected card uses
            // C652807 for the first two steps and CFFFFFF for the notice text; an unselected card
            // uses C999999 throughout.
            txtOpv0200MonthNotice.setTextColor(HtmlHighlighter.getColor(
                    ImageUtils.applyTextColor(ImageUtils.applyTextColor(txtOpv0200Month.getContext(),
                                    openPaperVip.getMonthCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200Month, txtOpv0200MonthDesc),
                            openPaperVip.getMonthCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200MonthDesc, txtOpv0200MonthNotice),
                    openPaperVip.getMonthCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            // The notice badge background uses the same selected test as the text color above, so
            // the two must change together.
            txtOpv0200MonthNotice.setBackgroundResource(openPaperVip.getMonthCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            // The discount label is hidden explicitly, along with the card root.
            clyOpv0200MonthRoot.setVisibility(View.GONE);
            txtOpv0200MonthDiscount.setVisibility(View.GONE);
        }

        // The season and year blocks repeat the month rules with their own getters and views, so
        // an edit to one block usually belongs in all three.
        if (openPaperVip.getSeasonState() >= 0) {
            clyOpv0200SeasonRoot.setVisibility(View.VISIBLE);
            txtOpv0200Season.setText(openPaperVip.getSeasonTerm());
            txtOpv0200SeasonNotice.setText(openPaperVip.getSeasonNotice());
            CommonUtils.setTextWithFlags(txtOpv0200SeasonDiscount, openPaperVip.getSeasonDiscount(), txtOpv0200SeasonOldPrice, 16);
            txtOpv0200SeasonPrice.setText(AppUtils.formatLocale("%s", openPaperVip.getSeasonPrice()));
            txtOpv0200SeasonOldPrice.setText(AppUtils.formatLocale("¥%s", openPaperVip.getSeasonOPrice()));

            txtOpv0200SeasonDesc.setVisibility(TextUtils.isEmpty(openPaperVip.getSeasonDesc()) ? View.GONE : View.VISIBLE);
            txtOpv0200SeasonNotice.setVisibility(TextUtils.isEmpty(openPaperVip.getSeasonNotice()) ? View.GONE : View.VISIBLE);
            txtOpv0200SeasonDiscount.setVisibility(TextUtils.isEmpty(openPaperVip.getSeasonDiscount()) ? View.GONE : View.VISIBLE);
            txtOpv0200SeasonOldPrice.setVisibility(openPaperVip.getSeasonPrice() == openPaperVip.getSeasonOPrice() ? View.GONE : View.VISIBLE);

            txtOpv0200SeasonDesc.setText(Html.fromHtml(TextUtils.isEmpty(openPaperVip.getSeasonDesc()) ? "" : openPaperVip.getSeasonDesc()));
            clyOpv0200SeasonRoot.setBackgroundResource(openPaperVip.getSeasonCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);

            txtOpv0200SeasonNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(txtOpv0200SeasonDesc.getContext(),
                            openPaperVip.getSeasonCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200SeasonDesc, txtOpv0200Season),
                    openPaperVip.getSeasonCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200Season, txtOpv0200SeasonNotice),
                    openPaperVip.getSeasonCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            txtOpv0200SeasonNotice.setBackgroundResource(openPaperVip.getSeasonCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            clyOpv0200SeasonRoot.setVisibility(View.GONE);
            txtOpv0200SeasonDiscount.setVisibility(View.GONE);
        }

        if (openPaperVip.getYearState() >= 0) {
            clyOpv0200YearRoot.setVisibility(View.VISIBLE);
            txtOpv0200Year.setText(openPaperVip.getYearTerm());
            txtOpv0200YearNotice.setText(openPaperVip.getYearNotice());
            CommonUtils.setTextWithFlags(txtOpv0200YearDiscount, openPaperVip.getYearDiscount(), txtOpv0200YearOldPrice, 16);
            txtOpv0200YearPrice.setText(AppUtils.formatLocale("%s", openPaperVip.getYearPrice()));
            txtOpv0200YearOldPrice.setText(AppUtils.formatLocale("¥%s", openPaperVip.getYearOPrice()));

            txtOpv0200YearDesc.setVisibility(TextUtils.isEmpty(openPaperVip.getYearDesc()) ? View.GONE : View.VISIBLE);
            txtOpv0200YearNotice.setVisibility(TextUtils.isEmpty(openPaperVip.getYearNotice()) ? View.GONE : View.VISIBLE);
            txtOpv0200YearDiscount.setVisibility(TextUtils.isEmpty(openPaperVip.getYearDiscount()) ? View.GONE : View.VISIBLE);
            txtOpv0200YearOldPrice.setVisibility(openPaperVip.getYearPrice() == openPaperVip.getYearOPrice() ? View.GONE : View.VISIBLE);

            txtOpv0200YearDesc.setText(Html.fromHtml(TextUtils.isEmpty(openPaperVip.getYearDesc()) ? "" : openPaperVip.getYearDesc()));
            clyOpv0200YearRoot.setBackgroundResource(openPaperVip.getYearCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);

            txtOpv0200YearNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(txtOpv0200Year.getContext(),
                    openPaperVip.getYearCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200Year, txtOpv0200YearDesc), openPaperVip.getYearCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999, txtOpv0200YearDesc, txtOpv0200YearNotice), openPaperVip.getYearCode().equals(openPaperVip.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            txtOpv0200YearNotice.setBackgroundResource(openPaperVip.getYearCode().equals(openPaperVip.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            clyOpv0200YearRoot.setVisibility(View.GONE);
            txtOpv0200YearDiscount.setVisibility(View.GONE);
        }

        // The amount stays 0 when nothing is selected. For example, a select price of 30 with a
        // usable coupon of 5 gives 25; the same price with no usable coupon gives 30.
        int payAmount = 0;
        // selectPlan(null) clears selectName, and a null selectName is what marks the picker as
        // having no plan.
        if (openPaperVip.getSelectName() != null) {
            payAmount = openPaperVip.getSelectPrice();
            if (hasUsableCoupon(openPaperVip)) {
                payAmount -= openPaperVip.getCouponPrice();
            }
        }

        // An amount above zero shows the pay-with-agreement label with that amount, e.g. 25. Zero
        // or less, as when a coupon of 40 meets a price of 30, shows the plain open-now label.
        txtOpv0200NowOpen.setText(payAmount > 0 ? AppUtils.formatLocale("确认协议并支付%d元", payAmount) : "立即开通");

        // hasUsableCoupon is evaluated again here, so the coupon line and the amount above use the
        // same test.
        if (hasUsableCoupon(openPaperVip)) {
            txtOpv0200NoCouponNotice.setVisibility(View.GONE);
            txtOpv0200CouponPrice.setVisibility(View.VISIBLE);
            // A usable coupon of 5 shows as "-5元" beside the pay button.
            txtOpv0200CouponPrice.setText(AppUtils.formatLocale("-%s元", openPaperVip.getCouponPrice()));
        } else {
            txtOpv0200CouponPrice.setVisibility(View.GONE);
            txtOpv0200NoCouponNotice.setVisibility(View.VISIBLE);
            // "Not selected" appears when the user has coupons and the selected plan code is
            // allowed by their usable info; otherwise the notice says no coupon is usable.
            // PlanSelectListener opens the picker on this same test.
            txtOpv0200NoCouponNotice.setText(openPaperVip.isHaveCoupon() && AppUtils.isAllowedAction(openPaperVip.getSelectCode(), openPaperVip.getCouponUsableInfo()) ? "未选优惠券" : "暂无可用优惠券");
        }

        // The open notice gets "" instead of null and is hidden whenever that text is empty.
        txtOpv0200OpenNotice.setText(!TextUtils.isEmpty(openPaperVip.getOpenVipNotice()) ? openPaperVip.getOpenVipNotice() : "");
        txtOpv0200OpenNotice.setVisibility(TextUtils.isEmpty(openPaperVip.getOpenVipNotice()) ? View.GONE : View.VISIBLE);
    }

    /**
     * All four checks must pass: a positive coupon amount, a positive validity, a validity still
     * after the current time in epoch milliseconds, and usable info that allows the selected plan
     * code. For example, a validity of 0 fails at once. A coupon that expired an hour ago fails
     * the time test, so this turns false on the next bind without any new selection.
     */
    public final boolean hasUsableCoupon(OPV0200 item) {
        return item.getCouponPrice() > 0 && item.getCouponValidity() > 0 && System.currentTimeMillis() < item.getCouponValidity() && AppUtils.isAllowedAction(item.getSelectCode(), item.getCouponUsableInfo());
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitSelection(OpenPaperVipAdapter adapter, OPV0200 item) {
        if (adapter.adapterConfig != null) {
            ONV0002 product = new ONV0002();
            product.setVipCode(item.getSelectCode());
            product.setVipName(item.getSelectName());
            product.setVipTerm(item.getSelectTerm());
            product.setVipType(item.getSelectType());
            product.setVipPrice(item.getSelectPrice());

            product.setCouponCode(item.getCouponCode());
            product.setCouponPrice(item.getCouponPrice());
            product.setCouponValidity(item.getCouponValidity());
            product.setCouponUsableInfo(item.getCouponUsableInfo());

            // AgreementHolder.bind reads footer to choose its agreement page, so footer has to be
            // set before the refresh below.
            adapter.footer = product;

            adapter.adapterConfig.setDetailData(product);
            // A full notifyDataSetChanged rebinds the plan card and the agreement row together;
            // refreshing only this row would leave the agreement page stale.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs a non-null tabListener, which must be an OpenPlusVipFragment or the cast throws. The
     * item is stored on the fragment as selectedVip before the picker starts.
     */
    public final void openCouponSelector(OpenPaperVipAdapter adapter, OPV0200 item) {
        if (adapter.tabListener != null) {
            OpenPlusVipFragment listener = (OpenPlusVipFragment) adapter.tabListener;
            listener.selectedVip = item;

            Intent intent = new Intent(listener.getContext(), SelectVipCouponActivity.class);
            // The picker receives the coupon code currently applied and the selected plan code.
            intent.putExtra("COUPON_CODE", listener.selectedVip.getCouponCode());
            intent.putExtra("OPEN_VIP_CODE", listener.selectedVip.getSelectCode());

            // The result returns to the fragment's onActivityResult under request code 0x258, so
            // any handler for it must test that code.
            listener.startActivityForResult(intent, 0x258);
        }
    }

    /**
     * Copies one plan's type, code, name, term and price into the select fields, then replaces the
     * coupon fields with the best matching coupon. A null tag instead clears the selection and
     * sets the price to 0, so bind shows no amount.
     */
    public final void selectPlan(OPV0200 openPaperVip, String tag) {
        if (tag == null) {
            openPaperVip.setSelectPrice(0);
            openPaperVip.setSelectName(null);
            openPaperVip.setSelectCode(null);
            openPaperVip.setSelectTerm(null);
        } else {
            // The tag is matched against the month, season and year codes in that order. A tag
            // that matches none leaves the select fields as they were, yet the coupon search below
            // still runs against the old select code.
            if (tag.equals(openPaperVip.getMonthCode())) {
                openPaperVip.setSelectType(openPaperVip.getMonthType());
                openPaperVip.setSelectCode(openPaperVip.getMonthCode());
                openPaperVip.setSelectName(openPaperVip.getMonthName());
                openPaperVip.setSelectTerm(openPaperVip.getMonthTerm());
                openPaperVip.setSelectPrice(openPaperVip.getMonthPrice());
            } else if (tag.equals(openPaperVip.getSeasonCode())) {
                openPaperVip.setSelectType(openPaperVip.getSeasonType());
                openPaperVip.setSelectCode(openPaperVip.getSeasonCode());
                openPaperVip.setSelectName(openPaperVip.getSeasonName());
                openPaperVip.setSelectTerm(openPaperVip.getSeasonTerm());
                openPaperVip.setSelectPrice(openPaperVip.getSeasonPrice());
            } else if (tag.equals(openPaperVip.getYearCode())) {
                openPaperVip.setSelectType(openPaperVip.getYearType());
                openPaperVip.setSelectCode(openPaperVip.getYearCode());
                openPaperVip.setSelectName(openPaperVip.getYearName());
                openPaperVip.setSelectTerm(openPaperVip.getYearTerm());
                openPaperVip.setSelectPrice(openPaperVip.getYearPrice());
            }

            // Pick the highest-value coupon that is still valid for the selected plan.
            if (openPaperVip.isHaveCoupon() && openPaperVip.getCoupons() != null && openPaperVip.getCoupons().size() > 0) {
                JSONArray coupons = openPaperVip.getCoupons();

                // Resetting to 0 lets any valid coupon with a positive amount win. If none
                // qualifies, the price stays 0 and hasUsableCoupon then returns false.
                openPaperVip.setCouponPrice(0);

                for (int i = 0; i < coupons.size(); i++) {
                    JSONObject json = coupons.getJSONObject(i);
                    String endTime = json.getString("endTime");
                    String couponName = json.getString("couponName");
                    int couponMoney = json.getIntValue("couponMoney");
                    String usableMemInfo = json.getString("usableMemInfo");

                    // The strict less-than keeps the earlier coupon on a tie: with valid amounts
                    // 5, 10 and 10, the first 10 is kept. A coupon must also end after now and
                    // allow the selected plan code.
                    if (openPaperVip.getCouponPrice() < couponMoney && AppUtils.parseTimeOrNow(endTime) > System.currentTimeMillis() && AppUtils.isAllowedAction(openPaperVip.getSelectCode(), usableMemInfo)) {
                        openPaperVip.setCouponCode(couponName);
                        openPaperVip.setCouponPrice(couponMoney);
                        openPaperVip.setCouponUsableInfo(usableMemInfo);
                        // The stored validity is the parsed end time, which hasUsableCoupon later
                        // compares with the clock at each bind.
                        openPaperVip.setCouponValidity(AppUtils.parseTimeOrNow(endTime));
                    }
                }
            }
        }
    }
}
