/*
 * Fills this screen's membership list from the "zp" array of the activity-scoped JsonViewModel
 * configuration, following the same steps as OpenNormVipJouFragment but with OPV rows.
 * onViewCreated merges the first three entries into one OPV0200 row, chooses the preselected plan,
 * keeps the most valuable unexpired coupon that fits it, and hands the rows and an ONV0002 summary
 * to OpenPaperVipAdapter. onActivityResult applies a picked coupon to selectedVip and pushes a new
 * summary to the adapter and the shared OnvViewModel. onResume posts a ViewUpdateRunnable once the
 * view, model and adapter exist.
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
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OPV.OPV0000;
import com.drarorel.reader.bean.OPV.OPV0100;
import com.drarorel.reader.bean.OPV.OPV0200;
import com.drarorel.reader.bean.OPV.OPV0400;
import com.drarorel.reader.bean.OPV.OPV0500;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.lanvarix.monitor.library.view.MonitorView;

import app.magazine.DispatchListener;
import app.fragment.ButterKnifeFragment;
import onv.model.JsonViewModel;
import onv.model.OnvViewModel;
import app.callback2.ViewUpdateRunnable;
import app.vip.fragment.VipPlusScrollListener;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.vip.OpenPaperVipAdapter;

import java.util.ArrayList;

/**
 * Serves as the adapter's tabListener through the OpenPaperVipTabs interface, assigned in
 * onViewCreated.
 */
public class OpenPlusVipFragment extends ButterKnifeFragment implements OpenPaperVipAdapter.OpenPaperVipTabs {

    public static final int DEFAULT_SELECTION = 0;

    public OPV0200 selectedVip;
    public boolean useSelectedType = false;
    /**
     * Used only when useSelectedType is true: 8 picks season, 9 picks year, and anything else,
     * including this default 7, picks month.
     */
    public int selectedType = 7;
    public boolean loaded;

    @BindView(R.id.vip_plus_content)
    public MonitorView mContentView;

    public OnvViewModel viewModel;
    public JsonViewModel vipConfigModel;
    public OpenPaperVipAdapter adapter;

    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_vip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vipConfigModel = new ViewModelProvider(requireActivity()).get(JsonViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(OnvViewModel.class);
        // Tied to the view lifecycle owner, so the listener is dropped when the view is destroyed
        // rather than when the fragment is.
        viewModel.getEnabledData().observe(getViewLifecycleOwner(), new DispatchListener(this, 10));
        if (viewModel.getSubTypeData() != null && viewModel.getSubTypeData().getValue() != null) {
            // A sub-type value that is not an Integer throws on this cast; with no value the
            // default 7 stays.
            selectedType = (Integer) viewModel.getSubTypeData().getValue();
        }
        if (viewModel.getCustomTypeData() != null && viewModel.getCustomTypeData().getValue() != null) {
            useSelectedType = (Boolean) viewModel.getCustomTypeData().getValue();
        }

        layoutManager = new LinearLayoutManager(getContext());
        mContentView.setLayoutManager(layoutManager);
        mContentView.addOnScrollListener(new VipPlusScrollListener(this));

        // If the config has no "zp" entries, this summary stays blank and only the OPV0500 row is
        // shown.
        ONV0002 product = new ONV0002();
        ArrayList<OPV0000> data = new ArrayList<>();
        if (vipConfigModel.getJsonData().getValue() != null) {
            JSONObject jouObject = (JSONObject) vipConfigModel.getJsonData().getValue();
            JSONArray array = jouObject.getJSONArray("zp");
            if (array != null && array.size() > 0) {
                OPV0200 info = new OPV0200();
                // Entries 0, 1 and 2 are the month, season and year plans
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // The header subtitle comes from the first entry alone, giving the order
                    // header, plan row, OPV0400, OPV0500.
                    if (i == 0) data.add(new OPV0100(object.getString("subTitle")));
                    int type = object.getIntValue("type");
                    String head = object.getString("head");
                    String foot = object.getString("foot");
                    int price = object.getIntValue("price");
                    int state = object.getIntValue("state");
                    int oprice = object.getIntValue("oprice");
                    String footer = object.getString("footer");
                    String title = object.getString("title");
                    String cardTerms = object.getString("cardTerms");
                    String packetId = object.getString("packetId");
                    // A missing "defaultselected" reads as 0 through getIntValue, so that plan is
                    // never chosen by the flag test below.
                    int selected = object.getIntValue("defaultselected");
                    if (i == 0) {
                        info.setMonthType(type);
                        info.setMonthName(title);
                        info.setMonthTerm(cardTerms);
                        info.setMonthDesc(footer);
                        info.setMonthState(state);
                        info.setMonthNotice(foot);
                        info.setMonthPrice(price);
                        info.setMonthOPrice(oprice);
                        info.setMonthCode(packetId);
                        info.setMonthDiscount(head);
                        info.setMonthDefaultSelected(selected);
                    }
                    if (i == 1) {
                        info.setSeasonType(type);
                        info.setSeasonName(title);
                        info.setSeasonTerm(cardTerms);
                        info.setSeasonDesc(footer);
                        info.setSeasonState(state);
                        info.setSeasonPrice(price);
                        info.setSeasonOPrice(oprice);
                        info.setSeasonCode(packetId);
                        info.setSeasonDiscount(head);
                        info.setSeasonNotice(foot);
                        info.setSeasonDefaultSelected(selected);
                    }
                    // A fourth or later entry is read but never stored; a short array leaves the
                    // later plans at OPV0200's initial values.
                    if (i == 2) {
                        info.setYearType(type);
                        info.setYearName(title);
                        info.setYearTerm(cardTerms);
                        info.setYearDesc(footer);
                        info.setYearState(state);
                        info.setYearPrice(price);
                        info.setYearNotice(foot);
                        info.setYearOPrice(oprice);
                        info.setYearCode(packetId);
                        info.setYearDiscount(head);
                        info.setYearDefaultSelected(selected);
                    }
                }
                // Example: useSelectedType true with selectedType 8 gives the season plan, while
                // selectedType 5 falls to the month plan.
                if (useSelectedType) {
                    switch (selectedType) {
                        case 8:
                            info.setSelectCode(info.getSeasonCode());
                            info.setSelectName(info.getSeasonName());
                            info.setSelectTerm(info.getSeasonTerm());
                            info.setSelectType(info.getSeasonType());
                            info.setSelectPrice(info.getSeasonPrice());
                            break;
                        case 9:
                            info.setSelectCode(info.getYearCode());
                            info.setSelectName(info.getYearName());
                            info.setSelectTerm(info.getYearTerm());
                            info.setSelectType(info.getYearType());
                            info.setSelectPrice(info.getYearPrice());
                            break;
                        default:
                            info.setSelectCode(info.getMonthCode());
                            info.setSelectName(info.getMonthName());
                            info.setSelectTerm(info.getMonthTerm());
                            info.setSelectType(info.getMonthType());
                            info.setSelectPrice(info.getMonthPrice());
                            break;
                    }
                } else {
                    // Example: year with defaultselected 0 and season with defaultselected 1 and
                    // state 2 select the season; if neither is flagged with a non-negative state,
                    // month is chosen.
                    if (info.getYearDefaultSelected() == 1 && info.getYearState() >= 0) {
                        info.setSelectCode(info.getYearCode());
                        info.setSelectName(info.getYearName());
                        info.setSelectTerm(info.getYearTerm());
                        info.setSelectType(info.getYearType());
                        info.setSelectPrice(info.getYearPrice());
                    } else if (info.getSeasonDefaultSelected() == 1 && info.getSeasonState() >= 0) {
                        info.setSelectCode(info.getSeasonCode());
                        info.setSelectName(info.getSeasonName());
                        info.setSelectTerm(info.getSeasonTerm());
                        info.setSelectType(info.getSeasonType());
                        info.setSelectPrice(info.getSeasonPrice());
                    } else {
                        info.setSelectCode(info.getMonthCode());
                        info.setSelectName(info.getMonthName());
                        info.setSelectTerm(info.getMonthTerm());
                        info.setSelectType(info.getMonthType());
                        info.setSelectPrice(info.getMonthPrice());
                    }
                }

                if (viewModel.getListData().getValue() != null) {
                    JSONArray couponArray = (JSONArray) viewModel.getListData().getValue();
                    // The row keeps the full coupon array, and the loop below keeps just the
                    // single best fitting coupon.
                    info.setCoupons(couponArray);
                    for (int i = 0; i < couponArray.size(); i++) {
                        JSONObject object = couponArray.getJSONObject(i);
                        String couponMemCode = object.getString("endTime");
                        String couponCode = object.getString("couponName");
                        int couponPrice = object.getIntValue("couponMoney");
                        String couponUsable = object.getString("usableMemInfo");
                        // Each counted coupon must beat the current coupon price and expire after
                        // now. Example: with the month plan selected, unexpired coupons worth 3
                        // for month and then 7 for year only set haveCoupon on the second, and the
                        // month plan keeps the 3.
                        if (info.getCouponPrice() < couponPrice && AppUtils.parseTimeOrNow(couponMemCode) > System.currentTimeMillis()) {
                            if (!info.isHaveCoupon()) {
                                info.setHaveCoupon(AppUtils.isAllowedAction(info.getMonthCode(), couponUsable) || AppUtils.isAllowedAction(info.getSeasonCode(), couponUsable) || AppUtils.isAllowedAction(info.getYearCode(), couponUsable));
                            }
                            // Only a coupon that fits the selected plan replaces the stored
                            // coupon; one that fits other plans can still have set haveCoupon
                            // above.
                            if (AppUtils.isAllowedAction(info.getSelectCode(), couponUsable)) {
                                info.setCouponCode(couponCode);
                                info.setCouponPrice(couponPrice);
                                info.setCouponUsableInfo(couponUsable);
                                info.setCouponValidity(AppUtils.parseTimeOrNow(couponMemCode));
                            }
                        }
                    }
                }

                // Students see the message data and others the title data as the notice; either
                // must hold a String or the cast throws.
                if (UserPrefs.isStudent()) {
                    info.setOpenVipNotice((String) viewModel.getMessageData().getValue());
                } else {
                    info.setOpenVipNotice((String) viewModel.getTitleData().getValue());
                }
                data.add(info);
                data.add(new OPV0400(info.getMonthCode(), info.getSeasonCode(), info.getYearCode()));

                // The starting footer summary copies the preselected plan and its chosen coupon,
                // the same fields onActivityResult rebuilds later.
                product.setVipCode(info.getSelectCode());
                product.setVipName(info.getSelectName());
                product.setVipType(info.getSelectType());
                product.setVipTerm(info.getSelectTerm());
                product.setVipPrice(info.getSelectPrice());
                product.setCouponCode(info.getCouponCode());
                product.setCouponPrice(info.getCouponPrice());
                product.setCouponValidity(info.getCouponValidity());
                product.setCouponUsableInfo(info.getCouponUsableInfo());
            }
        }
        // This row is always appended, even without config, so the adapter never gets an empty
        // list.
        data.add(new OPV0500());

        adapter = new OpenPaperVipAdapter(data);
        // Set before the adapter reaches mContentView, because RecyclerView.Adapter does not allow
        // changing stable ids after observers are registered.
        adapter.setHasStableIds(true);
        adapter.tabListener = this;
        adapter.footer = product;
        // The shared OnvViewModel also receives the updated summary from onActivityResult through
        // setDetailData.
        adapter.adapterConfig = viewModel;
        mContentView.setCompatAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the coupon picker
        if (requestCode == 600 && resultCode == 1 && data != null) {
            SVC0100 coupon = (SVC0100) data.getParcelableExtra("CouponBean");
            if (selectedVip != null) {
                // If this check rejects the coupon, selectedVip and the footer keep their previous
                // coupon and only the toast is shown.
                if (coupon != null && !AppUtils.isAllowedAction(selectedVip.getSelectCode(), coupon.getUsableMemInfo())) {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(requireContext(), "所选优惠券不适用当前所选会员");
                }
                else {
                    // Also reached with a null coupon, which sets code and usable info to empty
                    // and price and validity to 0.
                    selectedVip.setCouponCode(coupon == null ? "" : coupon.getCouponName());
                    selectedVip.setCouponPrice(coupon == null ? 0 : coupon.getCouponMoney());
                    selectedVip.setCouponUsableInfo(coupon == null ? "" : coupon.getUsableMemInfo());
                    selectedVip.setCouponValidity(coupon == null ? 0 : AppUtils.parseTimeOrNow(coupon.getEndTime()));

                    ONV0002 product = new ONV0002();
                    product.setVipCode(selectedVip.getSelectCode());
                    product.setVipName(selectedVip.getSelectName());
                    product.setVipTerm(selectedVip.getSelectTerm());
                    product.setVipType(selectedVip.getSelectType());
                    product.setVipPrice(selectedVip.getSelectPrice());
                    product.setCouponCode(selectedVip.getCouponCode());
                    product.setCouponPrice(selectedVip.getCouponPrice());
                    product.setCouponValidity(selectedVip.getCouponValidity());
                    product.setCouponUsableInfo(selectedVip.getCouponUsableInfo());

                    // Relies on adapter from onViewCreated. The same product goes to the footer
                    // and the view model, and then every row is redrawn.
                    adapter.footer = product;
                    adapter.adapterConfig.setDetailData(product);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mContentView != null && viewModel != null && adapter != null) {
            // Posting defers the update to the view's message queue; the guard waits until
            // onViewCreated has set the view model and adapter.
            mContentView.post(new ViewUpdateRunnable(this, 14));
        }
    }
}
