/*
 * Shows the detail page for one journal that arrives as a Parcelable intent extra. init reads the
 * journal, registers a local receiver for subscription changes, sets the title, cover and follow
 * state, then calls loadDetail. loadDetail posts the journal code to the detail endpoint. A usable
 * reply is parsed into journalDetail and written into the views by fillViews, while a failure
 * switches mSwitcher to its error child, whose click reloads. The receiver follows later
 * subscription changes until onDestroy unregisters it.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCU.JCU0100;

import app.ui.base2.StatusBarActivity;
import app.callback2.ViewUpdateRunnable;
import app.util.AppUtils;
import follow.FollowDialogHelper;
import http.HttpCallback;
import app.ui.list.CommonUtils;
import journal.JournalSubscriptionReceiver;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import util.StringUtil;
import task.DelayedReloadTask;

import java.util.Locale;

import okhttp3.Headers;

public class JournalAboutActivity extends StatusBarActivity {
    @BindView(R.id.journal_about_title)
    public TextView mTitleView;
    @BindView(R.id.journal_about_name)
    public TextView mNameView;
    @BindView(R.id.journal_about_en_name)
    public TextView mEnNameView;
    @BindView(R.id.journal_about_mixed_if)
    public TextView mMixedIFView;
    @BindView(R.id.journal_about_synthesize_if)
    public TextView mSynthesizeIFView;
    @BindView(R.id.journal_about_archor)
    public View mUsedNameBelowLine;

    @BindView(R.id.journal_about_used_name_v)
    public LinearLayout mUsedNameLayout;
    @BindView(R.id.journal_about_used_name)
    public TextView mUsedNameView;
    @BindView(R.id.journal_about_unit)
    public TextView mUnitView;
    @BindView(R.id.journal_about_period_type)
    public TextView mPeriodTypeView;
    @BindView(R.id.journal_about_place)
    public TextView mPlaceView;
    @BindView(R.id.journal_about_issn)
    public TextView mIssnView;
    @BindView(R.id.journal_about_cn)
    public TextView mCnView;
    @BindView(R.id.journal_about_languages)
    public TextView mLanguagesView;
    @BindView(R.id.journal_about_establish_time)
    public TextView mEstablishTimeView;
    @BindView(R.id.journal_about_zjmc)
    public TextView mZjmcView;
    @BindView(R.id.journal_about_ztmc)
    public TextView mZtmcView;
    @BindView(R.id.journal_about_articles)
    public TextView mArticlesView;
    @BindView(R.id.journal_about_xzpc)
    public TextView mXzpcView;
    @BindView(R.id.journal_about_bypc)
    public TextView mBypcView;
    @BindView(R.id.journal_about_net_first)
    public TextView mNetFirstView;
    @BindView(R.id.journal_about_awards)
    public TextView mAwardsView;
    @BindView(R.id.journal_about_sci)
    public TextView mSciView;
    @BindView(R.id.journal_about_cssci)
    public TextView mCSSciView;
    @BindView(R.id.journal_about_ei)
    public TextView mEiView;
    @BindView(R.id.journal_about_qkslly)
    public TextView mQksllyView;
    @BindView(R.id.journal_about_qkslly_up)
    public TextView mQksllyUpView;
    @BindView(R.id.journal_about_qkslly_down)
    public View mQksllyDownView;
    @BindView(R.id.journal_about_hxqkbcmc)
    public TextView mHxqkbcView;
    @BindView(R.id.journal_about_hxqkbcmc_up)
    public TextView mHxqkbcUpView;
    @BindView(R.id.journal_about_hxqkbcmc_down)
    public View mHxqkbcDownView;
    @BindView(R.id.journal_about_core)
    public TextView mCoreView;
    @BindView(R.id.journal_about_exclusive)
    public TextView mExclusiveView;
    @BindView(R.id.journal_about_awardsname)
    public TextView mAwardsnameView;
    @BindView(R.id.journal_about_awardsname_up)
    public TextView mAwardsnameUpView;
    @BindView(R.id.journal_about_cover)
    public ImageView mCoverView;
    @BindView(R.id.journal_about_follow_switcher)
    public ViewAnimator mFollowSwitcher;
    @BindView(R.id.journal_about_head_evaluat)
    public LinearLayout mEvaluatLayout;
    /**
     * Child 0 is shown again when a retry starts, child 1 once fillViews has filled the views, and
     * child 2 when the request or its parsing fails.
     */
    @BindView(R.id.journal_about_switcher)
    public ViewAnimator mSwitcher;
    public SubChangeReceiver receiver;
    public JCU0100 journal;
    /**
     * Stays null until a reply with errorcode 1 and non-null rows has been parsed.
     */
    public JBS0100 journalDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_about;
    }

    @Override
    public void init() {
        // The extra under key JCU0100 is required; without it journal is null and the getName call
        // below throws.
        journal = getIntent().getParcelableExtra("JCU0100");
        // Registered here and unregistered in onDestroy, so it listens only while this activity
        // exists; the filter matches the same action string that onReceive checks again.
        receiver = new SubChangeReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(this, receiver, filter);
        mTitleView.setText(journal.getName());
        String coverUrl;
        // When the year equals the literal marker string, or when year or month is null, the
        // journal-level cover named by the code is used. With code, year and month all present,
        // the issue cover code/code+year+month is used, so code ABCD, year 2020 and month 05 give
        // ABCD/ABCD202005.jpg. Without a code no URL is built.
        if ("网络首发".equals(journal.getYear())) {
            String code = journal.getCode();
            if (code != null) {
                coverUrl = "http://covers.reader.example/CJFD/big/" + code + ".jpg";
            } else {
                coverUrl = "";
            }
        } else {
            String code = journal.getCode();
            String year = journal.getYear();
            String month = journal.getMonth();
            if (code != null) {
                // year and month select the issue cover, otherwise the journal cover is used
                coverUrl = year == null ? "http://covers.reader.example/CJFD/big/" + code + ".jpg"
                        : month == null ? "http://covers.reader.example/CJFD/big/" + code + ".jpg"
                        : "http://covers.reader.example/CJFD/big/" + code + '/' + code + year + month + ".jpg";
            } else {
                coverUrl = "";
            }
        }
        CommonUtils.loadResourceRequest(R.mipmap.default_cover, Glide.with(this).load(coverUrl)).into(mCoverView);
        // The status comes from JournalSubscriptionReceiver, keyed by the journal code. Status 0
        // shows follow child 1 and status 2 shows child 0. Any other value leaves whichever child
        // is already showing.
        switch (JournalSubscriptionReceiver.getStatus(journal.getCode())) {
            case 0:
                if (mFollowSwitcher != null) {
                    mFollowSwitcher.setDisplayedChild(1);
                }
                break;
            case 2:
                if (mFollowSwitcher != null) {
                    mFollowSwitcher.setDisplayedChild(0);
                }
                break;
            default:
                break;
        }
        loadDetail();
    }

    @OnClick({R.id.journal_about_back, R.id.journal_about_failture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.journal_about_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            // The failure view's click doubles as retry: the switcher goes back to child 0 before
            // loadDetail runs again.
            case R.id.journal_about_failture:
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(0);
                }
                loadDetail();
                break;
        }
    }

    @OnClick({R.id.journal_cancel_follow, R.id.journal_follow})
    public void onFollowClick(View view) {
        // Follow actions need a signed-in user; otherwise the login screen opens and no dialog is
        // shown.
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.journal_cancel_follow:
                // Both buttons open the same dialog for the journal converted by toPressBean. Only
                // the last argument differs: 1 for the cancel button and 0 for the follow button.
                FollowDialogHelper.showDialog(journal.toPressBean(), getSupportFragmentManager(), "1");
                break;
            case R.id.journal_follow:
                FollowDialogHelper.showDialog(journal.toPressBean(), getSupportFragmentManager(), "0");
                break;
        }
    }

    /**
     * The request body is a JSON object holding only the journal code. The callback writes
     * straight to the activity's fields and views and null-checks each switcher access.
     */
    public final void loadDetail() {
        JSONObject json = new JSONObject();
        json.put("code", journal.getCode());
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m004/api/detail/magazine.do", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String result = (String) response;
                // A missing errorcode makes the unboxing to int throw. That error, like any parse
                // or fillViews error, lands in the catch and shows the error child. Only errorcode
                // 1 with non-null rows stores journalDetail and fills the views.
                try {
                    Logger2.log(result);
                    JSONObject object = JSON.parseObject(result);
                    int errorcode = object.getInteger("errorcode");
                    JSONObject rows = object.getJSONObject("rows");
                    if (1 == errorcode && rows != null) {
                        journalDetail = JSON.parseObject(rows.toString(), JBS0100.class);
                        fillViews(JournalAboutActivity.this, journalDetail);
                    }
                } catch (Exception e) {
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in init before the superclass teardown runs.
        AppUtils.unregisterLocalReceiver(this, receiver);
        super.onDestroy();
    }

    /**
     * Turns a semicolon-separated list into bullet lines. One trailing semicolon is dropped, each
     * remaining one becomes a semicolon, newline and bullet, and one final semicolon is appended.
     * For example, A;B; becomes A;B, then A;\n· B, then A;\n· B;. Callers add the first bullet
     * themselves, and blank input gives an empty string.
     */
    public final String formatList(String text) {
        if (AppUtils.isBlank(text)) {
            return "";
        }
        if (text.endsWith(";")) {
            text = text.substring(0, text.lastIndexOf(";"));
        }
        return text.replace(";", ";\n· ") + ";";
    }

    /**
     * Static and given the activity explicitly, it copies journalDetail into the views field by
     * field. Blank text fields become empty strings. A flag field equal to the string 1 shows its
     * badge, and any other value, null included, hides it. The period type also depends on the
     * year of the journal from the intent, not only on the detail.
     */
    public static void fillViews(JournalAboutActivity activity, JBS0100 journalDetail) {
        activity.mNameView.setText(journalDetail.getName());
        activity.mEnNameView.setText(journalDetail.getEName() == null ? "" : journalDetail.getEName());
        activity.mMixedIFView.setText(journalDetail.getYxyz());
        activity.mSynthesizeIFView.setText(journalDetail.getZhyxyz());
        // The used name, its row and the line below it are hidden together when the used name is
        // blank.
        activity.mUsedNameView.setText(AppUtils.isBlank(journalDetail.getUsedname()) ? "" : journalDetail.getUsedname());
        activity.mUsedNameLayout.setVisibility(AppUtils.isBlank(journalDetail.getUsedname()) ? View.GONE : View.VISIBLE);
        activity.mUsedNameBelowLine.setVisibility(AppUtils.isBlank(journalDetail.getUsedname()) ? View.GONE : View.VISIBLE);
        activity.mUnitView.setText(journalDetail.getUnit());
        activity.mPeriodTypeView.setText(ReaderHelper.getPeriodType(activity.journal.getYear(), journalDetail));
        activity.mPlaceView.setText(journalDetail.getCbd());
        activity.mIssnView.setText(journalDetail.getIssn());
        activity.mCnView.setText(journalDetail.getCN());
        // Semicolons between languages are shown as spaces.
        activity.mLanguagesView.setText(AppUtils.isBlank(journalDetail.getYz_502()) ? "" : journalDetail.getYz_502().replaceAll(";", " "));
        activity.mEstablishTimeView.setText(AppUtils.isBlank(journalDetail.getPubTime()) ? "" : journalDetail.getPubTime());
        activity.mZjmcView.setText(journalDetail.getZjmc());
        activity.mZtmcView.setText(journalDetail.getZtmc());
        activity.mArticlesView.setText(journalDetail.getArticles());
        activity.mXzpcView.setText(journalDetail.getXzpc());
        activity.mBypcView.setText(journalDetail.getBypc());
        activity.mNetFirstView.setVisibility(journalDetail.isNetFirst() ? View.VISIBLE : View.GONE);
        activity.mExclusiveView.setVisibility("1".equals(journalDetail.getExclusive()) ? View.VISIBLE : View.GONE);
        activity.mCoreView.setVisibility("1".equals(journalDetail.getCSCore()) ? View.VISIBLE : View.GONE);
        activity.mAwardsView.setVisibility("1".equals(journalDetail.getAwards()) ? View.VISIBLE : View.GONE);
        activity.mSciView.setVisibility("1".equals(journalDetail.getSCI()) ? View.VISIBLE : View.GONE);
        activity.mCSSciView.setVisibility("1".equals(journalDetail.getCSSCI()) ? View.VISIBLE : View.GONE);
        activity.mEiView.setVisibility("1".equals(journalDetail.getCSEI()) ? View.VISIBLE : View.GONE);

        // The leading bullet plus the formatList output give every entry its own bullet line. For
        // blank input the text is just the bullet, but all three related views are then hidden.
        activity.mQksllyView.setText(String.format(Locale.getDefault(), "%s%s", "· ", activity.formatList(journalDetail.getQkslly())));
        activity.mQksllyUpView.setVisibility(AppUtils.isBlank(journalDetail.getQkslly()) ? View.GONE : View.VISIBLE);
        activity.mQksllyView.setVisibility(AppUtils.isBlank(journalDetail.getQkslly()) ? View.GONE : View.VISIBLE);
        activity.mQksllyDownView.setVisibility(AppUtils.isBlank(journalDetail.getQkslly()) ? View.GONE : View.VISIBLE);

        String hxqmmc = journalDetail.getHxqkbcmc();
        // Entries here stay on one line, with each semicolon followed by two spaces, and the same
        // three views are hidden on blank input.
        activity.mHxqkbcView.setText(AppUtils.isBlank(hxqmmc) ? "" : hxqmmc.replace(";", ";  "));
        activity.mHxqkbcUpView.setVisibility(AppUtils.isBlank(journalDetail.getHxqkbcmc()) ? View.GONE : View.VISIBLE);
        activity.mHxqkbcView.setVisibility(AppUtils.isBlank(journalDetail.getHxqkbcmc()) ? View.GONE : View.VISIBLE);
        activity.mHxqkbcDownView.setVisibility(AppUtils.isBlank(journalDetail.getHxqkbcmc()) ? View.GONE : View.VISIBLE);

        // Same bullet formatting as above, but only two views are toggled for this list.
        activity.mAwardsnameView.setText(String.format(Locale.getDefault(), "%s%s", "· ", activity.formatList(journalDetail.getAwardsname())));
        activity.mAwardsnameUpView.setVisibility(AppUtils.isBlank(journalDetail.getAwardsname()) ? View.GONE : View.VISIBLE);
        activity.mAwardsnameView.setVisibility(AppUtils.isBlank(journalDetail.getAwardsname()) ? View.GONE : View.VISIBLE);

        // Switching to child 1 last means the content appears only after every view has been
        // filled.
        if (activity.mSwitcher != null) {
            activity.mSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * An inner rather than static class, so it can reach the activity's journal and follow
     * switcher; it checks the action again even though the filter already matches it.
     */
    public class SubChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.drarorel.reader.journal.sub.change".equals(intent.getAction())) {
                JournalAboutActivity activity = JournalAboutActivity.this;
                // The status is read again on each broadcast and a task is posted on the follow
                // switcher to run after 1000 ms. Status 0 posts a ViewUpdateRunnable with 1 and
                // status 2 posts a DelayedReloadTask with 0, the same indexes init uses for those
                // statuses.
                switch (JournalSubscriptionReceiver.getStatus(activity.journal.getCode())) {
                    case 0:
                        activity.mFollowSwitcher.postDelayed(new ViewUpdateRunnable(
                                JournalAboutActivity.this, 1), 1000);
                        break;
                    case 2:
                        activity.mFollowSwitcher.postDelayed(new DelayedReloadTask(
                                JournalAboutActivity.this, 0), 1000);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
