/*
 * Builds the membership-offer list for this screen from configuration JSON in an activity-scoped
 * JsonViewModel, and keeps the chosen plan and coupon in step with the OnvViewModel shared by the
 * same activity. onViewCreated reads the "qk" array into one ONV0200 row holding month, season and
 * year plans. It then picks the preselected plan, keeps the highest unexpired coupon that fits it,
 * and gives the rows plus an ONV0002 order summary to NormVipFirstAdapter. onActivityResult later
 * applies a coupon picked elsewhere to selectedVip and rebuilds that summary, and onResume posts a
 * reload task once the view, model and adapter exist.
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
import com.drarorel.reader.bean.ONV.ONV0000;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.ONV.ONV0100;
import com.drarorel.reader.bean.ONV.ONV0200;
import com.drarorel.reader.bean.ONV.ONV0300;
import com.drarorel.reader.bean.ONV.ONV0400;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import app.room.handler.MultiActionListener;
import onv.model.JsonViewModel;
import onv.model.OnvViewModel;
import app.vip.fragment.VipJouScrollListener;
import app.session.UserPrefs;
import task.DelayedReloadTask;
import app.util.AppUtils;
import app.vip.NormVipFirstAdapter;

import java.util.ArrayList;

/**
 * Registered as the adapter's tabListener in onViewCreated through the NormVipFirstTabs interface.
 */
public class OpenNormVipJouFragment extends ButterKnifeFragment implements NormVipFirstAdapter.NormVipFirstTabs {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * Plan row that onActivityResult applies a picked coupon to; while it is null a picked coupon
     * is ignored.
     */
    public ONV0200 selectedVip;
    /**
     * When true, selectedType chooses the preselected plan instead of the per-plan defaultselected
     * flags; both values are copied from the view model in onViewCreated when it holds them.
     */
    public boolean useSelectedType = false;
    /**
     * Plan type to preselect when useSelectedType is true: 2 picks season, 3 picks year, and any
     * other value, including this default 1, picks month.
     */
    public int selectedType = 1;
    public boolean loaded;

    @BindView(R.id.vip_jou_content)
    public MonitorView mContentView;

    public OnvViewModel viewModel;
    public JsonViewModel vipConfigModel;
    public NormVipFirstAdapter adapter;

    public LinearLayoutManager layoutManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the coupon picker
        if (requestCode == 600 && resultCode == 1 && data != null) {
            SVC0100 coupon = (SVC0100) data.getParcelableExtra("CouponBean");
            if (selectedVip != null) {
                // Example: if AppUtils.isAllowedAction rejects the selected plan code for the
                // coupon's usable info, the toast says the coupon does not fit the chosen
                // membership, and selectedVip keeps its previous coupon.
                if (coupon != null && !AppUtils.isAllowedAction(selectedVip.getSelectCode(), coupon.getUsableMemInfo())) {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(requireContext(), "所选优惠券不适用当前所选会员");
                }
                else {
                    // A null coupon lands here too and resets code, price, usable info and
                    // validity to empty or zero, which removes the coupon.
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

                    // adapter and its adapterConfig are created in onViewCreated, so this path
                    // needs the view to have been built. The adapter footer and the view model's
                    // detail data get the same product, then the whole list redraws.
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
            // The reload is posted rather than run at once, so it runs from the view's message
            // queue after onResume returns. The guard skips it until onViewCreated has set up the
            // view model and adapter.
            mContentView.post(new DelayedReloadTask(this, 11));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_norm_vip_jou;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from the activity's ViewModelProvider, so they are shared with
        // anything else that uses the same activity's provider.
        vipConfigModel = new ViewModelProvider(requireActivity()).get(JsonViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(OnvViewModel.class);
        // Observed with the view lifecycle owner, so the listener stops receiving updates once
        // this fragment's view is destroyed.
        viewModel.getEnabledData().observe(getViewLifecycleOwner(), new MultiActionListener(this, 6));
        if (viewModel.getSubTypeData() != null && viewModel.getSubTypeData().getValue() != null) {
            // The cast throws if the sub-type data holds anything but an Integer; with no value the default
            // type 1 is kept.
            selectedType = (Integer) viewModel.getSubTypeData().getValue();
        }
        // Without a value useSelectedType stays false, so the defaultselected flags choose the
        // plan.
        if (viewModel.getCustomTypeData() != null && viewModel.getCustomTypeData().getValue() != null) {
            useSelectedType = (Boolean) viewModel.getCustomTypeData().getValue();
        }

        layoutManager = new LinearLayoutManager(getContext());
        mContentView.setLayoutManager(layoutManager);
        mContentView.addOnScrollListener(new VipJouScrollListener(this));

        // The summary starts empty and stays empty if there is no JSON or the "qk" array is
        // missing or empty; then data ends up holding only the ONV0400 row.
        ONV0002 product = new ONV0002();
        ArrayList<ONV0000> data = new ArrayList<>();
        if (vipConfigModel.getJsonData().getValue() != null) {
            JSONObject jouObject = (JSONObject) vipConfigModel.getJsonData().getValue();
            JSONArray array = jouObject.getJSONArray("qk");
            if (array != null && array.size() > 0) {
                ONV0200 info = new ONV0200();
                // Entries 0, 1 and 2 are the month, season and year plans
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Only the first entry supplies the header subtitle, so the final row order is
                    // header, plan row, ONV0300, ONV0400.
                    if (i == 0) data.add(new ONV0100(object.getString("subTitle")));
                    // getIntValue gives 0 for a missing key, so a plan without "defaultselected"
                    // reads as not default and one without "state" reads as state 0.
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
                    int selected = object.getIntValue("defaultselected");
                    // Entries past index 2 are parsed but stored nowhere; with fewer than three
                    // entries the missing plans keep whatever a new ONV0200 holds.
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

                // An explicit type wins over the config flags. Example: useSelectedType true and
                // selectedType 3 select the year plan even if the config marks the season as
                // default.
                if (useSelectedType) {
                    switch (selectedType) {
                        case 2:
                            info.setSelectCode(info.getSeasonCode());
                            info.setSelectName(info.getSeasonName());
                            info.setSelectTerm(info.getSeasonTerm());
                            info.setSelectType(info.getSeasonType());
                            info.setSelectPrice(info.getSeasonPrice());
                            break;
                        case 3:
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
                    // Year is tested before season, and a plan qualifies only with defaultselected
                    // 1 and a state that is not negative; otherwise month is used. Example: year
                    // flagged with state -1 and season flagged with state 0 select the season.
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
                    // The whole coupon array is kept on the row, while the loop below keeps only
                    // one best coupon for the selected plan.
                    info.setCoupons(couponArray);
                    for (int i = 0; i < couponArray.size(); i++) {
                        JSONObject object = couponArray.getJSONObject(i);
                        String couponMemCode = object.getString("endTime");
                        String couponCode = object.getString("couponName");
                        int couponPrice = object.getIntValue("couponMoney");
                        String couponUsable = object.getString("usableMemInfo");
                        // A coupon counts only if it is worth more than the current pick and its
                        // parsed end time is after now. Example: unexpired coupons worth 5, 10 and
                        // 8 that all fit the selected plan leave 10, since 8 is not above 10.
                        if (info.getCouponPrice() < couponPrice && AppUtils.parseTimeOrNow(couponMemCode) > System.currentTimeMillis()) {
                            // haveCoupon turns true once a counted coupon fits any of the three
                            // plans, and after that it is not rechecked.
                            if (!info.isHaveCoupon()) {
                                info.setHaveCoupon(AppUtils.isAllowedAction(info.getMonthCode(), couponUsable) || AppUtils.isAllowedAction(info.getSeasonCode(), couponUsable) || AppUtils.isAllowedAction(info.getYearCode(), couponUsable));
                            }
                            // A coupon that fits another plan but not the selected one leaves the
                            // current price unchanged, so a later, smaller coupon that fits can
                            // still be taken.
                            if (AppUtils.isAllowedAction(info.getSelectCode(), couponUsable)) {
                                info.setCouponCode(couponCode);
                                info.setCouponPrice(couponPrice);
                                info.setCouponUsableInfo(couponUsable);
                                info.setCouponValidity(AppUtils.parseTimeOrNow(couponMemCode));
                            }
                        }
                    }
                }

                // The notice comes from message data for students and from title data otherwise; a
                // value that is not a String throws on the cast.
                if (UserPrefs.isStudent()) {
                    info.setOpenVipNotice((String) viewModel.getMessageData().getValue());
                } else {
                    info.setOpenVipNotice((String) viewModel.getTitleData().getValue());
                }
                data.add(info);
                data.add(new ONV0300(info.getMonthCode(), info.getSeasonCode(), info.getYearCode()));

                // The first footer summary mirrors the preselected plan and its best coupon, the
                // same fields onActivityResult later copies from selectedVip.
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
        // This row is added even when no config was found, so the list always has at least one
        // row.
        data.add(new ONV0400());

        adapter = new NormVipFirstAdapter(data);
        // Stable ids are set before the adapter is handed to mContentView, since
        // RecyclerView.Adapter refuses this change once observers are registered.
        adapter.setHasStableIds(true);
        adapter.tabListener = this;
        adapter.footer = product;
        // adapterConfig is the shared OnvViewModel, which onActivityResult later updates through
        // setDetailData.
        adapter.adapterConfig = viewModel;
        mContentView.setCompatAdapter(adapter);
    }
}
