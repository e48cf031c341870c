/*
 * Renders a VIP purchase row from one ONV0200 item: up to three plan cards (month, season, year),
 * a coupon line, a pay button and an opening notice. The item's select fields hold the current
 * choice. selectPlan writes them from one plan and recalculates the best coupon, publishSelection
 * copies them into an ONV0002 handed to the adapter and redraws the list, and bind only reads them
 * back. isCouponApplied decides, for both the pay amount and the coupon line, whether the stored
 * coupon counts. openCouponPicker launches coupon selection from the adapter's fragment.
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
import com.drarorel.reader.bean.ONV.ONV0200;
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity;
import com.drarorel.reader.core.vip.subs.OpenNormVipJouFragment;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import common.ImageUtils;
import app.ui.list.CommonUtils;
import zalsanix.detail.ClickDispatcher;
import app.holder4.ItemClickListener;
import app.vip.NormVipFirstAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class VipPlanHolder extends BaseViewHolder {

    /**
     * Listeners are attached once here rather than in bind, so a view keeps the same listener
     * across rebinds. The month card and the no-coupon notice share one listener class, and so do
     * the season card and the pay button; in each pair the int argument tells the two apart.
     */
    @SuppressLint("NotifyDataSetChanged")
    public VipPlanHolder(View itemView, NormVipFirstAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.onv_0200_month_root).setOnClickListener(new MonthPlanClickListener(this, adapter, 0));
        itemView.findViewById(R.id.onv_0200_season_root).setOnClickListener(new SeasonPlanClickListener(this, adapter, 0));
        itemView.findViewById(R.id.onv_0200_year_root).setOnClickListener(new ClickDispatcher(this, adapter, 13));
        itemView.findViewById(R.id.onv_0200_coupon_price).setOnClickListener(new ItemClickListener(this, adapter, 9));
        itemView.findViewById(R.id.onv_0200_no_coupon_notice).setOnClickListener(new MonthPlanClickListener(this, adapter, 1));
        itemView.findViewById(R.id.onv_0200_now_open).setOnClickListener(new SeasonPlanClickListener(this, adapter, 1));
    }

    /**
     * Zero: the visibility threshold for plan states, the cleared select price, the coupon price
     * reset and the coupon loop start.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Casts to ONV0200 and NormVipFirstAdapter, so binding any other item or adapter type throws
     * ClassCastException.
     */
    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ONV0200 priceInfo = (ONV0200) item;
        NormVipFirstAdapter vipAdapter = (NormVipFirstAdapter) adapter;

        AppCompatTextView onvOnvMonth = findView(R.id.onv_0200_month);
        ConstraintLayout onvOnvMonthRoot = findView(R.id.onv_0200_month_root);
        AppCompatTextView onvOnvMonthDesc = findView(R.id.onv_0200_month_desc);
        AppCompatTextView onvOnvMonthPrice = findView(R.id.onv_0200_month_price);
        AppCompatTextView onvOnvMonthNotice = findView(R.id.onv_0200_month_notice);
        AppCompatTextView onvOnvMonthDis = findView(R.id.onv_0200_month_discount);
        AppCompatTextView onvOnvMonthOPrice = findView(R.id.onv_0200_month_original_price);

        AppCompatTextView onvOnvSeason = findView(R.id.onv_0200_season);
        ConstraintLayout onvOnvSeasonRoot = findView(R.id.onv_0200_season_root);
        AppCompatTextView onvOnvSeasonDesc = findView(R.id.onv_0200_season_desc);
        AppCompatTextView onvOnvSeasonPrice = findView(R.id.onv_0200_season_price);
        AppCompatTextView onvOnvSeasonNotice = findView(R.id.onv_0200_season_notice);
        AppCompatTextView onvOnvSeasonDis = findView(R.id.onv_0200_season_discount);
        AppCompatTextView onvOnvSeasonOPrice = findView(R.id.onv_0200_season_original_price);

        AppCompatTextView onvOnvYear = findView(R.id.onv_0200_year);
        ConstraintLayout onvOnvYearRoot = findView(R.id.onv_0200_year_root);
        AppCompatTextView onvOnvYearDesc = findView(R.id.onv_0200_year_desc);
        AppCompatTextView onvOnvYearPrice = findView(R.id.onv_0200_year_price);
        AppCompatTextView onvOnvYearNotice = findView(R.id.onv_0200_year_notice);
        AppCompatTextView onvOnvYearDis = findView(R.id.onv_0200_year_discount);
        AppCompatTextView onvOnvYearOPrice = findView(R.id.onv_0200_year_original_price);

        AppCompatTextView onvOnvNowOpen = findView(R.id.onv_0200_now_open);
        AppCompatTextView onvOnvOpenNotice = findView(R.id.onv_0200_open_notice);
        AppCompatTextView onvOnvCouponPrice = findView(R.id.onv_0200_coupon_price);
        AppCompatTextView onvOnvNoCouponNotice = findView(R.id.onv_0200_no_coupon_notice);

        // A plan card is shown when its state is zero or more and hidden when negative;
        // getMonthCode must be non-null while the card is shown, since equals is called on it
        // below.
        if (priceInfo.getMonthState() >= DEFAULT_VALUE) {
            onvOnvMonthRoot.setVisibility(View.VISIBLE);
            onvOnvMonth.setText(priceInfo.getMonthTerm());
            onvOnvMonthNotice.setText(priceInfo.getMonthNotice());
            CommonUtils.setTextWithFlags(onvOnvMonthDis, priceInfo.getMonthDiscount(), onvOnvMonthOPrice, Paint.STRIKE_THRU_TEXT_FLAG);

            // The current price is formatted bare, while the original price gets a ¥ prefix.
            onvOnvMonthPrice.setText(AppUtils.formatLocale("%s", priceInfo.getMonthPrice()));
            onvOnvMonthOPrice.setText(AppUtils.formatLocale("¥%s", priceInfo.getMonthOPrice()));

            // Description, notice and discount each hide when their text is null or empty, so an
            // item without them leaves no blank gap.
            onvOnvMonthDesc.setVisibility(TextUtils.isEmpty(priceInfo.getMonthDesc()) ? View.GONE : View.VISIBLE);
            onvOnvMonthNotice.setVisibility(TextUtils.isEmpty(priceInfo.getMonthNotice()) ? View.GONE : View.VISIBLE);
            onvOnvMonthDis.setVisibility(TextUtils.isEmpty(priceInfo.getMonthDiscount()) ? View.GONE : View.VISIBLE);
            // The original price shows only when it differs from the current price: 30 and 30
            // hides it, while 25 and 30 shows ¥30.
            onvOnvMonthOPrice.setVisibility(priceInfo.getMonthPrice() == priceInfo.getMonthOPrice() ? View.GONE : View.VISIBLE);
            // A null or empty description becomes an empty string before Html.fromHtml, which
            // renders any HTML markup in the description as styled text.
            onvOnvMonthDesc.setText(Html.fromHtml(TextUtils.isEmpty(priceInfo.getMonthDesc()) ? "" : priceInfo.getMonthDesc()));
            // A card counts as selected when its plan code equals the item's selectCode; the same
            // test picks the background here and every colour and notice background below.
            onvOnvMonthRoot.setBackgroundResource(priceInfo.getMonthCode().equals(priceInfo.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            // Each nesting level picks its colour from the same selected test. The two
            // ImageUtils.applyTextColor levels take C652807 when selected and the outer
            // HtmlHighlighter.getColor takes CFFFFFF; all three take C999999 otherwise. The term,
            // description and notice views are passed along the way.
            onvOnvMonthNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(onvOnvMonth.getContext(),
                    priceInfo.getMonthCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvMonth, onvOnvMonthDesc),
                    priceInfo.getMonthCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvMonthDesc, onvOnvMonthNotice),
                    priceInfo.getMonthCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            onvOnvMonthNotice.setBackgroundResource(priceInfo.getMonthCode().equals(priceInfo.getSelectCode()) ?  R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            // A hidden card also forces its discount view GONE, because only the visible branch
            // otherwise sets that view's visibility.
            onvOnvMonthRoot.setVisibility(View.GONE);
            onvOnvMonthDis.setVisibility(View.GONE);
        }

        // Season card: same rules as the month card, keyed on the season fields and the season
        // code.
        if (priceInfo.getSeasonState() >= DEFAULT_VALUE) {
            onvOnvSeasonRoot.setVisibility(View.VISIBLE);
            onvOnvSeason.setText(priceInfo.getSeasonTerm());
            onvOnvSeasonNotice.setText(priceInfo.getSeasonNotice());
            CommonUtils.setTextWithFlags(onvOnvSeasonDis, priceInfo.getSeasonDiscount(), onvOnvSeasonOPrice, Paint.STRIKE_THRU_TEXT_FLAG);

            onvOnvSeasonPrice.setText(AppUtils.formatLocale("%s", priceInfo.getSeasonPrice()));
            onvOnvSeasonOPrice.setText(AppUtils.formatLocale("¥%s", priceInfo.getSeasonOPrice()));

            onvOnvSeasonDesc.setVisibility(TextUtils.isEmpty(priceInfo.getSeasonDesc()) ? View.GONE : View.VISIBLE);
            onvOnvSeasonNotice.setVisibility(TextUtils.isEmpty(priceInfo.getSeasonNotice()) ? View.GONE : View.VISIBLE);
            onvOnvSeasonDis.setVisibility(TextUtils.isEmpty(priceInfo.getSeasonDiscount()) ? View.GONE : View.VISIBLE);
            onvOnvSeasonOPrice.setVisibility(priceInfo.getSeasonPrice() == priceInfo.getSeasonOPrice() ? View.GONE : View.VISIBLE);
            onvOnvSeasonDesc.setText(Html.fromHtml(TextUtils.isEmpty(priceInfo.getSeasonDesc()) ? "" : priceInfo.getSeasonDesc()));
            onvOnvSeasonRoot.setBackgroundResource(priceInfo.getSeasonCode().equals(priceInfo.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            onvOnvSeasonNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(onvOnvSeason.getContext(),
                    priceInfo.getSeasonCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvSeason, onvOnvSeasonDesc),
                    priceInfo.getSeasonCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvSeasonDesc, onvOnvSeasonNotice),
                    priceInfo.getSeasonCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            onvOnvSeasonNotice.setBackgroundResource(priceInfo.getSeasonCode().equals(priceInfo.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            onvOnvSeasonRoot.setVisibility(View.GONE);
            onvOnvSeasonDis.setVisibility(View.GONE);
        }

        // Year card: same rules again, keyed on the year fields and the year code.
        if (priceInfo.getYearState() >= DEFAULT_VALUE) {
            onvOnvYearRoot.setVisibility(View.VISIBLE);
            onvOnvYear.setText(priceInfo.getYearTerm());
            onvOnvYearNotice.setText(priceInfo.getYearNotice());
            CommonUtils.setTextWithFlags(onvOnvYearDis, priceInfo.getYearDiscount(), onvOnvYearOPrice, Paint.STRIKE_THRU_TEXT_FLAG);

            onvOnvYearPrice.setText(AppUtils.formatLocale("%s", priceInfo.getYearPrice()));
            onvOnvYearOPrice.setText(AppUtils.formatLocale("¥%s", priceInfo.getYearOPrice()));

            onvOnvYearDesc.setVisibility(TextUtils.isEmpty(priceInfo.getYearDesc()) ? View.GONE : View.VISIBLE);
            onvOnvYearNotice.setVisibility(TextUtils.isEmpty(priceInfo.getYearNotice()) ? View.GONE : View.VISIBLE);
            onvOnvYearDis.setVisibility(TextUtils.isEmpty(priceInfo.getYearDiscount()) ? View.GONE : View.VISIBLE);
            onvOnvYearOPrice.setVisibility(priceInfo.getYearPrice() == priceInfo.getYearOPrice() ? View.GONE : View.VISIBLE);
            onvOnvYearDesc.setText(Html.fromHtml(TextUtils.isEmpty(priceInfo.getYearDesc()) ? "" : priceInfo.getYearDesc()));
            onvOnvYearRoot.setBackgroundResource(priceInfo.getYearCode().equals(priceInfo.getSelectCode()) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            onvOnvYearNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(onvOnvYear.getContext(),
                    priceInfo.getYearCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvYear, onvOnvYearDesc),
                    priceInfo.getYearCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.C652807 : R.color.C999999,
                    onvOnvYearDesc, onvOnvYearNotice),
                    priceInfo.getYearCode().equals(priceInfo.getSelectCode()) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            onvOnvYearNotice.setBackgroundResource(priceInfo.getYearCode().equals(priceInfo.getSelectCode()) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            onvOnvYearRoot.setVisibility(View.GONE);
            onvOnvYearDis.setVisibility(View.GONE);
        }

        // The pay amount is 0 when no plan name is selected. It is the selected price minus the
        // coupon when isCouponApplied holds, and the full selected price otherwise; for example, a
        // price of 30 with a valid coupon of 5 gives 25.
        int realMoney = 0;
        if (priceInfo.getSelectName() != null) {
            if (isCouponApplied(priceInfo)) {
                realMoney = priceInfo.getSelectPrice() - priceInfo.getCouponPrice();
            } else {
                realMoney = priceInfo.getSelectPrice();
            }
        }

        // A positive amount reads as confirm agreement and pay N yuan, for example 25 yuan. Zero
        // or less, such as no selection or a coupon that covers the whole price, falls back to
        // open now.
        onvOnvNowOpen.setText(realMoney > 0 ? AppUtils.formatLocale("确认协议并支付%d元", realMoney) : "立即开通");

            // With a coupon applied, the coupon line shows its value as minus N yuan and the
            // no-coupon notice is hidden.
            if (isCouponApplied(priceInfo)) {
                onvOnvNoCouponNotice.setVisibility(View.GONE);
                onvOnvCouponPrice.setVisibility(View.VISIBLE);
                onvOnvCouponPrice.setText(AppUtils.formatLocale("-%s元", priceInfo.getCouponPrice()));
            } else {
                onvOnvCouponPrice.setVisibility(View.GONE);
                onvOnvNoCouponNotice.setVisibility(View.VISIBLE);
                // The notice says no coupon chosen when the item has a coupon usable for the
                // selected plan, and no coupon available otherwise.
                onvOnvNoCouponNotice.setText(
                        priceInfo.isHaveCoupon() && AppUtils.isAllowedAction(priceInfo.getSelectCode(), priceInfo.getCouponUsableInfo())
                                ? "未选优惠券"
                                : "暂无可用优惠券");
            }

        // The opening notice is shown only when non-empty, and is cleared to an empty string
        // otherwise.
        onvOnvOpenNotice.setText(TextUtils.isEmpty(priceInfo.getOpenVipNotice()) ? "" : priceInfo.getOpenVipNotice());
        onvOnvOpenNotice.setVisibility(TextUtils.isEmpty(priceInfo.getOpenVipNotice()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing without a tabListener; when one is set it must be an OpenNormVipJouFragment, or
     * the cast throws ClassCastException. The item is stored on the fragment as selectedVip.
     * SelectVipCouponActivity then starts with the current coupon code and the selected plan code,
     * and its result returns to that fragment's onActivityResult under request code 600.
     */
    public final void openCouponPicker(NormVipFirstAdapter vipAdapter, ONV0200 priceInfo) {
        if (vipAdapter.tabListener != null) {
            OpenNormVipJouFragment jouFragment = (OpenNormVipJouFragment) vipAdapter.tabListener;
            jouFragment.selectedVip = priceInfo;
            Intent intent = new Intent(jouFragment.getContext(), SelectVipCouponActivity.class);
            intent.putExtra("COUPON_CODE", jouFragment.selectedVip.getCouponCode());
            intent.putExtra("OPEN_VIP_CODE", jouFragment.selectedVip.getSelectCode());
            jouFragment.startActivityForResult(intent, 600);
        }
    }

    /**
     * Counts the stored coupon only when all four checks hold: a positive price, a positive
     * validity, the current time in epoch milliseconds still before that validity, and
     * AppUtils.isAllowedAction accepting its usable info for the selected plan code. For example,
     * a coupon of 5 whose validity has passed returns false, so bind charges the full price.
     */
    public final boolean isCouponApplied(ONV0200 priceInfo) {
        return priceInfo.getCouponPrice() > 0
                && priceInfo.getCouponValidity() > 0
                && System.currentTimeMillis() < priceInfo.getCouponValidity()
                && AppUtils.isAllowedAction(priceInfo.getSelectCode(), priceInfo.getCouponUsableInfo());
    }

    /**
     * Copies the selected plan and coupon into a new ONV0002 and stores it as the adapter's
     * footer. It also passes it to adapterConfig as both detail data and result, then
     * notifyDataSetChanged rebinds every row so the cards and pay button show the new choice.
     * Without an adapterConfig nothing happens, the footer included.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void publishSelection(NormVipFirstAdapter vipAdapter, ONV0200 priceInfo) {
        if (vipAdapter.adapterConfig != null) {
            ONV0002 product = new ONV0002();
            product.setVipCode(priceInfo.getSelectCode());
            product.setVipName(priceInfo.getSelectName());
            product.setVipTerm(priceInfo.getSelectTerm());
            product.setVipType(priceInfo.getSelectType());
            product.setVipPrice(priceInfo.getSelectPrice());
            product.setCouponCode(priceInfo.getCouponCode());
            product.setCouponPrice(priceInfo.getCouponPrice());
            product.setCouponValidity(priceInfo.getCouponValidity());
            product.setCouponUsableInfo(priceInfo.getCouponUsableInfo());
            vipAdapter.footer = product;
            vipAdapter.adapterConfig.setDetailData(product);
            vipAdapter.adapterConfig.setResult(product);
            vipAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the chosen plan into the item's select fields. A null code clears price, name, code
     * and term; any other code is matched against month, then season, then year, and the first
     * match wins. A code matching none leaves the select fields as they were but still
     * recalculates the coupon below.
     */
    public final void selectPlan(ONV0200 priceInfo, String code) {
        if (code == null) {
            priceInfo.setSelectPrice(DEFAULT_VALUE);
            priceInfo.setSelectName(null);
            priceInfo.setSelectCode(null);
            priceInfo.setSelectTerm(null);
        } else {
            if (code.equals(priceInfo.getMonthCode())) {
                priceInfo.setSelectType(priceInfo.getMonthType());
                priceInfo.setSelectCode(priceInfo.getMonthCode());
                priceInfo.setSelectName(priceInfo.getMonthName());
                priceInfo.setSelectTerm(priceInfo.getMonthTerm());
                priceInfo.setSelectPrice(priceInfo.getMonthPrice());
            } else if (code.equals(priceInfo.getSeasonCode())) {
                priceInfo.setSelectType(priceInfo.getSeasonType());
                priceInfo.setSelectCode(priceInfo.getSeasonCode());
                priceInfo.setSelectName(priceInfo.getSeasonName());
                priceInfo.setSelectTerm(priceInfo.getSeasonTerm());
                priceInfo.setSelectPrice(priceInfo.getSeasonPrice());
            } else if (code.equals(priceInfo.getYearCode())) {
                priceInfo.setSelectType(priceInfo.getYearType());
                priceInfo.setSelectCode(priceInfo.getYearCode());
                priceInfo.setSelectName(priceInfo.getYearName());
                priceInfo.setSelectTerm(priceInfo.getYearTerm());
                priceInfo.setSelectPrice(priceInfo.getYearPrice());
            }

            // Coupons are recomputed only when the item has its coupon flag set and a non-empty
            // list; otherwise the stored coupon fields stay untouched.
            if (priceInfo.isHaveCoupon() && priceInfo.getCoupons() != null && priceInfo.getCoupons().size() > DEFAULT_VALUE) {
                JSONArray jsonArray = priceInfo.getCoupons();
                // Resetting the price to 0 lets the first qualifying coupon win. If none
                // qualifies, the price stays 0, so isCouponApplied fails even though the old code,
                // usable info and validity remain.
                priceInfo.setCouponPrice(DEFAULT_VALUE);
                // Keep the highest-value coupon that is unexpired and usable for the selected plan.
                for (int i = DEFAULT_VALUE; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String endTime = jsonObject.getString("endTime");
                    String couponName = jsonObject.getString("couponName");
                    int couponPrice = jsonObject.getIntValue("couponMoney");
                    String usableInfo = jsonObject.getString("usableMemInfo");
                    // Strict less-than keeps the earlier coupon on a tie. For example, coupons
                    // worth 5 (unexpired, usable), 10 (expired) and 8 (unexpired, usable) for this
                    // plan end with 8 stored.
                    if (priceInfo.getCouponPrice() < couponPrice
                            && AppUtils.parseTimeOrNow(endTime) > System.currentTimeMillis()
                            && AppUtils.isAllowedAction(priceInfo.getSelectCode(), usableInfo)) {
                        priceInfo.setCouponCode(couponName);
                        priceInfo.setCouponPrice(couponPrice);
                        priceInfo.setCouponUsableInfo(usableInfo);
                        // The validity is stored as the parsed endTime in milliseconds, the value
                        // isCouponApplied later compares with the current time.
                        priceInfo.setCouponValidity(AppUtils.parseTimeOrNow(endTime));
                    }
                }
            }
        }
    }
}
