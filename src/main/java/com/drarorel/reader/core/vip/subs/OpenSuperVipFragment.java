/*
 * Builds the super VIP purchase screen as a RecyclerView list from view models scoped to the
 * activity. onViewCreated reads the package array under "hp" from JsonViewModel and folds up to
 * three entries into one OSV0200 month, season and year bean. It then picks the selected package
 * and the best usable coupon, and hands the rows plus an ONV0002 summary footer to
 * OpenSciVipAdapter. When a coupon comes back from another screen, onActivityResult rebuilds that
 * footer and pushes it to the adapter and to the OnvViewModel held as adapterConfig. onResume
 * posts a DelayedRunnable only once that setup exists.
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
import com.drarorel.reader.bean.OSV.OSV0000;
import com.drarorel.reader.bean.OSV.OSV0100;
import com.drarorel.reader.bean.OSV.OSV0200;
import com.drarorel.reader.bean.OSV.OSV0300;
import com.drarorel.reader.bean.OSV.OSV0400;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.utils.library.ToastUtils;

import app.fragment.ButterKnifeFragment;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.vip.OpenSciVipAdapter;
import app.vip.fragment.DispatchingCallback;
import app.vip.fragment.VipSuperScrollListener;

import task.DelayedRunnable;

import java.util.ArrayList;

import onv.model.JsonViewModel;
import onv.model.OnvViewModel;

/**
 * Implements OpenSciVipAdapter.OpenSciVipTabs so the adapter can call back through tabListener,
 * which onViewCreated sets to this fragment.
 */
public class OpenSuperVipFragment extends ButterKnifeFragment implements OpenSciVipAdapter.OpenSciVipTabs {

    /**
     * Filled by OpenSuperVipFragment_ViewBinding and set back to null on unbind, which is why
     * onResume checks it before posting.
     */
    @BindView(R.id.open_vip_content)
    public MonitorView mContentView;

    /**
     * Zero, written as the coupon price and validity when the returned coupon is null, that is,
     * when the coupon is cleared.
     */
    public static final int NONE = 0;
    public JsonViewModel infoModel;
    /**
     * autoSelect comes from the view model's custom type value; when true, the selection follows
     * defaultVipType instead of the packets' defaultselected flags.
     */
    public boolean ready, autoSelect = false;
    /**
     * Stays 10 unless a sub type value is present; 10 matches neither 11 nor 12, so with
     * autoSelect it picks the month package.
     */
    public int defaultVipType = 10;
    public LinearLayoutManager layoutManager;
    public OpenSciVipAdapter adapter;
    public OnvViewModel vipViewModel;
    /**
     * Must be non-null for a returned coupon to be applied; onActivityResult reads the current
     * selection from it and writes the coupon fields into it.
     */
    public OSV0200 vipPackage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_vip;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with result code 1 and a non-null intent is handled; any other
        // result is ignored.
        if (requestCode == 600 && resultCode == 1 && data != null) {
            SVC0100 coupon = data.getParcelableExtra("CouponBean");
            if (vipPackage != null) {
                // A non-null coupon whose usable info does not allow the selected package code
                // only shows a toast, leaving the package and the footer unchanged.
                if (coupon != null && !AppUtils.isAllowedAction(vipPackage.getSelectCode(), coupon.getUsableMemInfo())) {
                    ToastUtils.showShortToast(requireContext(), "所选优惠券不适用当前所选会员");
                } else {
                    // A null coupon also reaches this branch and clears the coupon: empty strings
                    // for name and usable info, NONE for price and validity.
                    vipPackage.setCouponCode(coupon == null ? "" : coupon.getCouponName());
                    vipPackage.setCouponPrice(coupon == null ? NONE : coupon.getCouponMoney());
                    vipPackage.setCouponUsableInfo(coupon == null ? "" : coupon.getUsableMemInfo());
                    vipPackage.setCouponValidity(coupon == null ? NONE : AppUtils.parseTimeOrNow(coupon.getEndTime()));
                    // A fresh ONV0002 is built from the updated package and given both to the
                    // adapter footer and to adapterConfig, so both hold the same object.
                    ONV0002 product = new ONV0002();
                    product.setVipCode(vipPackage.getSelectCode());
                    product.setVipName(vipPackage.getSelectName());
                    product.setVipTerm(vipPackage.getSelectTerm());
                    product.setVipType(vipPackage.getSelectType());
                    product.setVipPrice(vipPackage.getSelectPrice());
                    product.setCouponCode(vipPackage.getCouponCode());
                    product.setCouponPrice(vipPackage.getCouponPrice());
                    product.setCouponValidity(vipPackage.getCouponValidity());
                    product.setCouponUsableInfo(vipPackage.getCouponUsableInfo());
                    adapter.footer = product;
                    adapter.adapterConfig.setDetailData(product);
                    // notifyDataSetChanged rebinds every row, including the footer that now shows
                    // the new coupon.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips the post until the view and the setup from onViewCreated exist;
        // View.post queues the DelayedRunnable on the main thread instead of running it inline.
        if (mContentView != null && vipViewModel != null && adapter != null)
            mContentView.post(new DelayedRunnable(this, 13));
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // Both view models come from the activity's provider, so they are shared across that
        // activity's scope and outlive this fragment's view.
        infoModel = new ViewModelProvider(requireActivity()).get(JsonViewModel.class);
        vipViewModel = new ViewModelProvider(requireActivity()).get(OnvViewModel.class);
        // Observing with the view lifecycle owner removes the DispatchingCallback when the view is
        // destroyed, so a recreated view does not add a second active observer.
        vipViewModel.getEnabledData().observe(getViewLifecycleOwner(), new DispatchingCallback(this, 0));
        // Both LiveData lookups are null-checked, so absent values leave defaultVipType at 10 and
        // autoSelect false.
        if (vipViewModel.getSubTypeData() != null && vipViewModel.getSubTypeData().getValue() != null)
            defaultVipType = vipViewModel.getSubTypeData().getValue();

        if (vipViewModel.getCustomTypeData() != null && vipViewModel.getCustomTypeData().getValue() != null)
            autoSelect = vipViewModel.getCustomTypeData().getValue();

        layoutManager = new LinearLayoutManager(getContext());
        mContentView.setLayoutManager(layoutManager);
        mContentView.addOnScrollListener(new VipSuperScrollListener(this));

        // product stays an empty ONV0002, and items holds only the trailing OSV0400, when there is
        // no JSON value or when "hp" is missing or empty.
        ONV0002 product = new ONV0002();
        ArrayList<OSV0000> items = new ArrayList<>();
        if (infoModel.getJsonData().getValue() != null) {
            // The explicit cast throws ClassCastException if the stored value is not a fastjson
            // JSONObject.
            JSONArray packets = ((JSONObject) infoModel.getJsonData().getValue()).getJSONArray("hp");
            if (packets != null && packets.size() > 0) {
                OSV0200 bean = new OSV0200();
                for (int i = 0; i < packets.size(); i++) {
                    JSONObject value = packets.getJSONObject(i);
                    // The subtitle header comes from the first packet only and is added before the
                    // bean, so it becomes the first row.
                    if (i == 0)
                        items.add(new OSV0100(value.getString("subTitle")));
                    // fastjson's getIntValue yields 0 for a missing key, so an absent state counts
                    // as available (>= 0) in the default selection below.
                    int _type = value.getIntValue("type");
                    String _head = value.getString("head");
                    String _foot = value.getString("foot");
                    int _price = value.getIntValue("price");
                    int _state = value.getIntValue("state");
                    int _oprice = value.getIntValue("oprice");
                    String _footer = value.getString("footer");
                    String _title = value.getString("title");
                    String _cardTerms = value.getString("cardTerms");
                    String _packetId = value.getString("packetId");
                    int _defaultSelected = value.getIntValue("defaultselected");
                    // Position decides the slot: index 0 fills month, 1 season and 2 year. Entries
                    // past index 2 are parsed but dropped, and slots with no entry keep the values
                    // a new OSV0200 starts with.
                    switch (i) {
                        case 0:
                            bean.setMonthType(_type);
                            bean.setMonthName(_title);
                            bean.setMonthTerm(_cardTerms);
                            bean.setMonthDesc(_footer);
                            bean.setMonthState(_state);
                            bean.setMonthNotice(_foot);
                            bean.setMonthPrice(_price);
                            bean.setMonthOPrice(_oprice);
                            bean.setMonthCode(_packetId);
                            bean.setMonthDiscount(_head);
                            bean.setMonthDefaultSelected(_defaultSelected);
                            break;
                        case 1:
                            bean.setSeasonType(_type);
                            bean.setSeasonName(_title);
                            bean.setSeasonTerm(_cardTerms);
                            bean.setSeasonDesc(_footer);
                            bean.setSeasonState(_state);
                            bean.setSeasonPrice(_price);
                            bean.setSeasonOPrice(_oprice);
                            bean.setSeasonCode(_packetId);
                            bean.setSeasonDiscount(_head);
                            bean.setSeasonNotice(_foot);
                            bean.setSeasonDefaultSelected(_defaultSelected);
                            break;
                        case 2:
                            bean.setYearType(_type);
                            bean.setYearName(_title);
                            bean.setYearTerm(_cardTerms);
                            bean.setYearDesc(_footer);
                            bean.setYearState(_state);
                            bean.setYearPrice(_price);
                            bean.setYearNotice(_foot);
                            bean.setYearOPrice(_oprice);
                            bean.setYearCode(_packetId);
                            bean.setYearDiscount(_head);
                            bean.setYearDefaultSelected(_defaultSelected);
                            break;
                    }
                }
                if (autoSelect) {
                    // 12 selects the year package, 11 the season package, anything else the month package
                    switch (defaultVipType) {
                        case 12:
                            bean.setSelectCode(bean.getYearCode());
                            bean.setSelectName(bean.getYearName());
                            bean.setSelectTerm(bean.getYearTerm());
                            bean.setSelectType(bean.getYearType());
                            bean.setSelectPrice(bean.getYearPrice());
                            break;
                        case 11:
                            bean.setSelectCode(bean.getSeasonCode());
                            bean.setSelectName(bean.getSeasonName());
                            bean.setSelectTerm(bean.getSeasonTerm());
                            bean.setSelectType(bean.getSeasonType());
                            bean.setSelectPrice(bean.getSeasonPrice());
                            break;
                        default:
                            bean.setSelectCode(bean.getMonthCode());
                            bean.setSelectName(bean.getMonthName());
                            bean.setSelectTerm(bean.getMonthTerm());
                            bean.setSelectType(bean.getMonthType());
                            bean.setSelectPrice(bean.getMonthPrice());
                            break;
                    }
                } else {
                    // Without autoSelect, year wins if flagged 1 with a state that is not
                    // negative, then season under the same test; month is the fallback and is not
                    // checked. For example, year flagged with state -1 and season unflagged gives
                    // month.
                    if (bean.getYearDefaultSelected() == 1 && bean.getYearState() >= 0) {
                        bean.setSelectCode(bean.getYearCode());
                        bean.setSelectName(bean.getYearName());
                        bean.setSelectTerm(bean.getYearTerm());
                        bean.setSelectType(bean.getYearType());
                        bean.setSelectPrice(bean.getYearPrice());
                    } else if (bean.getSeasonDefaultSelected() == 1 && bean.getSeasonState() >= 0) {
                        bean.setSelectCode(bean.getSeasonCode());
                        bean.setSelectName(bean.getSeasonName());
                        bean.setSelectTerm(bean.getSeasonTerm());
                        bean.setSelectType(bean.getSeasonType());
                        bean.setSelectPrice(bean.getSeasonPrice());
                    } else {
                        bean.setSelectCode(bean.getMonthCode());
                        bean.setSelectName(bean.getMonthName());
                        bean.setSelectTerm(bean.getMonthTerm());
                        bean.setSelectType(bean.getMonthType());
                        bean.setSelectPrice(bean.getMonthPrice());
                    }
                }
                // Each coupon whose couponMoney exceeds the price already stored on the bean, and
                // whose end time is after now, is considered; only those usable for the selected
                // code are stored. For example, valid usable amounts 5, 8 and 3 leave 8, since 3
                // fails the comparison.
                if (vipViewModel.getListData().getValue() != null) {
                    JSONArray coupons = vipViewModel.getListData().getValue();
                    // The full coupon list is stored on the bean whether or not any coupon
                    // applies.
                    bean.setCoupons(coupons);
                    for (int i = 0; i < coupons.size(); i++) {
                        JSONObject coupon = coupons.getJSONObject(i);
                        String _time = coupon.getString("endTime");
                        String _title = coupon.getString("couponName");
                        int _price = coupon.getIntValue("couponMoney");
                        String _info = coupon.getString("usableMemInfo");
                        if (bean.getCouponPrice() < _price && AppUtils.parseTimeOrNow(_time) > System.currentTimeMillis()) {
                            // haveCoupon is only recomputed while false. It becomes true once a
                            // qualifying coupon fits any of the three package codes, even if not
                            // the selected one.
                            if (!bean.isHaveCoupon()) {
                                bean.setHaveCoupon(AppUtils.isAllowedAction(bean.getMonthCode(), _info) || AppUtils.isAllowedAction(bean.getSeasonCode(), _info) || AppUtils.isAllowedAction(bean.getYearCode(), _info));
                            }
                            if (AppUtils.isAllowedAction(bean.getSelectCode(), _info)) {
                                bean.setCouponCode(_title);
                                bean.setCouponPrice(_price);
                                bean.setCouponUsableInfo(_info);
                                bean.setCouponValidity(AppUtils.parseTimeOrNow(_time));
                            }
                        }
                    }
                }
                // Students get the message data as the notice; everyone else gets the title data.
                if (UserPrefs.isStudent()) {
                    bean.setOpenVipNotice(vipViewModel.getMessageData().getValue());
                } else {
                    bean.setOpenVipNotice(vipViewModel.getTitleData().getValue());
                }
                // Row order is header, bean, then OSV0300 with the three package codes; OSV0400 is
                // appended after this block.
                items.add(bean);
                items.add(new OSV0300(bean.getMonthCode(), bean.getSeasonCode(), bean.getYearCode()));
                // The footer summary copies the selection and the coupon chosen above, matching
                // what onActivityResult later rebuilds.
                product.setVipCode(bean.getSelectCode());
                product.setVipName(bean.getSelectName());
                product.setVipType(bean.getSelectType());
                product.setVipTerm(bean.getSelectTerm());
                product.setVipPrice(bean.getSelectPrice());
                product.setCouponCode(bean.getCouponCode());
                product.setCouponPrice(bean.getCouponPrice());
                product.setCouponValidity(bean.getCouponValidity());
                product.setCouponUsableInfo(bean.getCouponUsableInfo());
            }
        }
        // Added in every case, so the list always has at least this row.
        items.add(new OSV0400());
        adapter = new OpenSciVipAdapter(items);
        adapter.setHasStableIds(true);
        adapter.tabListener = this;
        adapter.footer = product;
        // onActivityResult calls setDetailData on adapterConfig, so it needs this assignment to
        // have run.
        adapter.adapterConfig = vipViewModel;
        // The adapter is attached last, after its listener, footer and config are all set.
        mContentView.setCompatAdapter(adapter);
    }
}
