/*
 * Shows the user's usable coupons. init registers a local receiver and calls loadCoupons.
 * loadCoupons posts the user id as JSON, and the reply's Code picks the list, empty or error child
 * of the switcher. A broadcast on the student-success action redraws the existing list without a
 * refetch. onDestroy unregisters the receiver, and the generated binding class wires the back and
 * reload views.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.coupon.bean.NewCoupon;
import com.drarorel.reader.core.coupon.main.adapter.NewCouponAdapter;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import reader.ui.decoration.ListSpacingLarge;
import log.Logger2;
import http.HttpCallback;
import app.session.UserPrefs;
import common.ImageUtils;
import util.StringUtil;

import java.util.List;

import okhttp3.Headers;

public class NewCouponActivity extends StatusBarActivity implements NewCouponAdapter.NewCouponClickListener {

    @BindView(R.id.coupon_usable_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.coupon_usable_lv)
    public RecyclerView mRecycleView;

    /**
     * Stays null until a non-empty load succeeds, so the receiver checks it before notifying.
     */
    public NewCouponAdapter couponAdapter;
    public CouponReceiver couponReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_coupon;
    }

    @Override
    public void init() {
        couponReceiver = new CouponReceiver();
        // The action string must match the one CouponReceiver compares against, or broadcasts are
        // ignored.
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.student.success");
        AppUtils.registerLocalReceiver(this, couponReceiver, filter);

        loadCoupons();
    }

    @OnClick(R.id.coupon_holder_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.coupon_usable_reload)
    public void reLoad() {
        loadCoupons();
    }

    public final void loadCoupons() {
        if (mSwitcher != null) {
            // Showing the loading child first means a reload from the error page shows progress
            // while the request runs.
            mSwitcher.setDisplayedChild(0);
        }

        JSONObject jsonObject = new JSONObject();
        // The request body is a one-key object holding the logged-in user's id.
        jsonObject.put("Uid", UserPrefs.getUid());
        final String url = "https://api.example/m014/api/user/get_user_useable_coupon";
        Logger2.log(jsonObject.toJSONString() + "");

        AppUtils.postJsonMediaType("", url, jsonObject.toJSONString(), new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageUtils.concat("", e));
                showError(NewCouponActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String content = (String) body;
                try {
                    Logger2.log(content + "");
                    JSONObject jsonObject = JSON.parseObject(content);
                    // fastjson's getIntValue yields 0 when Code is absent, so a reply without Code
                    // counts as empty. For example, Code 1 shows the list, 0 shows the empty page
                    // and 2 shows the error page.
                    int code = jsonObject.getIntValue("Code");
                    if (code == 1) {
                        // If Data is missing, parseArray gives null, and showCoupons then shows
                        // the empty page.
                        List<NewCoupon> data = JSON.parseArray(jsonObject.getString("Data"), NewCoupon.class);
                        showCoupons(NewCouponActivity.this, data);
                    } else if (code == 0) {
                        showCoupons(NewCouponActivity.this, null);
                    } else {
                        showError(NewCouponActivity.this);
                    }
                } catch (Exception e) {
                    Logger2.log(ImageUtils.concat("", e));
                    showError(NewCouponActivity.this);
                }
            }
        });
    }

    // Switcher children: 0 loading, 1 list, 2 error, 3 empty.
    public static void showCoupons(NewCouponActivity activity, List<NewCoupon> data) {
        // A null list and an empty list both lead to child 3.
        if (null != data && data.size() > 0) {
            if (activity.mSwitcher != null) {
                activity.mSwitcher.setDisplayedChild(1);
            }
            activity.mRecycleView.setLayoutManager(new LinearLayoutManager(activity));
            activity.mRecycleView.addItemDecoration(new ListSpacingLarge(activity));
            // A fresh adapter is built on each load, and it calls back into this activity through
            // NewCouponClickListener.
            activity.couponAdapter = new NewCouponAdapter(data, activity);
            activity.mRecycleView.setAdapter(activity.couponAdapter);
        } else {
            if (activity.mSwitcher != null) {
                activity.mSwitcher.setDisplayedChild(3);
            }
        }
    }

    public static void showError(NewCouponActivity activity) {
        if (activity.mSwitcher != null) {
            activity.mSwitcher.setDisplayedChild(2);
        }
    }

    public class CouponReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again in case the receiver gets other intents.
            if (null != intent.getAction() && "com.drarorel.reader.student.success".equals(intent.getAction())) {
                if (null != couponAdapter) {
                    couponAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init, so the receiver does not outlive the activity.
        AppUtils.unregisterLocalReceiver(this, couponReceiver);
    }
}
