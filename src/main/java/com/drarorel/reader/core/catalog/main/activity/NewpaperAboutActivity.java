/*
 * Shows the details of one newspaper handed over in the launching Intent. init sets the title and
 * cover, mirrors the subscription status in mFollowSwitcher, then calls loadNewspaperInfo. That
 * method posts the newspaper code as JSON, and the reply goes either to bindNewspaperInfo, which
 * fills the detail text views, or to showFailure. mSwitcher is the state shared by that flow:
 * child 0 while the request runs, 1 once data is bound, and 2 after a failure, whose view retries
 * on click. A JournalChangeReceiver is registered in init and unregistered in onDestroy, and it
 * re-reads the subscription status whenever a subscription-change broadcast arrives.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import app.ui.base2.StatusBarActivity;
import follow.FollowDialogHelper;
import http.HttpCallback;
import app.ui.list.CommonUtils;
import journal.JournalSubscriptionReceiver;
import app.launcher.ActivityFinisher;
import log.Logger2;
import task.DelayedRunnable;
import util.StringUtil;
import app.audio.callbacks.UiTask;
import app.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * 报纸详情页面
 */
public class NewpaperAboutActivity extends StatusBarActivity {

    @BindView(R.id.newspaper_about_cover)
    public ImageView mCoverView;

    @BindView(R.id.newspaper_about_title)
    public TextView mTitleView;

    /**
     * Three children are used by the load flow: child 0 is set before each request, 1 after a
     * successful bind, and 2 after any failure.
     */
    @BindView(R.id.newspaper_about_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.newspaper_about_name)
    public TextView mNewspaperNameView;

    @BindView(R.id.newspaper_about_tag_center_level)
    public TextView mNewspaperTagView;

    @BindView(R.id.newspaper_about_importance_degree)
    public TextView mIportanceDegreeView;

    /**
     * bindNewspaperInfo hides this row when the importance degree is blank.
     */
    @BindView(R.id.newspaper_about_importance_degree_layout)
    public LinearLayout mIportanceDegreeLayout;

    @BindView(R.id.newspaper_about_unit)
    public TextView mNewspaperUnitView;

    @BindView(R.id.newspaper_about_manager_unit)
    public TextView mNewspaperManagerUnitView;

    @BindView(R.id.newspaper_about_periodical)
    public TextView mNewspaperPeriodicalView;

    @BindView(R.id.newspaper_about_publish_place)
    public TextView mNewspaperPublishPlaceView;

    @BindView(R.id.newspaper_about_publication_number)
    public TextView mNewspaperPublicationNumberView;

    /**
     * Child 0 is shown for subscription status 2 and child 1 for status 0.
     */
    @BindView(R.id.va_follow_switcher_newspaper_about)
    public ViewAnimator mFollowSwitcher;


    /**
     * Set once in init from the Intent extra. Its code feeds the cover path, the status lookups
     * and the request body, so init and the receiver dereference it without a null check.
     */
    public JCU0100 newspaper;
    /**
     * Kept so onDestroy unregisters the same instance that init registered.
     */
    public JournalChangeReceiver receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newspaper_about;
    }

    @Override
    public void init() {
        // The extra must be present, because a null value makes the getName call below throw.
        newspaper = getIntent().getParcelableExtra("");

        // 注册期刊订阅事件接收器
        receiver = new JournalChangeReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        // Registered through the local helper with a filter for the single subscription-change
        // action, so onReceive only sees that action.
        AppUtils.registerLocalReceiver(this,receiver, filter);

        mTitleView.setText(newspaper.getName());
        String code = newspaper.getCode();
        // With a null code an empty path is loaded instead of one built from the code;
        // default_cover is passed to the request helper together with the load.
        CommonUtils.loadResourceRequest(R.mipmap.default_cover, Glide.with(this).load(code == null ? ""
                        : StringUtil.concat("http://covers.example/newspaper/", code, ".png")))
                .into(mCoverView);
        // 初始化订阅状态
        int status = JournalSubscriptionReceiver.getStatus(newspaper.getCode());
        // Statuses other than 2 and 0 leave the follow switcher on whichever child the layout
        // shows first.
        switch (status) {
            case 2: {
                if (mFollowSwitcher != null) {
                    mFollowSwitcher.setDisplayedChild(0);
                }
                break;
            }
            case 0: {
                if (mFollowSwitcher != null) {
                    mFollowSwitcher.setDisplayedChild(1);
                }
                break;
            }
        }
        // The detail request starts last, after the title, cover and follow state have been set
        // from the Intent data.
        loadNewspaperInfo();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from touching this activity's
        // views once it is gone.
        AppUtils.unregisterLocalReceiver(this,receiver);
        super.onDestroy();
    }

    public final void loadNewspaperInfo() {
        if (mSwitcher != null) {
            mSwitcher.setDisplayedChild(0);
        }
        // A LinkedHashMap keeps insertion order, so the body holds only the code key; for code
        // "ABC" the posted JSON is {"code":"ABC"}.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("code", newspaper.getCode());
        String json = JSON.toJSONString(params);
        AppUtils.postJsonSimple("", json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String body = (String) response;
                try {
                    Logger2.log("" + body);
                    JSONObject root = JSON.parseObject(body);
                    // getIntValue yields 0 for a missing key, so a reply without errorcode takes
                    // the failure path. Only errorcode 1 together with a rows object counts as
                    // success.
                    int errorCode = root.getIntValue("errorcode");
                    JSONObject rows = root.getJSONObject("rows");
                    if (1 == errorCode && rows != null) {
                        bindNewspaperInfo(NewpaperAboutActivity.this, rows);
                    } else {
                        showFailure(NewpaperAboutActivity.this);
                    }
                } catch (Exception e) {
                    showFailure(NewpaperAboutActivity.this);
                }
            }

            @Override
            public void onFailure(Exception error) {
                showFailure(NewpaperAboutActivity.this);
            }
        });
    }

    /**
     * Static helper that takes the activity explicitly. It reads each detail field from rows and
     * finishes by showing child 1.
     */
    public static void bindNewspaperInfo(NewpaperAboutActivity activity, JSONObject rows) {
        String importanceDegree = rows.getString("ImportanceDegree");
        // A value that AppUtils.isBlank rejects hides the whole importance row; the text view is
        // still set just below.
        if (AppUtils.isBlank(importanceDegree)) {
            activity.mIportanceDegreeLayout.setVisibility(View.GONE);
        }

        activity.mIportanceDegreeView.setText(importanceDegree);
        // TextUtils.isEmpty treats null and "" alike, so a missing key shows as empty text instead
        // of being passed on as null.
        activity.mNewspaperNameView.setText(TextUtils.isEmpty(rows.getString("Name")) ? "" : rows.getString("Name"));
        activity.mNewspaperTagView.setText(TextUtils.isEmpty(rows.getString("Grade")) ? "" : rows.getString("Grade"));
        activity.mNewspaperUnitView.setText(TextUtils.isEmpty(rows.getString("HostUnit")) ? "" : rows.getString("HostUnit"));
        activity.mNewspaperManagerUnitView.setText(TextUtils.isEmpty(rows.getString("ManageUnit")) ? "" : rows.getString("ManageUnit"));
        activity.mNewspaperPeriodicalView.setText(TextUtils.isEmpty(rows.getString("Peroid")) ? "" : rows.getString("Peroid"));
        activity.mNewspaperPublishPlaceView.setText(TextUtils.isEmpty(rows.getString("PublicPlace")) ? "" : rows.getString("PublicPlace"));
        activity.mNewspaperPublicationNumberView.setText(TextUtils.isEmpty(rows.getString("")) ? "" : rows.getString(""));
        if (null != activity.mSwitcher) {
            activity.mSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Child 2 holds the failure view, and clicking it calls loadNewspaperInfo again.
     */
    public static void showFailure(NewpaperAboutActivity activity) {
        if (null != activity.mSwitcher) {
            activity.mSwitcher.setDisplayedChild(2);
        }
    }

    /**
     * Bound through the generated view binding. The last argument to showDialog is "1" for
     * cancelling a follow and "0" for following.
     */
    @OnClick({R.id.newspaper_about_back, R.id.newspaper_about_failture,
            R.id.newpaper_cancel_follow, R.id.newpaper_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newspaper_about_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.newspaper_about_failture:
                loadNewspaperInfo();
                break;
            case R.id.newpaper_cancel_follow:
                FollowDialogHelper.showDialog(newspaper.toPressBean(), getSupportFragmentManager(),"1");
                break;
            case R.id.newpaper_follow:
                FollowDialogHelper.showDialog(newspaper.toPressBean(), getSupportFragmentManager(),"0");
                break;
        }
    }

    /**
     * An inner, non-static class, so it can read newspaper and mFollowSwitcher of the enclosing
     * activity.
     */
    public class JournalChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check keeps the string switch from throwing on an Intent that has no
            // action.
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.journal.sub.change": // 期刊订阅状态改变
                        // Status 2 and status 0 each schedule a different task on the follow
                        // switcher after 1000 ms; any other status does nothing.
                        int status = JournalSubscriptionReceiver.getStatus(newspaper.getCode());
                        switch (status) {
                            case 2: {
                                mFollowSwitcher.postDelayed(new UiTask(NewpaperAboutActivity.this, 3), 1000);
                                break;
                            }
                            case 0: {
                                mFollowSwitcher.postDelayed(new DelayedRunnable(NewpaperAboutActivity.this, 0), 1000);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }
}
