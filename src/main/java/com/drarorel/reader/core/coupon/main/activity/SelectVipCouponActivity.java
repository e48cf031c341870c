/*
 * Lets a logged-in user pick a coupon, using the codes passed in the launching intent. A
 * logged-out user is sent to login instead. loadCoupons posts the uid and, on success, fills a
 * MonitorView with a ServiceAdapter built from the returned coupons plus one trailing SVC0200
 * item. Switcher children are used as 0 loading, 1 list, 2 error and 3 empty. The back view closes
 * the screen, and the failure view retries.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.drarorel.reader.bean.SVC.SVC0200;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.net.ActivityResponseHandler;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.coupon2.ServiceAdapter;
import app.session.UserPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class SelectVipCouponActivity extends StatusBarActivity implements ServiceAdapter.ServiceListener {

    @BindView(R.id.coupon_select_content)
    public MonitorView mContentView;
    @BindView(R.id.coupon_select_switch)
    public ViewAnimator mSwitchView;

    public String couponCode;
    public String openVipCode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_vip_coupon;
    }

    @Override
    public void init() {
        if (UserPrefs.isLoggedIn()) {
            Intent intent = getIntent();
            // Each extra is null if the caller did not supply it, and both are handed to the
            // adapter.
            couponCode = intent.getStringExtra("COUPON_CODE");
            openVipCode = intent.getStringExtra("OPEN_VIP_CODE");
            loadCoupons();
        } else {
            // This screen finishes before login is launched, so it does not stay in the back
            // stack.
            ActivityFinisher.finishWithSlideOut(this);
            ActivityLauncher.launchLogin(this);
        }
    }

    @SuppressWarnings("unchecked")
    public final void loadCoupons() {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("Uid", UserPrefs.getUid());
        // The body is a JSON object with the single key Uid.
        final String content = JSON.toJSONString(params);
        final String url = "https://api.example/m014/api/user/get_user_useable_coupon";

        AppUtils.postJsonSimple(url, content, new ActivityResponseHandler(this) {

            @Override
            public void handleFailure(Exception e) {
                if (mSwitchView != null) {
                    mSwitchView.setDisplayedChild(2);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void handleSuccess(int statusCode, Headers headers, String responseString) {
                try {
                    JSONObject object = JSON.parseObject(responseString);
                    // getBooleanValue yields false when Success is absent, so such a reply shows
                    // the error page.
                    boolean isSuccess = object.getBooleanValue("Success");
                    if (isSuccess) {
                        JSONArray array = object.getJSONArray("Data");
                        // A successful reply with a null or empty Data array shows the empty page,
                        // not the error page.
                        if (null != array && array.size() > 0) {
                            List<SVC0100> 预存券 = JSON.parseArray(array.toJSONString(), SVC0100.class);
                            // A raw List lets two item types share the adapter. For example, two
                            // SVC0100 coupons give three items, with the SVC0200 entry last.
                            List combine = new ArrayList<>(预存券);
                            combine.add(new SVC0200());

                            ServiceAdapter adapter = new ServiceAdapter(combine);
                            adapter.listener = SelectVipCouponActivity.this;
                            // categoryId gets the open-VIP code and categoryName gets the coupon
                            // code, in that pairing.
                            adapter.categoryId = openVipCode;
                            adapter.categoryName = couponCode;

                            mContentView.setLayoutManager(new LinearLayoutManager(SelectVipCouponActivity.this));
                            mContentView.setCompatAdapter(adapter);
                            if (mSwitchView != null) {
                                mSwitchView.setDisplayedChild(1);
                            }
                        } else {
                            if (mSwitchView != null) {
                                mSwitchView.setDisplayedChild(3);
                            }
                        }
                    } else {
                        if (mSwitchView != null) {
                            mSwitchView.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    if (mSwitchView != null) {
                        mSwitchView.setDisplayedChild(2);
                    }
                }
            }

        });
    }

    /**
     * Both ids share one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.coupon_select_back, R.id.coupon_select_result_failure})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.coupon_select_back) {
            ActivityFinisher.finishWithSlideOut(SelectVipCouponActivity.this);
        } else if (id == R.id.coupon_select_result_failure) {
            // loadCoupons does not switch to loading itself, so a retry sets child 0 here first.
            if (mSwitchView != null) {
                mSwitchView.setDisplayedChild(0);
            }
            loadCoupons();
        }
    }

}
