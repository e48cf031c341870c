/*
 * Binds a membership purchase card with monthly, seasonal and yearly plans, and keeps the chosen
 * plan and best coupon on the ONV0201 bean. selectPlanByCode writes the chosen plan's code, name,
 * term, type and price into the bean's select fields and picks the highest-value usable coupon.
 * bind then reads those fields to style the selected card, show the coupon discount and compute
 * the pay button amount. publishSelection copies the same fields into an ONV0002 that becomes the
 * adapter footer and result. openCouponPage hands the bean to the hosting fragment, so the bean is
 * the state shared by all these steps.
 */
package app.vip3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.ONV.ONV0201;
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity;
import com.drarorel.reader.core.vip.subs.OpenNormVipBosFragment;
import adapter.FooterAdapter;
import app.holder.CardClickListener;
import holder.BaseViewHolder;
import common.ImageUtils;
import app.ui.list.CommonUtils;
import model.ListItem;
import app.reader.holder.ItemClickListener;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;
import app.vip.NormVipRecordAdapter;

/**
 * 普通会员开通
 */
public class OpenVipPlanHolder extends BaseViewHolder {

    private static final int DEFAULT_INDEX = 0;

    @SuppressLint("NotifyDataSetChanged")
    public OpenVipPlanHolder(View itemView, NormVipRecordAdapter adapter) {
        super(itemView);
        // Six tappable regions are wired: the three plan cards, the coupon amount, the no-coupon
        // notice and the pay button. Each listener holds this holder, the adapter and an index,
        // and its type and index decide what a tap does.
        itemView.findViewById(R.id.onv_0201_month_root).setOnClickListener(new VipOptionClickListener(this, adapter, DEFAULT_INDEX));
        itemView.findViewById(R.id.onv_0201_season_root).setOnClickListener(new VipSeasonClickListener(this, adapter, DEFAULT_INDEX));
        itemView.findViewById(R.id.onv_0201_year_root).setOnClickListener(new ItemClickListener(this, adapter, 11));
        itemView.findViewById(R.id.onv_0201_coupon_price).setOnClickListener(new CardClickListener(this, adapter, 2));
        itemView.findViewById(R.id.onv_0201_no_coupon_notice).setOnClickListener(new VipOptionClickListener(this, adapter, 1));
        itemView.findViewById(R.id.onv_0201_now_open).setOnClickListener(new VipSeasonClickListener(this, adapter, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        // Both casts assume this holder only receives ONV0201 items from a NormVipRecordAdapter;
        // any other type throws ClassCastException.
        ONV0201 vipBean = (ONV0201) item;
        NormVipRecordAdapter adapter = (NormVipRecordAdapter) footerAdapter;
        //月度
        AppCompatTextView month = findView(R.id.onv_0201_month);
        ConstraintLayout monthRoot = findView(R.id.onv_0201_month_root);
        AppCompatTextView monthDesc = findView(R.id.onv_0201_month_desc);
        AppCompatTextView monthPrice = findView(R.id.onv_0201_month_price);
        AppCompatTextView monthNotice = findView(R.id.onv_0201_month_notice);
        AppCompatTextView monthDiscount = findView(R.id.onv_0201_month_discount);
        AppCompatTextView monthOriPrice = findView(R.id.onv_0201_month_original_price);
        //季度
        AppCompatTextView season = findView(R.id.onv_0201_season);
        ConstraintLayout seasonRoot = findView(R.id.onv_0201_season_root);
        AppCompatTextView seasonDesc = findView(R.id.onv_0201_season_desc);
        AppCompatTextView seasonPrice = findView(R.id.onv_0201_season_price);
        AppCompatTextView seasonNotice = findView(R.id.onv_0201_season_notice);
        AppCompatTextView seasonDiscount = findView(R.id.onv_0201_season_discount);
        AppCompatTextView seasonOriPrice = findView(R.id.onv_0201_season_original_price);
        //年度
        AppCompatTextView year = findView(R.id.onv_0201_year);
        ConstraintLayout yearRoot = findView(R.id.onv_0201_year_root);
        AppCompatTextView yearDesc = findView(R.id.onv_0201_year_desc);
        AppCompatTextView yearPrice = findView(R.id.onv_0201_year_price);
        AppCompatTextView yearNotice = findView(R.id.onv_0201_year_notice);
        AppCompatTextView yearDiscount = findView(R.id.onv_0201_year_discount);
        AppCompatTextView yearOriPrice = findView(R.id.onv_0201_year_original_price);
        //按钮
        AppCompatTextView nowOpen = findView(R.id.onv_0201_now_open);
        AppCompatTextView openNotice = findView(R.id.onv_0201_open_notice);
        AppCompatTextView couponPrice = findView(R.id.onv_0201_coupon_price);
        AppCompatTextView noCouponNotice = findView(R.id.onv_0201_no_coupon_notice);
        //月度是否显示
        if (vipBean.getMonthState() >= 0) {
            monthRoot.setVisibility(View.VISIBLE);
            //名称
            month.setText(vipBean.getMonthTerm());
            monthNotice.setText(vipBean.getMonthNotice());
            CommonUtils.setTextWithFlags(monthDiscount, vipBean.getMonthDiscount(), monthOriPrice, 16);
            //价格
            monthPrice.setText(AppUtils.formatLocale("%s", vipBean.getMonthPrice()));
            monthOriPrice.setText(AppUtils.formatLocale("\u00A5%s", vipBean.getMonthOPrice()));
            monthDesc.setVisibility((TextUtils.isEmpty(vipBean.getMonthDesc())) ? View.GONE : View.VISIBLE);
            monthNotice.setVisibility((TextUtils.isEmpty(vipBean.getMonthNotice())) ? View.GONE : View.VISIBLE);
            monthDiscount.setVisibility((TextUtils.isEmpty(vipBean.getMonthDiscount())) ? View.GONE : View.VISIBLE);
            // The original price shows only when it differs from the current price: price 25 with
            // original 30 shows ¥30 beside 25, while equal prices hide it.
            monthOriPrice.setVisibility((vipBean.getMonthPrice() != vipBean.getMonthOPrice()) ? View.VISIBLE : View.GONE);
            // The description is rendered as HTML; a null or empty description becomes an empty
            // string, so Html.fromHtml never gets null.
            monthDesc.setText(Html.fromHtml((TextUtils.isEmpty(vipBean.getMonthDesc())) ? "" : vipBean.getMonthDesc()));
            //选中状态
            monthRoot.setBackgroundResource((vipBean.getMonthCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            // The nested calls feed the same selected test into three color choices. When selected
            // they are C652807, C652807 and CFFFFFF; otherwise all three are C999999. The final
            // HtmlHighlighter.getColor result becomes the notice's text color.
            monthNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(
                    month.getContext(), (vipBean.getMonthCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, month, monthDesc),
                    (vipBean.getMonthCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, monthDesc, monthNotice),
                    (vipBean.getMonthCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            // The notice pill background follows the same selected test as the card background.
            monthNotice.setBackgroundResource((vipBean.getMonthCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            monthRoot.setVisibility(View.GONE);
            monthDiscount.setVisibility(View.GONE);
        }
        //季度是否显示
        if (vipBean.getSeasonState() >= 0) {
            seasonRoot.setVisibility(View.VISIBLE);
            //名称
            season.setText(vipBean.getSeasonTerm());
            seasonNotice.setText(vipBean.getSeasonNotice());
            CommonUtils.setTextWithFlags(seasonDiscount, vipBean.getSeasonDiscount(), seasonOriPrice, 16);

            //价格
            seasonPrice.setText(AppUtils.formatLocale("%s", vipBean.getSeasonPrice()));
            seasonOriPrice.setText(AppUtils.formatLocale("\u00A5%s", vipBean.getSeasonOPrice()));
            seasonDesc.setVisibility((TextUtils.isEmpty(vipBean.getSeasonDesc())) ? View.GONE : View.VISIBLE);
            seasonNotice.setVisibility((TextUtils.isEmpty(vipBean.getSeasonNotice())) ? View.GONE : View.VISIBLE);
            seasonDiscount.setVisibility((TextUtils.isEmpty(vipBean.getSeasonDiscount())) ? View.GONE : View.VISIBLE);
            seasonOriPrice.setVisibility((vipBean.getSeasonPrice() != vipBean.getSeasonOPrice()) ? View.VISIBLE : View.GONE);
            seasonDesc.setText(Html.fromHtml((TextUtils.isEmpty(vipBean.getSeasonDesc())) ? "" : vipBean.getSeasonDesc()));
            //选中状态
            seasonRoot.setBackgroundResource((vipBean.getSeasonCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            seasonNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(
                    season.getContext(), (vipBean.getSeasonCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, season, seasonDesc),
                    (vipBean.getSeasonCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, seasonDesc, seasonNotice),
                    (vipBean.getSeasonCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            seasonNotice.setBackgroundResource((vipBean.getSeasonCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            seasonRoot.setVisibility(View.GONE);
            seasonDiscount.setVisibility(View.GONE);
        }
        //年度是否显示
        if (vipBean.getYearState() >= 0) {
            yearRoot.setVisibility(View.VISIBLE);
            //名称
            year.setText(vipBean.getYearTerm());
            yearNotice.setText(vipBean.getYearNotice());
            CommonUtils.setTextWithFlags(yearDiscount, vipBean.getYearDiscount(), yearOriPrice, 16);
            //价格
            yearPrice.setText(AppUtils.formatLocale("%s", vipBean.getYearPrice()));
            yearOriPrice.setText(AppUtils.formatLocale("\u00A5%s", vipBean.getYearOPrice()));
            yearDesc.setVisibility((TextUtils.isEmpty(vipBean.getYearDesc())) ? View.GONE : View.VISIBLE);
            yearNotice.setVisibility((TextUtils.isEmpty(vipBean.getYearNotice())) ? View.GONE : View.VISIBLE);
            yearDiscount.setVisibility((TextUtils.isEmpty(vipBean.getYearDiscount())) ? View.GONE : View.VISIBLE);
            yearOriPrice.setVisibility((vipBean.getYearPrice() != vipBean.getYearOPrice()) ? View.VISIBLE : View.GONE);
            yearDesc.setText(Html.fromHtml((TextUtils.isEmpty(vipBean.getYearDesc())) ? "" : vipBean.getYearDesc()));
            //选中状态
            yearRoot.setBackgroundResource((vipBean.getYearCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_open_vip_08 : R.drawable.bg_open_vip_09);
            yearNotice.setTextColor(HtmlHighlighter.getColor(ImageUtils.applyTextColor(ImageUtils.applyTextColor(
                    year.getContext(), (vipBean.getYearCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, year, yearDesc),
                    (vipBean.getYearCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.C652807 : R.color.C999999, yearDesc, yearNotice),
                    (vipBean.getYearCode().equals(vipBean.getSelectCode())) ? com.drarorel.base.R.color.CFFFFFF : R.color.C999999));
            yearNotice.setBackgroundResource((vipBean.getYearCode().equals(vipBean.getSelectCode())) ? R.drawable.bg_radius_18_solid_e2a95d : R.drawable.bg_radius_18_solid_f2f2f2);
        } else {
            yearRoot.setVisibility(View.GONE);
            yearDiscount.setVisibility(View.GONE);
        }
        //底部
        int price = 0;
        if (vipBean.getSelectName() != null) {
            if (isCouponApplicable(vipBean)) {
                price = vipBean.getSelectPrice() - vipBean.getCouponPrice();
            } else {
                price = vipBean.getSelectPrice();
            }
        }
        // A positive amount appears on the button: select price 30 with an applicable coupon of 5
        // gives 25 and the text 确认协议并支付25元 (confirm agreement and pay 25 yuan). An amount of 0 or
        // less falls back to 立即开通 (open now).
        nowOpen.setText((price > 0) ? AppUtils.formatLocale("确认协议并支付%d元", price) : "立即开通");
        // An applicable coupon shows as a negative amount, for example -5元, in place of the
        // no-coupon notice. Otherwise the notice says why no discount applies.
        if (isCouponApplicable(vipBean)) {
            noCouponNotice.setVisibility(View.GONE);
            couponPrice.setVisibility(View.VISIBLE);
            couponPrice.setText(AppUtils.formatLocale("-%s元", vipBean.getCouponPrice()));
        } else {
            couponPrice.setVisibility(View.GONE);
            noCouponNotice.setVisibility(View.VISIBLE);
            // The notice reads 未选优惠券 (no coupon selected) when the user has a coupon that
            // AppUtils.isAllowedAction accepts for the selected plan, but isCouponApplicable
            // failed on amount or validity. Otherwise it reads 暂无可用优惠券 (no usable coupon).
            if (vipBean.isHaveCoupon() && AppUtils.isAllowedAction(vipBean.getSelectCode(), vipBean.getCouponUsableInfo())) {
                noCouponNotice.setText("未选优惠券");
            } else {
                noCouponNotice.setText("暂无可用优惠券");
            }
        }
        // The bottom open notice shows only when it is non-empty; when it is empty, its text is
        // also cleared.
        boolean empty = TextUtils.isEmpty(vipBean.getOpenVipNotice());
        openNotice.setText(!empty ? vipBean.getOpenVipNotice() : "");
        openNotice.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The adapter's tabListener, when set, must be an OpenNormVipBosFragment, because it is cast
     * directly; with no tabListener nothing happens. The bean is stored on the fragment first, and
     * the coupon code and selected plan code extras are read back from that field. The coupon
     * page's result returns to the fragment under request code 600.
     */
    public final void openCouponPage(NormVipRecordAdapter adapter, ONV0201 vipBean) {
        NormVipRecordAdapter.NormVipRecordTabs tabListener = adapter.tabListener;
        if (tabListener != null) {
            OpenNormVipBosFragment fragment = (OpenNormVipBosFragment) tabListener;
            fragment.vipBean = vipBean;
            fragment.startActivityForResult(new Intent(fragment.getContext(), SelectVipCouponActivity.class)
                    .putExtra("COUPON_CODE", fragment.vipBean.getCouponCode())
                    .putExtra("OPEN_VIP_CODE", fragment.vipBean.getSelectCode()), 600);
        }
    }

    //优惠券是否可用
    public final boolean isCouponApplicable(ONV0201 vipBean) {
        // All four checks must pass: a positive coupon amount, a validity timestamp above zero,
        // the current epoch milliseconds still before that timestamp, and AppUtils.isAllowedAction
        // accepting the selected plan code for the coupon's usable info. A validity of now plus
        // one hour passes the time checks; a validity of 0 fails.
        return vipBean.getCouponPrice() > 0
                && vipBean.getCouponValidity() > 0
                && System.currentTimeMillis() < vipBean.getCouponValidity()
                && AppUtils.isAllowedAction(vipBean.getSelectCode(), vipBean.getCouponUsableInfo());
    }

    //保存选中的会员与优惠券信息
    @SuppressLint("NotifyDataSetChanged")
    public final void publishSelection(NormVipRecordAdapter adapter, ONV0201 vipBean) {
        // Does nothing without an adapterConfig. Otherwise a fresh ONV0002 snapshot of the
        // selected plan and coupon becomes adapter.footer, which VipBsWebHolder compares against
        // plan codes to pick its page. It is also handed to adapterConfig as both detail data and
        // result, and notifyDataSetChanged rebinds every row so each one sees the new footer.
        if (adapter.adapterConfig != null) {
            ONV0002 bean = new ONV0002();
            bean.setVipCode(vipBean.getSelectCode());
            bean.setVipName(vipBean.getSelectName());
            bean.setVipTerm(vipBean.getSelectTerm());
            bean.setVipType(vipBean.getSelectType());
            bean.setVipPrice(vipBean.getSelectPrice());
            bean.setCouponCode(vipBean.getCouponCode());
            bean.setCouponPrice(vipBean.getCouponPrice());
            bean.setCouponValidity(vipBean.getCouponValidity());
            bean.setCouponUsableInfo(vipBean.getCouponUsableInfo());
            adapter.footer = bean;
            adapter.adapterConfig.setDetailData(bean);
            adapter.adapterConfig.setResult(bean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置选中状态
     *
     * @param code 选中的ID
     */
    public final void selectPlanByCode(ONV0201 vipBean, String code) {
        //取消选中
        if (code == null) {
            // A null code clears price, name, code and term; the select type and every coupon
            // field keep their current values.
            vipBean.setSelectPrice(0);
            vipBean.setSelectName(null);
            vipBean.setSelectCode(null);
            vipBean.setSelectTerm(null);
        } else {
            //选中月度
            if (code.equals(vipBean.getMonthCode())) {
                vipBean.setSelectType(vipBean.getMonthType());
                vipBean.setSelectCode(vipBean.getMonthCode());
                vipBean.setSelectName(vipBean.getMonthName());
                vipBean.setSelectTerm(vipBean.getMonthTerm());
                vipBean.setSelectPrice(vipBean.getMonthPrice());
            }
            //选中季度
            else if (code.equals(vipBean.getSeasonCode())) {
                vipBean.setSelectType(vipBean.getSeasonType());
                vipBean.setSelectCode(vipBean.getSeasonCode());
                vipBean.setSelectName(vipBean.getSeasonName());
                vipBean.setSelectTerm(vipBean.getSeasonTerm());
                vipBean.setSelectPrice(vipBean.getSeasonPrice());
            }
            //选中年度
            else if (code.equals(vipBean.getYearCode())) {
                vipBean.setSelectType(vipBean.getYearType());
                vipBean.setSelectCode(vipBean.getYearCode());
                vipBean.setSelectName(vipBean.getYearName());
                vipBean.setSelectTerm(vipBean.getYearTerm());
                vipBean.setSelectPrice(vipBean.getYearPrice());
            }
            //选中优惠券
            if (vipBean.isHaveCoupon() && vipBean.getCoupons() != null && vipBean.getCoupons().size() > 0) {
                JSONArray couponArray = vipBean.getCoupons();
                // Resetting to 0 lets the loop keep the largest couponMoney among coupons whose
                // endTime, parsed by AppUtils.parseTimeOrNow, is after now and whose usableMemInfo
                // is allowed for the selected code. The strict less-than keeps the first of equal
                // amounts, so valid amounts 5, 10, 10 pick the first 10. If none qualifies, the
                // price stays 0, which fails isCouponApplicable, while code, usable info and
                // validity keep their earlier values.
                vipBean.setCouponPrice(0);
                for (int i = 0; i < couponArray.size(); i++) {
                    JSONObject jsonObject = couponArray.getJSONObject(i);
                    String couponValidity = jsonObject.getString("endTime");
                    String couponName = jsonObject.getString("couponName");
                    int couponPrice = jsonObject.getIntValue("couponMoney");
                    String usableInfo = jsonObject.getString("usableMemInfo");
                    if (vipBean.getCouponPrice() < couponPrice && AppUtils.parseTimeOrNow(couponValidity) > System.currentTimeMillis() && AppUtils.isAllowedAction(vipBean.getSelectCode(), usableInfo)) {
                        // The coupon's couponName value is what is stored as the coupon code,
                        // which later goes to the coupon page and the footer.
                        vipBean.setCouponCode(couponName);
                        vipBean.setCouponPrice(couponPrice);
                        vipBean.setCouponUsableInfo(usableInfo);
                        vipBean.setCouponValidity(AppUtils.parseTimeOrNow(couponValidity));
                    }
                }
            }
        }
    }
}
