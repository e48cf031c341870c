/*
 * Shows a journal's cover page from the journal passed in the launching intent. init posts a
 * request for the journal's periods and year range. refreshHeader then fills the header from the
 * loaded detail: name, year span, tag badges, a blurred background, the cover icon, an article
 * list and a periods grid. After that, scrolling fades in a title bar according to the scroll
 * offset. A local broadcast about subscription changes refreshes the focus toggle after a delay;
 * the receiver is registered in init and unregistered in onDestroy.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalArticleBean;
import com.drarorel.reader.core.catalog.main.adapter.JournalCatalogPeriodsAdapter;
import com.drarorel.reader.core.catalog.subs.adapter.JournalNetFirstListAdapter;
import com.drarorel.reader.core.catalog.views.XScrollView;

import common.app.core.data.focus.CodeTypeUtils;
import app.ui.base.BaseActivity;
import common.app.core.ui.catalog.home.loader.HeaderBackgroundTarget;
import common.app.core.ui.catalog.home.loader.PeriodsCallback;
import common.app.core.ui.journal.tabs.JournalTabArgs;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.util2.DateUtils;

import com.bumptech.glide.request.target.CustomViewTarget;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import support.tabs.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class JournalCatalogHomeActivity extends BaseActivity {
    @BindView(R.id.journal_catalog_home_lv)
    public MuxListView mListView;
    @BindView(R.id.journal_catalog_home_footer_gv)
    public MuxGridView mGridView;
    @BindView(R.id.journal_catalog_home_rel)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.journal_catalog_home_back)
    public AppCompatImageView mBackView;
    @BindView(R.id.journal_catalog_home_focus)
    public ViewAnimator mFocus;
    @BindView(R.id.journal_catalog_home_collection)
    public ImageView mCollect;
    @BindView(R.id.catalog_journal_holder_titlebar)
    public View mTitleBar;
    @BindView(R.id.catalog_journal_holder_title)
    public AppCompatTextView mTitleText;
    @BindView(R.id.catalog_journal_holder_scroll)
    public XScrollView mScrollView;
    @BindView(R.id.journal_catalog_home_title_container)
    public View mTitleContainer;
    @BindView(R.id.journal_catalog_home_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_catalog_home_share)
    public AppCompatImageView mShareView;
    @BindView(R.id.journal_catalog_home_search)
    public AppCompatImageView mSearchView;
    @BindView(R.id.journal_catalog_home_icon)
    public ImageView mHeaderIcon;
    @BindView(R.id.journal_catalog_home_name)
    public TextView mHeaderTitle;
    @BindView(R.id.journal_catalog_home_year)
    public TextView mHeaderYear;
    @BindView(R.id.journal_catalog_home_subtitle)
    public TextView mSubTitle;
    @BindView(R.id.journal_catalog_home_center_footer)
    public TextView mFooterTitle;
    @BindView(R.id.journal_catalog_home_net)
    public TextView mNetTag;
    @BindView(R.id.journal_catalog_home_exclusive)
    public TextView mExcTag;
    @BindView(R.id.journal_catalog_home_core)
    public TextView mCoreTag;
    @BindView(R.id.journal_catalog_home_awards)
    public TextView mAwardsTag;
    @BindView(R.id.journal_catalog_home_priority)
    public TextView mPriTag;
    @BindView(R.id.journal_catalog_home_sci)
    public TextView mSciTag;
    @BindView(R.id.journal_catalog_home_ei)
    public TextView mEiTag;

    /**
     * Parcelable read from the intent extra "JCU0100". init forces its type to "p", and
     * refreshHeader overwrites its name, year and month for display.
     */
    public JCU0100 journalInfo;
    /**
     * When true, refreshHeader shows the net-first subtitle and labels instead of a year and
     * issue.
     */
    public boolean isNetFirst;
    /**
     * Target for the blurred header background; Glide loads into it in refreshHeader.
     */
    public CustomViewTarget<RelativeLayout, Drawable> headerTarget;
    public SubChangeReceiver subChangeReceiver;
    /**
     * Loaded detail that refreshHeader reads for the name, year range, tag flags and periods. The
     * onMoreAction cases other than info and icon also read it, so they rely on it having been
     * set.
     */
    public JBS0100 journalDetail;
    public JournalCatalogPeriodsAdapter periodsAdapter;
    /**
     * Handed as is to the net-first list adapter in refreshHeader.
     */
    public List<JournalArticleBean> articles;
    public JournalNetFirstListAdapter netFirstAdapter;
    /**
     * Year followed by issue number. Only values longer than five characters are used: the first
     * four characters become the year and the rest the issue.
     */
    public String yearIssue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_catalog_home;
    }

    @Override
    public void init() {
        // Records a statistics event each time the page is initialized.
        StatService.onEvent(this, "A00150", "进期刊封面页");
        journalInfo = getIntent().getParcelableExtra("JCU0100");
        // The type set here is later passed to the periods adapter in refreshHeader.
        journalInfo.setType("p");
        // Built before the request is sent, so the header target already exists when the loaded
        // data is applied.
        headerTarget = new HeaderBackgroundTarget(this, mRelativeLayout);
        loadPeriodsAndYear();
        // Listens for the subscription-change action; the matching unregister happens in
        // onDestroy.
        subChangeReceiver = new SubChangeReceiver();
        IntentFilter intentFilter = new IntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(this, subChangeReceiver, intentFilter);
    }

    @OnClick({R.id.journal_catalog_home_icon, R.id.journal_catalog_home_info, R.id.journal_catalog_home_chart, R.id.journal_catalog_home_subject, R.id.journal_catalog_home_author, R.id.journal_catalog_home_more})
    public void onMoreAction(View view) {
        // Routes header taps by view id. Info and icon use journalInfo. Chart, subject and more
        // build the default tab list and author builds the author tab list, each from
        // journalDetail's code and name.
        switch (view.getId()) {
            case R.id.journal_catalog_home_info:
                ActivityLauncher.launchJournalAbout(this, journalInfo);
                break;
            case R.id.journal_catalog_home_icon:
                // The journal code is the key passed to the photo screen, which opens only when
                // the code is non-null; otherwise the tap does nothing.
                String image_url = journalInfo.getCode();
                if (image_url != null) {
                    Intent intent = new Intent(this, JournalCatalogPhotoActivity.class);
                    intent.putExtra("Code", image_url);
                    startActivity(intent);
                }
                break;
            case R.id.journal_catalog_home_chart:
                ArrayList<String> chart = ListUtils.getDefaultTabs();
                String code = journalDetail.getCode();
                String name = journalDetail.getName();
                Navigator.openCharts(this, JournalTabArgs.create(code, name, chart));
                break;
            case R.id.journal_catalog_home_author:
                ArrayList<String> author = ListUtils.getAuthorTabs();
                String code2 = journalDetail.getCode();
                String name2 = journalDetail.getName();
                Navigator.openAuthors(this, JournalTabArgs.create(code2, name2, author));
                break;
            case R.id.journal_catalog_home_subject:
                ArrayList<String> subject = ListUtils.getDefaultTabs();
                String code3 = journalDetail.getCode();
                String name3 = journalDetail.getName();
                Navigator.openSubjects(this, JournalTabArgs.create(code3, name3, subject));
                break;
            case R.id.journal_catalog_home_more:
                ArrayList<String> more = ListUtils.getDefaultTabs();
                String code4 = journalDetail.getCode();
                String name4 = journalDetail.getName();
                // Unlike the other tab screens, this one also receives the isCJFQ flag of the
                // detail.
                Navigator.openMore(this, JournalTabArgs.create(code4, name4, more), journalDetail.isCJFQ());
                break;
        }
    }

    /**
     * Builds a JSON body asking for the journal's periods and year range, first page with six
     * rows. It posts the body and hands the response to a PeriodsCallback bound to this activity.
     */
    public final void loadPeriodsAndYear() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", journalInfo.getCode());
        jsonObject.put("action", "periods,year");
        jsonObject.put("page", "1");
        jsonObject.put("rows", "6");
        String url = "https://api.example/" + "m004/api/detail/magazine.do";
        AppUtils.postJsonMediaType("V5", url, jsonObject.toJSONString(), new PeriodsCallback(this));
    }

    /**
     * Static, working on the given activity; it reads journalDetail, yearIssue, isNetFirst and
     * articles, so these need to be set on the activity first. The switcher moves to child 1 and
     * the loaded name is copied into journalInfo and both titles.
     */
    public static void refreshHeader(JournalCatalogHomeActivity activity) {
        if (activity.mSwitcher != null)
            activity.mSwitcher.setDisplayedChild(1);
        activity.journalInfo.setName(activity.journalDetail.getName());
        activity.mTitleText.setText(activity.journalDetail.getName());
        // Both colours have alpha 00, so the title text and bar start invisible until
        // updateTitleAlpha raises the alpha on scroll.
        activity.mTitleText.setTextColor(Color.parseColor("#00121212"));
        activity.mTitleBar.setBackgroundColor(Color.parseColor("#00FFFFFF"));

        activity.mHeaderTitle.setText(activity.journalDetail.getName());
        // The start year comes from DateUtils.getStartYear with the publication time and minimum
        // year. An empty range clears the label, equal start and end show "(end)", and otherwise
        // it shows "(start─end)".
        if (activity.journalDetail != null && activity.journalDetail.getYearExt() != null) {
            String year = activity.journalDetail.getYearExt().getMaxYear();
            String time = DateUtils.getStartYear(activity.journalDetail.getPubTime(), activity.journalDetail.getYearExt().getMinYear());
            if (DateUtils.isRangeEmpty(time, year))
                activity.mHeaderYear.setText("");
            else if (Objects.equals(year, time))
                activity.mHeaderYear.setText(String.format(Locale.getDefault(), "(%s)", year));
            else
                activity.mHeaderYear.setText(String.format(Locale.getDefault(), "(%s─%s)", time, year));
        } else activity.mHeaderYear.setText("");

        if (activity.journalInfo != null) {
            // CodeTypeUtils type 0 shows focus child 1 and type 2 shows child 0. Any other type
            // leaves the animator as it is; updateFocusView applies the same mapping.
            int code = CodeTypeUtils.getType(activity.journalInfo.getCode());
            switch (code) {
                case 0:
                    if (activity.mFocus != null)
                        activity.mFocus.setDisplayedChild(1);
                    break;
                case 2:
                    if (activity.mFocus != null)
                        activity.mFocus.setDisplayedChild(0);
                    break;
                default:
                    break;
            }
        }
        // Each badge shows only when its flag is "1", except net-first, which uses a boolean. The
        // priority badge stays hidden whenever the journal is net-first.
        activity.mNetTag.setVisibility(activity.journalDetail.isNetFirst() ? View.VISIBLE : View.GONE);
        activity.mExcTag.setVisibility("1".equals(activity.journalDetail.getExclusive()) ? View.VISIBLE : View.GONE);
        activity.mCoreTag.setVisibility("1".equals(activity.journalDetail.getCSCore()) ? View.VISIBLE : View.GONE);
        activity.mAwardsTag.setVisibility("1".equals(activity.journalDetail.getAwards()) ? View.VISIBLE : View.GONE);
        activity.mPriTag.setVisibility(!activity.journalDetail.isNetFirst() && "1".equals(activity.journalDetail.getPriority()) ? View.VISIBLE : View.GONE);
        activity.mSciTag.setVisibility("1".equals(activity.journalDetail.getSCI()) ? View.VISIBLE : View.GONE);
        activity.mEiTag.setVisibility("1".equals(activity.journalDetail.getCSEI()) ? View.VISIBLE : View.GONE);
        // The scroll listener is attached only here, so the title bar starts fading only once the
        // header has been filled.
        activity.mScrollView.setOnScrollChangedListener((scrollView, l, t, oldl, oldt) -> activity.updateTitleAlpha(scrollView, l, t, oldl, oldt));

        // With a known year and issue the issue's own cover is shown, otherwise the journal cover
        if (activity.yearIssue != null && activity.yearIssue.length() > 5) {
            // A six-character value splits into a four-character year and a two-character issue.
            // The issue cover URL is then code/code+year+issue.jpg, and both requests in this
            // branch keep results in the disk cache.
            String year = activity.yearIssue.substring(0, 4);
            String number = activity.yearIssue.substring(4);
            String code = activity.journalInfo.getCode();
            // The background is downsized to 200 by 200, blurred with radius 25 and sampling 3,
            // then darkened by a translucent black colour filter. A null code loads an empty
            // string instead of a URL.
            Glide.with(activity).load(code == null ? ""
                    : year == null ? "http://covers.example/CJFD/big/" + code + ".jpg"
                    : number == null ? "http://covers.example/CJFD/big/" + code + ".jpg"
                    : "http://covers.example/CJFD/big/" + code + '/' + code + year + number + ".jpg").apply(RequestOptions
                    .bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x33000000)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(200, 200)
                    .placeholder(R.mipmap.default_cover)
            ).into(activity.headerTarget);
            String iconCode = activity.journalInfo.getCode();
            // Same issue cover URL for the sharp header icon, with no blur or resize.
            Glide.with(activity).load(iconCode == null ? ""
                    : year == null ? "http://covers.example/CJFD/big/" + iconCode + ".jpg"
                    : number == null ? "http://covers.example/CJFD/big/" + iconCode + ".jpg"
                    : "http://covers.example/CJFD/big/" + iconCode + '/' + iconCode + year + number + ".jpg")
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.default_cover)
                    ).into(activity.mHeaderIcon);
        } else {
            // Without a usable yearIssue, both images load the journal-level cover. They bypass
            // the memory and disk caches, so each call fetches the cover again.
            String code = activity.journalInfo.getCode();
            Glide.with(activity).load(code == null ? "" : "http://covers.example/CJFD/big/" + code + ".jpg").apply(RequestOptions
                    .bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(0x33000000)))
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(200, 200)
                    .placeholder(R.mipmap.default_cover)
            ).into(activity.headerTarget);
            String iconCode = activity.journalInfo.getCode();
            Glide.with(activity).load(iconCode != null ? "http://covers.example/CJFD/big/" + iconCode + ".jpg" : "")
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.default_cover)
                    ).into(activity.mHeaderIcon);
        }

        // In net-first mode, journalInfo's year and month are overwritten with display labels.
        // With a usable yearIssue, they take the split year and issue and the subtitle shows them.
        // If neither holds, the subtitle and footer keep their layout text.
        if (activity.isNetFirst) {
            activity.mSubTitle.setText("─ 网络首发 ─");
            activity.mFooterTitle.setText("全部首发文献");
            activity.journalInfo.setYear("网络首发");
            activity.journalInfo.setMonth("全部文章");
        } else if (activity.yearIssue != null && activity.yearIssue.length() > 5) {
            activity.journalInfo.setYear(activity.yearIssue.substring(0, 4));
            activity.journalInfo.setMonth(activity.yearIssue.substring(4));
            activity.mSubTitle.setText(String.format(Locale.getDefault(), "─ %s年%s期 ─", activity.journalInfo.getYear(), activity.journalInfo.getMonth()));
            activity.mFooterTitle.setText("查看完整目录");
        }
        // Both adapters are rebuilt on each call. The periods grid is hidden when the adapter has
        // no items, instead of being given an empty adapter.
        activity.netFirstAdapter = new JournalNetFirstListAdapter();
        activity.netFirstAdapter.articles = activity.articles;
        activity.mListView.setAdapter(activity.netFirstAdapter);
        activity.mListView.setFocusable(false);
        activity.periodsAdapter = new JournalCatalogPeriodsAdapter(activity, activity.journalDetail.getPeriods(), activity.journalInfo.getType());
        if (activity.periodsAdapter.getCount() == 0) activity.mGridView.setVisibility(View.GONE);
        else
            activity.mGridView.setAdapter(activity.periodsAdapter);
    }

    // Fades the title bar in while the header scrolls away
    public void updateTitleAlpha(ScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Alpha is the scroll offset t times 255, divided by the gap between the vertical centres
        // of the title container and the title text. For t = 60 and a gap of 120: 15300 / 120 =
        // 127, about half opaque. t = 240 gives 510, clamped to 255, and a negative result clamps
        // to 0.
        try {
            int heightDiff = t * 255;
            int textHeight = (mTitleContainer.getBottom() + mTitleContainer.getTop() - mTitleText.getBottom() - mTitleText.getTop()) / 2;
            int alg = heightDiff / textHeight;
            alg = alg < 0 ? 0 : Math.min(alg, 255);
            mTitleBar.setBackgroundColor(Color.argb(alg, 255, 255, 255));
            mTitleText.setTextColor(Color.argb(alg, 18, 18, 18));
            // The white icon variants stay until the bar is fully opaque; only at alpha 255 do the
            // dark variants replace them.
            if (alg < 255) {
                mBackView.setImageResource(R.drawable.icon_action_back_white);
                mShareView.setImageResource(R.drawable.icon_action_bar_share_white);
                mSearchView.setImageResource(R.drawable.icon_action_bar_search_white);
            } else {
                mBackView.setImageResource(R.drawable.icon_action_bar_back);
                mShareView.setImageResource(R.drawable.icon_action_bar_share);
                mSearchView.setImageResource(R.drawable.icon_action_bar_search);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            mTitleText.setTextColor(Color.argb(255, 18, 18, 18));
            mBackView.setImageResource(R.drawable.icon_action_bar_back);
            mShareView.setImageResource(R.drawable.icon_action_bar_share);
            mSearchView.setImageResource(R.drawable.icon_action_bar_search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in init, so the receiver does not outlive the activity.
        AppUtils.unregisterLocalReceiver(this, subChangeReceiver);
    }

    /**
     * Reacts only to the subscription-change action. It waits one second before re-reading the
     * focus state through updateFocusView, and does nothing when mFocus is not bound.
     */
    public class SubChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals("com.drarorel.reader.journal.sub.change", action))
                if (mFocus != null)
                    mFocus.postDelayed(() -> updateFocusView(), 1000L);

        }
    }

    /**
     * Re-applies refreshHeader's type-to-child mapping from the type of journalInfo's code. A null
     * journalInfo or any type other than 0 or 2 changes nothing.
     */
    public final void updateFocusView() {
        if (journalInfo != null) {
            int code = CodeTypeUtils.getType(journalInfo.getCode());
            switch (code) {
                case 0:
                    if (mFocus != null)
                        mFocus.setDisplayedChild(1);
                    break;
                case 2:
                    if (mFocus != null)
                        mFocus.setDisplayedChild(0);
                    break;
                default:
                    break;
            }
        }
    }
}
