/*
 * Builds the purchase list for one VIP tab. onViewCreated reads the plan JSON from an
 * activity-scoped JsonViewModel and turns its first three entries into month, season and year
 * cards. It then picks a selected plan, attaches a usable coupon, and hands the cells, plus an
 * ONV0002 purchase summary as footer, to a NormVipRecordAdapter. The shared OnvViewModel supplies
 * the preselected plan, the coupon list and the notice text, and it also serves as the adapter's
 * config. onActivityResult later swaps the coupon on the selected plan and rebuilds the footer,
 * while onResume posts an update once the list exists.
 */
package com.drarorel.reader.core.vip.subs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0001;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.ONV.ONV0101;
import com.drarorel.reader.bean.ONV.ONV0201;
import com.drarorel.reader.bean.ONV.ONV0301;
import com.drarorel.reader.bean.ONV.ONV0401;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.utils.library.ToastUtils;

import app.fragment.ButterKnifeFragment;
import app.vip.NormVipRecordAdapter;
import app.callback2.ViewUpdateRunnable;
import app.vip.fragment.VipBosScrollListener;
import app.util.AppUtils;
import app.magazine.DispatchListener;
import app.session.UserPrefs;
import onv.model.JsonViewModel;
import onv.model.OnvViewModel;

import java.util.ArrayList;

/**
 * Registers itself as the adapter's tabListener in onViewCreated.
 */
public class OpenNormVipBosFragment extends ButterKnifeFragment implements NormVipRecordAdapter.NormVipRecordTabs {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.vip_bos_content)
    public MonitorView mContentView;

    public NormVipRecordAdapter adapter;
    public LinearLayoutManager manager;

    public JsonViewModel vipViewModel;
    public OnvViewModel mViewModel;

    public ONV0201 vipBean;
    public boolean isUpdated;

    /**
     * Read once from OnvViewModel in onViewCreated. When true, the selection follows selectMenu
     * instead of the server's defaultselected flags.
     */
    public boolean isAuto = false;
    /**
     * 4 matches neither 5 nor 6, so in auto mode with no value from the view model the month card
     * is chosen.
     */
    private static final int DEFAULT_TYPE = 4;
    public int selectMenu = DEFAULT_TYPE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // coupon chosen for the selected membership
        if (requestCode == 600 && resultCode == 1 && data != null) {
            SVC0100 coupon = data.getParcelableExtra("CouponBean");
            // With no selected plan there is nothing to attach a coupon to, so the result is
            // dropped.
            if (vipBean == null) return;
            // If isAllowedAction rejects the returned coupon for the selected plan's code, only a
            // toast is shown and the current coupon stays. A null extra counts as clearing the
            // coupon: empty code and info, zero price and zero validity.
            if (coupon != null && !AppUtils.isAllowedAction(vipBean.getSelectCode(), coupon.getUsableMemInfo())) {
                ToastUtils.showShortToast(requireContext(), "所选优惠券不适用当前所选会员");
            } else {
                vipBean.setCouponCode(coupon == null ? "" : coupon.getCouponName());
                vipBean.setCouponPrice(coupon == null ? 0 : coupon.getCouponMoney());
                vipBean.setCouponUsableInfo(coupon == null ? "" : coupon.getUsableMemInfo());
                vipBean.setCouponValidity(coupon == null ? 0L : AppUtils.parseTimeOrNow(coupon.getEndTime()));
                // A fresh ONV0002 copies the selection and coupon from vipBean. It goes to both
                // the adapter footer and the view model's detail data so the two agree, and
                // notifyDataSetChanged then redraws every row.
                ONV0002 product = new ONV0002();
                product.setVipCode(vipBean.getSelectCode());
                product.setVipName(vipBean.getSelectName());
                product.setVipTerm(vipBean.getSelectTerm());
                product.setVipType(vipBean.getSelectType());
                product.setVipPrice(vipBean.getSelectPrice());
                product.setCouponCode(vipBean.getCouponCode());
                product.setCouponPrice(vipBean.getCouponPrice());
                product.setCouponValidity(vipBean.getCouponValidity());
                product.setCouponUsableInfo(vipBean.getCouponUsableInfo());
                adapter.footer = product;
                adapter.adapterConfig.setDetailData(product);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard holds off the update until onViewCreated has set the content view, view model
        // and adapter. Posting runs the update from the content view's message queue rather than
        // inside onResume.
        if (mContentView != null && mViewModel != null && adapter != null) {
            mContentView.post(new ViewUpdateRunnable(this, 12));
        }
    }

    @Override
    public void onViewCreated(View root, Bundle saved) {
        super.onViewCreated(root, saved);
        // Both view models come from the activity's provider, so this fragment reads the same
        // instances that the activity and sibling fragments use.
        vipViewModel = new ViewModelProvider(requireActivity()).get(JsonViewModel.class);
        mViewModel = new ViewModelProvider(requireActivity()).get(OnvViewModel.class);
        mViewModel.getEnabledData().observe(getViewLifecycleOwner(), new DispatchListener(this, 8));
        // In this code, selectMenu and isAuto are read only here. Later changes to these LiveData
        // values do not alter a selection already built.
        if (mViewModel.getSubTypeData() != null && mViewModel.getSubTypeData().getValue() != null)
            selectMenu = mViewModel.getSubTypeData().getValue();
        if (mViewModel.getCustomTypeData() != null && mViewModel.getCustomTypeData().getValue() != null)
            isAuto = mViewModel.getCustomTypeData().getValue();

        manager = new LinearLayoutManager(getContext());
        mContentView.setLayoutManager(manager);
        // The scroll listener is handed this fragment so it can reach the fragment's fields.
        mContentView.addOnScrollListener(new VipBosScrollListener(this));

        // When the JSON is absent or its "bs" array is missing or empty, product stays an empty
        // ONV0002 and the list gets only the ONV0401 cell.
        ONV0002 product = new ONV0002();
        ArrayList<ONV0001> cellList = new ArrayList<>();
        if (vipViewModel.getJsonData().getValue() != null) {
            JSONObject jsonObject = vipViewModel.getJsonData().getValue();
            JSONArray jsonArray = jsonObject.getJSONArray("bs");
            if (jsonArray != null && jsonArray.size() > 0) {
                // One ONV0201 collects all plan cards. Entries 0, 1 and 2 of "bs" fill its month,
                // season and year fields, and any further entries are parsed but ignored by the
                // switch.
                ONV0201 Onv0201 = new ONV0201();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject childObject = jsonArray.getJSONObject(i);
                    // Only the first entry's subTitle becomes the header cell, which is placed
                    // ahead of the cards.
                    if (i == 0) cellList.add(new ONV0101(childObject.getString("subTitle")));
                    // fastjson's getIntValue returns 0 for a missing key, so an absent number
                    // reads as price 0, state 0 or not default-selected.
                    int type = childObject.getIntValue("type");
                    String head = childObject.getString("head");
                    String foot = childObject.getString("foot");
                    int price = childObject.getIntValue("price");
                    int state = childObject.getIntValue("state");
                    int oPrice = childObject.getIntValue("oprice");
                    String cardFooter = childObject.getString("footer");
                    String cardTitle = childObject.getString("title");
                    String cardTerms = childObject.getString("cardTerms");
                    String cardCode = childObject.getString("packetId");
                    int defaultselected = childObject.getIntValue("defaultselected");
                    switch (i) {
                        case 0:
                            Onv0201.setMonthType(type);
                            Onv0201.setMonthName(cardTitle);
                            Onv0201.setMonthTerm(cardTerms);
                            Onv0201.setMonthDesc(cardFooter);
                            Onv0201.setMonthState(state);
                            Onv0201.setMonthNotice(foot);
                            Onv0201.setMonthPrice(price);
                            Onv0201.setMonthOPrice(oPrice);
                            Onv0201.setMonthCode(cardCode);
                            Onv0201.setMonthDiscount(head);
                            Onv0201.setMonthDefaultSelected(defaultselected);
                            break;
                        case 1:
                            Onv0201.setSeasonType(type);
                            Onv0201.setSeasonName(cardTitle);
                            Onv0201.setSeasonTerm(cardTerms);
                            Onv0201.setSeasonDesc(cardFooter);
                            Onv0201.setSeasonState(state);
                            Onv0201.setSeasonPrice(price);
                            Onv0201.setSeasonOPrice(oPrice);
                            Onv0201.setSeasonCode(cardCode);
                            Onv0201.setSeasonDiscount(head);
                            Onv0201.setSeasonNotice(foot);
                            Onv0201.setSeasonDefaultSelected(defaultselected);
                            break;
                        case 2:
                            Onv0201.setYearType(type);
                            Onv0201.setYearName(cardTitle);
                            Onv0201.setYearTerm(cardTerms);
                            Onv0201.setYearDesc(cardFooter);
                            Onv0201.setYearState(state);
                            Onv0201.setYearPrice(price);
                            Onv0201.setYearNotice(foot);
                            Onv0201.setYearOPrice(oPrice);
                            Onv0201.setYearCode(cardCode);
                            Onv0201.setYearDiscount(head);
                            Onv0201.setYearDefaultSelected(defaultselected);
                            break;
                    }
                }
                // In auto mode the choice comes from the view model's sub type; otherwise it comes
                // from the server's per-card flags.
                if (isAuto) {
                    // 5 selects the season card, 6 the year card, anything else the month card
                    switch (selectMenu) {
                        case 5:
                            Onv0201.setSelectCode(Onv0201.getSeasonCode());
                            Onv0201.setSelectName(Onv0201.getSeasonName());
                            Onv0201.setSelectTerm(Onv0201.getSeasonTerm());
                            Onv0201.setSelectType(Onv0201.getSeasonType());
                            Onv0201.setSelectPrice(Onv0201.getSeasonPrice());
                            break;
                        case 6:
                            Onv0201.setSelectCode(Onv0201.getYearCode());
                            Onv0201.setSelectName(Onv0201.getYearName());
                            Onv0201.setSelectTerm(Onv0201.getYearTerm());
                            Onv0201.setSelectType(Onv0201.getYearType());
                            Onv0201.setSelectPrice(Onv0201.getYearPrice());
                            break;
                        default:
                            Onv0201.setSelectCode(Onv0201.getMonthCode());
                            Onv0201.setSelectName(Onv0201.getMonthName());
                            Onv0201.setSelectTerm(Onv0201.getMonthTerm());
                            Onv0201.setSelectType(Onv0201.getMonthType());
                            Onv0201.setSelectPrice(Onv0201.getMonthPrice());
                            break;
                    }
                } else {
                    // Year takes priority over season when both are flagged, and a flagged card
                    // counts only if its state is not negative. Example: year flagged with state
                    // -1 and season flagged with state 0 selects season; with neither flagged,
                    // month is chosen.
                    if (Onv0201.getYearDefaultSelected() == 1 && Onv0201.getYearState() >= 0) {
                        Onv0201.setSelectCode(Onv0201.getYearCode());
                        Onv0201.setSelectName(Onv0201.getYearName());
                        Onv0201.setSelectTerm(Onv0201.getYearTerm());
                        Onv0201.setSelectType(Onv0201.getYearType());
                        Onv0201.setSelectPrice(Onv0201.getYearPrice());
                    } else if (Onv0201.getSeasonDefaultSelected() == 1 && Onv0201.getSeasonState() >= 0) {
                        Onv0201.setSelectCode(Onv0201.getSeasonCode());
                        Onv0201.setSelectName(Onv0201.getSeasonName());
                        Onv0201.setSelectTerm(Onv0201.getSeasonTerm());
                        Onv0201.setSelectType(Onv0201.getSeasonType());
                        Onv0201.setSelectPrice(Onv0201.getSeasonPrice());
                    } else {
                        Onv0201.setSelectCode(Onv0201.getMonthCode());
                        Onv0201.setSelectName(Onv0201.getMonthName());
                        Onv0201.setSelectTerm(Onv0201.getMonthTerm());
                        Onv0201.setSelectType(Onv0201.getMonthType());
                        Onv0201.setSelectPrice(Onv0201.getMonthPrice());
                    }
                }
                // A coupon is considered only if it is worth more than the coupon already attached
                // and its parsed end time is later than now, and accepting one raises that bar.
                // Example: with unexpired coupons worth 5, 10 and 3 that all fit the selected
                // plan, and a starting price below 5, 5 is attached, 10 replaces it and 3 is
                // skipped.
                if (mViewModel.getListData().getValue() != null) {
                    JSONArray couponArray = mViewModel.getListData().getValue();
                    Onv0201.setCoupons(couponArray);
                    for (int j = 0; j < couponArray.size(); j++) {
                        JSONObject couponObject = couponArray.getJSONObject(j);
                        String endTime = couponObject.getString("endTime");
                        String couponName = couponObject.getString("couponName");
                        int couponMoney = couponObject.getIntValue("couponMoney");
                        String forCardType = couponObject.getString("usableMemInfo");
                        if (Onv0201.getCouponPrice() < couponMoney && AppUtils.parseTimeOrNow(endTime) > System.currentTimeMillis()) {
                            // haveCoupon becomes true once a considered coupon fits any of the
                            // three plans, even if it does not fit the selected one, and this loop
                            // never sets it back to false.
                            if (!Onv0201.isHaveCoupon()) {
                                Onv0201.setHaveCoupon(AppUtils.isAllowedAction(Onv0201.getMonthCode(), forCardType) ||
                                        AppUtils.isAllowedAction(Onv0201.getSeasonCode(), forCardType) ||
                                        AppUtils.isAllowedAction(Onv0201.getYearCode(), forCardType));
                            }
                            // Only a coupon that fits the selected plan is actually attached to
                            // the card.
                            if (AppUtils.isAllowedAction(Onv0201.getSelectCode(), forCardType)) {
                                Onv0201.setCouponCode(couponName);
                                Onv0201.setCouponPrice(couponMoney);
                                Onv0201.setCouponUsableInfo(forCardType);
                                Onv0201.setCouponValidity(AppUtils.parseTimeOrNow(endTime));
                            }
                        }
                    }
                }
                // Students get the view model's message text as the notice, and everyone else gets
                // its title text.
                if (UserPrefs.isStudent()) Onv0201.setOpenVipNotice(mViewModel.getMessageData().getValue());
                else Onv0201.setOpenVipNotice(mViewModel.getTitleData().getValue());
                // Cell order: header, plan cards, then ONV0301 holding the three plan codes.
                // ONV0401 is appended last below.
                cellList.add(Onv0201);
                cellList.add(new ONV0301(Onv0201.getMonthCode(), Onv0201.getSeasonCode(), Onv0201.getYearCode()));
                // The footer summary mirrors the final selection and coupon on the cards.
                product.setVipCode(Onv0201.getSelectCode());
                product.setVipName(Onv0201.getSelectName());
                product.setVipType(Onv0201.getSelectType());
                product.setVipTerm(Onv0201.getSelectTerm());
                product.setVipPrice(Onv0201.getSelectPrice());
                product.setCouponCode(Onv0201.getCouponCode());
                product.setCouponPrice(Onv0201.getCouponPrice());
                product.setCouponValidity(Onv0201.getCouponValidity());
                product.setCouponUsableInfo(Onv0201.getCouponUsableInfo());
            }
        }
        // Added even when no plans were parsed, so the list always has at least this one cell.
        cellList.add(new ONV0401());
        adapter = new NormVipRecordAdapter(cellList);
        adapter.setHasStableIds(true);
        adapter.footer = product;
        adapter.tabListener = this;
        // The view model doubles as the adapter's config, and onActivityResult uses it to push new
        // detail data.
        adapter.adapterConfig = mViewModel;
        mContentView.setCompatAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_norm_vip_bos;
    }

}
