/*
 * Loads the user's coupons with the same request and two-stage parsing as CouponGetActivity, keeps
 * those whose end time is still ahead, and shows them through a SelectCouponAdapter that reports
 * choices back to this activity. A ViewAnimator shows child 0 while a reload starts, child 1 with
 * coupons, child 2 on any failure and child 3 when nothing is left after filtering. Unlike that
 * screen, the layout manager is set only once coupons arrive, and error code 0 counts as a
 * failure.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.CouponBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.util.AppUtils;
import app.util2.DensityUtils;
import app.session.UserPrefs;
import app.launcher.ActivityFinisher;
import app.coupon2.SelectCouponAdapter;
import http.HttpCallback;
import log.Logger2;
import app.ui.base2.StatusBarActivity;

public class CouponSelectActivity extends StatusBarActivity implements View.OnClickListener, SelectCouponAdapter.OnCouponSelectListener {

    @BindView(R.id.coupon_select_switch)
    public ViewAnimator mCouponSwitchView;
    @BindView(R.id.coupon_select_content)
    public RecyclerView mContentView;

    public SelectCouponAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_coupon_select;
    }

    @Override
    public void init() {
        // The RecyclerView gets no layout manager here; showCoupons sets one just before attaching
        // an adapter.
        loadCoupons();
    }

    public final void loadCoupons() {
        JSONObject object = new JSONObject();
        object.put("openid", UserPrefs.getOpenid());
        AppUtils.postJsonSimple("https://coupon.example/m014/api/account/GetUserCoupon", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String responseStr = (String) response;
                if (response != null) {
                    ArrayList<CouponBean> mList = new ArrayList<>();
                    try {
                        //获取优惠券列表时的回调
                        Logger2.log(responseStr);
                        JSONObject body = JSON.parseObject(responseStr);
                        // A missing errorcode fails on unboxing and is caught below as a failure;
                        // any code other than 1, including 0, shows child 2.
                        int errCode = body.getInteger("errorcode");
                        if (1 == errCode) {
                            if (!AppUtils.isBlank(body.getString("rows"))) {
                                String rows = body.getString("rows");
                                Logger2.log(rows);
                                JSONObject newObj = JSON.parseObject(rows);
                                // A false Success flag skips the array but still reaches
                                // showCoupons with an empty list, which shows child 3; a missing
                                // flag throws into the catch.
                                if (newObj.getBoolean("Success")) {
                                    JSONArray array = newObj.getJSONArray("SuccessResult");
                                    if (null != array && array.size() > 0) {
                                        for (int i = 0; i < array.size(); i++) {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            String couponID = jsonObject.getString("CouponID");
                                            String conditionMoney = jsonObject.getString("ConditionMoney");
                                            String discountMoney = jsonObject.getString("DiscountMoney");
                                            String endTime = jsonObject.getString("EndTime");
                                            CouponBean couponBean = new CouponBean();
                                            couponBean.setQName(couponID);
                                            couponBean.setDiscountConlimit(conditionMoney);
                                            // A missing or non-numeric DiscountMoney throws and
                                            // sends the whole reply to child 2 instead of skipping
                                            // this entry.
                                            couponBean.setDiscountNum(Integer.valueOf(discountMoney));
                                            couponBean.setEndTime(endTime);
                                            // A coupon is kept only if EndTime is non-blank,
                                            // parses with this pattern and is strictly later than
                                            // now; unparseable times are dropped without logging.
                                            boolean limitEndTime = false;
                                            if (!AppUtils.isBlank(endTime)) {
                                                try {
                                                    long endTimeMillis = DensityUtils.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
                                                    if (endTimeMillis > System.currentTimeMillis()) {
                                                        limitEndTime = true;
                                                    }
                                                } catch (ParseException ignored) {
                                                }
                                            }
                                            if (limitEndTime) {
                                                mList.add(couponBean);
                                            }
                                        }
                                    }
                                }
                                // This is also reached with an empty list, for example when all
                                // three returned coupons have expired, which shows child 3.
                                showCoupons(mList);
                            } else {
                                if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(2);
                            }
                        } else {
                            if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(2);
                        }
                    } catch (Exception e) {
                        Logger2.log(e.toString());
                        if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(2);
                    }
                } else {
                    if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Chooses between the empty page and the list by size alone. A non-empty list builds a fresh
     * adapter on each call and wires this activity in as its selection listener before attaching
     * it.
     */
    public final void showCoupons(List<CouponBean> coupons) {
        if (coupons.size() > 0) {
            if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(1);
            adapter = new SelectCouponAdapter(coupons);
            adapter.listener = this;
            // A new layout manager is set on every successful load, replacing the one from any
            // earlier load.
            mContentView.setLayoutManager(new LinearLayoutManager(this));
            mContentView.setAdapter(adapter);
            // 添加底部视图并通知列表刷新最后一项
            adapter.footerView = LayoutInflater.from(this).inflate(R.layout.item_coupon_select_footer, mContentView, false);
            // The footer is assigned after the adapter is attached, so the last position the
            // adapter now reports is announced as inserted.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        } else {
            if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(3);
        }
    }

    @Override
    @OnClick({R.id.coupon_select_back, R.id.coupon_select_result_failure})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.coupon_select_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            // coupon_select_result_failure reloads: it shows child 0 and sends the request again.
            case R.id.coupon_select_result_failure:
                if (null != mCouponSwitchView) mCouponSwitchView.setDisplayedChild(0);
                loadCoupons();
                break;

        }
    }
}
