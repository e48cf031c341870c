/*
 * Fetches the coupons for the openid stored in UserPrefs and shows the unexpired ones in a list. A
 * ViewAnimator switches between child 0 while a reload starts, child 1 with the list and child 2
 * on any failure. init gives the RecyclerView its layout manager and starts the first load, and
 * the reload button shows child 0 and loads again. The request posts the openid as JSON, and the
 * callback parses the reply in two stages, because the rows field holds a second JSON document as
 * a string.
 */
package com.drarorel.reader.core.coupon.main.activity;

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

import okhttp3.Headers;

import app.util.AppUtils;
import app.util2.DensityUtils;
import app.session.UserPrefs;
import app.launcher.ActivityFinisher;
import app.coupon2.CouponAdapter;
import http.HttpCallback;
import log.Logger2;
import app.ui.base2.StatusBarActivity;

public class CouponGetActivity extends StatusBarActivity {

    @BindView(R.id.coupon_get_anim)
    public ViewAnimator mViewAnimator;
    @BindView(R.id.coupon_get_list)
    public RecyclerView mCouponView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_get;
    }

    @Override
    public void init() {
        // Set before loading so the adapter attached in the callback has a layout manager to lay
        // out its items.
        mCouponView.setLayoutManager(new LinearLayoutManager(this));
        loadCoupons();
    }

    public final void loadCoupons() {
        JSONObject object = new JSONObject();
        object.put("openid", UserPrefs.getOpenid());
        AppUtils.postJsonSimple("https://coupon.example/m014/api/account/GetUserCoupon", object.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String responseStr = (String) response;
                // A null response shows child 2 without any parsing.
                if (response != null) {
                    ArrayList<CouponBean> mList = new ArrayList<>();
                    try {
                        //获取优惠券列表时的回调
                        Logger2.log(responseStr);
                        JSONObject body = JSON.parseObject(responseStr);
                        // getInteger returns a boxed value, so a missing errorcode fails on
                        // unboxing and the catch below shows child 2.
                        int errCode = body.getInteger("errorcode");
                        if (1 == errCode) {
                            if (!AppUtils.isBlank(body.getString("rows"))) {
                                String rows = body.getString("rows");
                                Logger2.log(rows);
                                JSONObject newObj = JSON.parseObject(rows);
                                // A missing Success flag likewise throws into the catch; a false
                                // one skips the array and shows an empty list on child 1.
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
                                            // A missing or non-numeric DiscountMoney throws here,
                                            // which abandons the whole reply for child 2 rather
                                            // than skipping this one entry.
                                            couponBean.setDiscountNum(Integer.valueOf(discountMoney));
                                            couponBean.setEndTime(endTime);
                                            // A coupon is kept only when EndTime is non-blank,
                                            // parses with the given pattern and lies strictly
                                            // after the current time; expired, blank and
                                            // unparseable end times are all dropped silently.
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
                                // Each load replaces any earlier adapter with a new one, and the
                                // list may be empty when every entry was filtered out.
                                mCouponView.setAdapter(new CouponAdapter(mList));
                                // The animator field can be null once the binding's unbind has
                                // cleared it, hence the check before each switch.
                                if (null != mViewAnimator) mViewAnimator.setDisplayedChild(1);
                            } else {
                                if (null != mViewAnimator) mViewAnimator.setDisplayedChild(2);
                            }
                        } else if (errCode == 0) {
                            mCouponView.setAdapter(new CouponAdapter(mList));
                            if (null != mViewAnimator) mViewAnimator.setDisplayedChild(1);
                        } else {
                            if (null != mViewAnimator) mViewAnimator.setDisplayedChild(2);
                        }
                    } catch (Exception e) {
                        Logger2.log(e.toString());
                        if (null != mViewAnimator) mViewAnimator.setDisplayedChild(2);
                    }
                } else {
                    if (null != mViewAnimator) mViewAnimator.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (null != mViewAnimator) mViewAnimator.setDisplayedChild(2);
            }
        });
    }

    @OnClick({R.id.coupon_get_back, R.id.coupon_get_reload, R.id.coupon_un_use})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // Back and coupon_un_use both close the screen with the same slide-out finish.
            case R.id.coupon_get_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.coupon_get_reload:
                // Child 0 is shown before the request so the page changes at once; the callback
                // later replaces it with child 1 or 2.
                if (null != mViewAnimator) mViewAnimator.setDisplayedChild(0);
                loadCoupons();
                break;
            case R.id.coupon_un_use:
                ActivityFinisher.finishWithSlideOut(this);
                break;
        }
    }
}
