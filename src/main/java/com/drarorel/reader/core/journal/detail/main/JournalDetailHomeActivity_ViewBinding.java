/*
 * Wires a journal detail screen: it looks up each required child of the source view, casts it into
 * the matching field of the activity, and attaches click or item-click handlers to the interactive
 * ones. Most handlers read state the activity fills in later, such as mJournalInfo, mCatalog,
 * mArticles and the two adapters, so they only behave as intended once that data has loaded.
 * Handlers cover sharing, search, following, collecting, buying the latest period, browsing
 * periods and reloading. Each interactive view is also kept in a field here so that unbind can
 * detach its listener and clear every reference in a single pass.
 */
package com.drarorel.reader.core.journal.detail.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalArticleBean;
import com.drarorel.reader.core.journal.detail.view.XScrollView;
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterServiceHomeActivity;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import common.app.base.data.focus.FocusCache;
import common.app.base.helper.share.ShareHelper;
import detail.CollectCallback;
import common.app.base.module.subscribe.action.helper.ActionHelper;
import common.app.base.module.support.dialog.SupportDialog;
import app.util.AppUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import common.lib.util.core.ObjectUtil;
import util.StringUtil;

import java.util.List;
import java.util.Locale;

public class JournalDetailHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets this to null, so a second unbind call
     * throws.
     */
    public JournalDetailHomeActivity target;

    /**
     * Each view field below holds a view that received a listener, so unbind can remove that
     * listener later.
     */
    public View viewBack;

    public View viewShare;

    public View viewSearch;

    public View viewIcon;

    public View viewFocus;

    public View viewCollection;

    public View viewSubTitle;

    public View viewList;

    public View viewGrid;

    public View viewInnerSearch;

    public View viewSupport;

    public View viewFooterMore;

    public View viewBuy;

    public View viewAllMore;

    public View viewReload;

    public View viewInfo;

    public View viewChart;

    public View viewSubject;

    public View viewAuthor;

    public View viewMore;

    public JournalDetailHomeActivity_ViewBinding(final JournalDetailHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a ViewAnimator; the quoted description appears in those error messages.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_switcher, "field 'mSwitcher'"), R.id.journal_catalog_home_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mTitleBar = Utils.findRequiredView(source, R.id.catalog_journal_holder_titlebar, "field 'mTitleBar'");
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_back, "field 'mBackView' and method 'onBackAction'");
        target.mBackView = Utils.castView(view, R.id.journal_catalog_home_back, "field 'mBackView'", AppCompatImageView.class);
        viewBack = view;
        // The debouncing listener drops clicks that arrive right after an earlier one, which keeps
        // a double tap from running a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back button goes straight to the activity's onBackPressed.
                target.onBackPressed();
            }
        });
        target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.catalog_journal_holder_title, "field 'mTitleText'"), R.id.catalog_journal_holder_title, "field 'mTitleText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_share, "field 'mShareView' and method 'onShareAction'");
        target.mShareView = Utils.castView(view, R.id.journal_catalog_home_share, "field 'mShareView'", AppCompatImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                JBS0100 journal = activity.mJournalInfo;
                // Sharing needs journal info with a non-empty code, latest period and name; if any
                // is missing, the click does nothing.
                if (journal != null && !StringUtil.isAnyEmpty(journal.getCode(), activity.mJournalInfo.getLatestperiod(), activity.mJournalInfo.getName())) {
                    // Only the journal code goes into the share link.
                    String url = String.format(Locale.getDefault(), "https://read.reader.example/web/Journal/Index/%s.html",
                            activity.mJournalInfo.getCode());
                    // The share title is the header title text followed directly by the header
                    // year text, with no separator.
                    String title = AppUtils.formatLocale("%s%s", activity.mHeaderTitle.getText().toString(),
                            activity.mHeaderYear.getText().toString());
                    List<JournalArticleBean> articles = activity.mArticles;
                    String content;
                    if (articles != null && articles.size() > 0) {
                        // Join article titles until the text grows past 100 characters
                        StringBuilder builder = new StringBuilder();
                        for (JournalArticleBean bean : activity.mArticles) {
                            // The length check runs before each append, so the text can end well
                            // past 100 characters; with 40-character titles, the lengths go 41,
                            // 82, 123, and the loop stops at the fourth title.
                            if (builder.toString().length() > 100) {
                                break;
                            }
                            // Each title gets a trailing slash, so the content also ends with one.
                            builder.append(AppUtils.formatLocale("%s/", bean.getTitle()));
                        }
                        content = builder.toString();
                    } else {
                        // With no articles loaded, the content falls back to a fixed template
                        // holding the journal name and the share link.
                        content = String.format(Locale.getDefault(), "\u3010%s\u3011 \u793a\u4f8b\u5e94\u7528 %s",
                                activity.mJournalInfo.getName(), url);
                    }
                    // The content passes through ShareHelper.formatContent before it reaches the
                    // share call.
                    ShareHelper.share(activity, title, ShareHelper.formatContent(content), url);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_search, "field 'mSearchView' and method 'onSearchAction'");
        target.mSearchView = Utils.castView(view, R.id.journal_catalog_home_search, "field 'mSearchView'", AppCompatImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // Search opens the app-wide search, not the journal-scoped search bound further
                // down.
                ActivityLauncher.launchCutoverSearch(activity);
            }
        });
        target.mScrollView = Utils.castView(Utils.findRequiredView(source, R.id.catalog_journal_holder_scroll, "field 'mScrollView'"), R.id.catalog_journal_holder_scroll, "field 'mScrollView'", XScrollView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_icon, "field 'mHeaderIcon' and method 'onMoreAction'");
        // The header icon shares onMoreAction with the info, chart, subject, author and more
        // views; each passes the clicked view as the argument.
        target.mHeaderIcon = Utils.castView(view, R.id.journal_catalog_home_icon, "field 'mHeaderIcon'", android.widget.ImageView.class);
        viewIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        target.mHeaderTitle = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_name, "field 'mHeaderTitle'"), R.id.journal_catalog_home_name, "field 'mHeaderTitle'", TextView.class);
        target.mHeaderYear = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_year, "field 'mHeaderYear'"), R.id.journal_catalog_home_year, "field 'mHeaderYear'", TextView.class);
        target.mTitleContainer = Utils.findRequiredView(source, R.id.journal_catalog_home_title_container, "field 'mTitleContainer'");
        target.mNetTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_net, "field 'mNetTag'"), R.id.journal_catalog_home_net, "field 'mNetTag'", TextView.class);
        target.mExcTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_exclusive, "field 'mExcTag'"), R.id.journal_catalog_home_exclusive, "field 'mExcTag'", TextView.class);
        target.mCoreTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_core, "field 'mCoreTag'"), R.id.journal_catalog_home_core, "field 'mCoreTag'", TextView.class);
        target.mAwardsTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_awards, "field 'mAwardsTag'"), R.id.journal_catalog_home_awards, "field 'mAwardsTag'", TextView.class);
        target.mPriTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_priority, "field 'mPriTag'"), R.id.journal_catalog_home_priority, "field 'mPriTag'", TextView.class);
        target.mSciTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_sci, "field 'mSciTag'"), R.id.journal_catalog_home_sci, "field 'mSciTag'", TextView.class);
        target.mEiTag = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_ei, "field 'mEiTag'"), R.id.journal_catalog_home_ei, "field 'mEiTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_focus, "field 'mFocus' and method 'onFocusAction'");
        target.mFocus = Utils.castView(view, R.id.journal_catalog_home_focus, "field 'mFocus'", ViewAnimator.class);
        viewFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // With no catalog loaded, the follow button does nothing, not even the login
                // prompt.
                if (activity.mCatalog != null) {
                    if (UserPrefs.isLoggedIn()) {
                        // The follow state comes from FocusCache, keyed by catalog code: 0 opens
                        // the dialog with "0", 2 opens it with "1", and any other value does
                        // nothing.
                        int state = FocusCache.getState(activity.mCatalog.getCode());
                        if (state != 0) {
                            if (state == 2) {
                                ActionHelper.showFocusDialog(activity.mCatalog.toPressBean(), activity.getSupportFragmentManager(), "1");
                            }
                        } else {
                            ActionHelper.showFocusDialog(activity.mCatalog.toPressBean(), activity.getSupportFragmentManager(), "0");
                        }
                    } else {
                        ActivityLauncher.launchLogin(activity);
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_collection, "field 'mCollect' and method 'onCollectionAction'");
        target.mCollect = Utils.castView(view, R.id.journal_catalog_home_collection, "field 'mCollect'", android.widget.ImageView.class);
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // Collecting needs a signed-in user; otherwise the login screen opens instead.
                if (!UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchLogin(activity);
                } else {
                    // The animation plays before the add request is sent, whatever the request's
                    // result.
                    ActionHelper.playCollectAnimation(activity.mCollect);
                    JCU0100 catalog = activity.mCatalog;
                    // The unit is null when journal info has not loaded yet; it is stored under
                    // "unit" in the JSON extend field.
                    String unit = activity.mJournalInfo != null ? activity.mJournalInfo.getUnit() : null;
                    CollectionModel model = new CollectionModel();
                    // The model's fields are filled only when a catalog exists, yet addCollection
                    // runs in both cases.
                    if (catalog != null) {
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(catalog.getCode());
                        model.setTitle(catalog.getName());
                        model.setType(2);
                        // The subtype is 5 when the catalog year equals the fixed string here, and
                        // 6 otherwise.
                        model.setSubType("\u7f51\u7edc\u9996\u53d1".equals(catalog.getYear()) ? 5 : 6);
                        // The key hashes the login name, the catalog code and "2", the same value
                        // used as the type above.
                        model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + catalog.getCode() + "2"));
                        model.setAction("add");
                        // The add time is taken from the clock at the moment of the click.
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                        JSONObject object = new JSONObject();
                        object.put("unit", unit);
                        model.setExtendField(object.toJSONString());
                    }
                    // CollectCallback receives the activity, so it can report back to this screen.
                    ActionHelper.addCollection(activity, model, new CollectCallback(activity));
                }
            }
        });
        target.mRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_rel, "field 'mRelativeLayout'"), R.id.journal_catalog_home_rel, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_subtitle, "field 'mSubTitle' and method 'onMoreArticlesAction'");
        target.mSubTitle = Utils.castView(view, R.id.journal_catalog_home_subtitle, "field 'mSubTitle'", TextView.class);
        viewSubTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // The subtitle and the footer "more" link both open journal detail with the whole
                // catalog, unchanged.
                ActivityLauncher.launchJournalDetail(activity, activity.mCatalog);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_lv, "field 'mListView' and method 'onArticleItemClick'");
        target.mListView = Utils.castView(view, R.id.journal_catalog_home_lv, "field 'mListView'", MuxListView.class);
        viewList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                JournalDetailHomeActivity activity = target;
                // The row position is used directly as the adapter index, and the article is
                // converted with toNDI0100 before launch.
                ActivityLauncher.launchJouNode(activity, activity.mArticleAdapter.getItem(position).toNDI0100());
            }
        });
        target.mFooterTitle = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_home_center_footer, "field 'mFooterTitle'"), R.id.journal_catalog_home_center_footer, "field 'mFooterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_footer_gv, "field 'mGridView' and method 'onPeriodItemClick'");
        target.mGridView = Utils.castView(view, R.id.journal_catalog_home_footer_gv, "field 'mGridView'", MuxGridView.class);
        viewGrid = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                JournalDetailHomeActivity activity = target;
                // The grid position indexes the adapter's periods list directly.
                ActivityLauncher.launchJournalDetail(activity, activity.mPeriodAdapter.periods.get(position));
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_innersearch, "method 'onInnerSearchAction'");
        viewInnerSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // Journal search is scoped by the journal's name and code from mJournalInfo.
                ActivityLauncher.launchJournalSearch(activity, activity.mJournalInfo.getName(), activity.mJournalInfo.getCode());
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_support, "method 'onSupportAction'");
        viewSupport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                SupportDialog dialog = new SupportDialog();
                // The domain is set on the dialog before show is called.
                dialog.domain = "mall.reader.example";
                dialog.show(activity.getSupportFragmentManager());
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_center_footer_more, "method 'onMoreArticlesAction'");
        viewFooterMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                ActivityLauncher.launchJournalDetail(activity, activity.mCatalog);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_buy, "method 'onBuyAction'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // Any exception in the steps below is printed and swallowed, so a failed buy click
                // opens nothing.
                try {
                    // Copy of the catalog pointed at the latest period: first four characters are the year, the rest the month
                    JCU0100 catalog = (JCU0100) ObjectUtil.deepCopy(activity.mCatalog, 1);
                    // substring(0, 4) throws when the latest period has fewer than four
                    // characters, which lands in the catch below.
                    catalog.setYear(activity.mJournalInfo.getLatestperiod().substring(0, 4));
                    // substring(4) keeps everything after the fourth character; a six-character
                    // period yields a two-character month.
                    catalog.setMonth(activity.mJournalInfo.getLatestperiod().substring(4));
                    // This opens the same detail screen as the subtitle does, but with year and
                    // month set to the latest period.
                    ActivityLauncher.launchJournalDetail(activity, catalog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_footer_all_more, "method 'onMorePeriodsAction'");
        viewAllMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                // Opens the period filter screen, passing the catalog under the key "JCU0100".
                Intent intent = new Intent(activity, JournalCatalogFilterServiceHomeActivity.class);
                intent.putExtra("JCU0100", activity.mCatalog);
                activity.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_reload, "method 'onReloadAction'");
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalDetailHomeActivity activity = target;
                ViewAnimator switcher = activity.mSwitcher;
                // The switcher field can be null here, so it is checked before use.
                if (switcher != null) {
                    // The switcher goes back to its first child before the reload starts.
                    switcher.setDisplayedChild(0);
                }
                // loadData runs even when the switcher is null.
                activity.loadData();
            }
        });
        // The info, chart, subject, author and more views are bound only to onMoreAction and get
        // no activity field.
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_info, "method 'onMoreAction'");
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_chart, "method 'onMoreAction'");
        viewChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_subject, "method 'onMoreAction'");
        viewSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_author, "method 'onMoreAction'");
        viewAuthor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_more, "method 'onMoreAction'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first, so this.target can be cleared while the local is
        // still used below.
        JournalDetailHomeActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbinding.
        target.mSwitcher = null;
        target.mTitleBar = null;
        target.mBackView = null;
        target.mTitleText = null;
        target.mShareView = null;
        target.mSearchView = null;
        target.mScrollView = null;
        target.mHeaderIcon = null;
        target.mHeaderTitle = null;
        target.mHeaderYear = null;
        target.mTitleContainer = null;
        target.mNetTag = null;
        target.mExcTag = null;
        target.mCoreTag = null;
        target.mAwardsTag = null;
        target.mPriTag = null;
        target.mSciTag = null;
        target.mEiTag = null;
        target.mFocus = null;
        target.mCollect = null;
        target.mRelativeLayout = null;
        target.mSubTitle = null;
        target.mListView = null;
        target.mFooterTitle = null;
        target.mGridView = null;

        // The listeners capture the activity, so each is removed before its view reference is
        // dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewFocus.setOnClickListener(null);
        viewFocus = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewSubTitle.setOnClickListener(null);
        viewSubTitle = null;
        ((AdapterView<?>) viewList).setOnItemClickListener(null);
        viewList = null;
        ((AdapterView<?>) viewGrid).setOnItemClickListener(null);
        viewGrid = null;
        viewInnerSearch.setOnClickListener(null);
        viewInnerSearch = null;
        viewSupport.setOnClickListener(null);
        viewSupport = null;
        viewFooterMore.setOnClickListener(null);
        viewFooterMore = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewAllMore.setOnClickListener(null);
        viewAllMore = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewSubject.setOnClickListener(null);
        viewSubject = null;
        viewAuthor.setOnClickListener(null);
        viewAuthor = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
