/*
 * Wires the journal catalog home screen to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click or item-click listeners. Each
 * listener reads the activity's journal, journalInfo, articles and adapters when it is tapped, not
 * when it is bound, so it sees whatever the activity has loaded by then. Views that carry
 * listeners are also kept in this object's own fields so that unbind can detach them. unbind may
 * run only once: after it, target is null and a second call throws.
 */
package com.drarorel.reader.core.catalog.main.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalArticleBean;
import com.drarorel.reader.core.catalog.views.XScrollView;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import h.app.core.data.focus.FocusHelper;
import h.app.core.ui.catalog.home.callback.CollectionCallback;
import h.app.core.ui.subs.collect.util.BookUtils;
import h.app.core.ui.support.dialog.SupportDialog;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import h.tools.lang.util.ObjectHelper;
import util.StringUtil;

import java.util.List;
import java.util.Locale;

public class JournalCatalogHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    public JournalCatalogHomeActivity target;

    /**
     * Views that carry listeners, kept only so that unbind can detach them. Views bound purely as
     * fields are not stored here.
     */
    public View backView, shareView, searchView, headerIconView, focusView, collectView, subTitleView, listView, gridView, innerSearchView;
    public View supportView, footerMoreView, buyView, morePeriodsView, reloadView, infoView, chartView, subjectView, authorView, moreView;

    /**
     * source is the view tree searched for each id. Every lookup is required, so a layout lacking
     * any of these ids fails here, at binding time, rather than later at first use.
     */
    public JournalCatalogHomeActivity_ViewBinding(final JournalCatalogHomeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field and method in that error.
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mTitleBar = Utils.findRequiredView(source, R.id.catalog_journal_holder_titlebar, "field 'mTitleBar'");
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.journal_catalog_home_back, "field 'mBackView' and method 'onBackAction'");
        target.mBackView = Utils.castView(view, R.id.journal_catalog_home_back, "field 'mBackView'", AppCompatImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // processed, so a quick double tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.catalog_journal_holder_title, "field 'mTitleText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_share, "field 'mShareView' and method 'onShareAction'");
        target.mShareView = Utils.castView(view, R.id.journal_catalog_home_share, "field 'mShareView'", AppCompatImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                JBS0100 journalInfo = activity.journalInfo;
                // Sharing goes ahead only when journalInfo exists and StringUtil.isAnyEmpty
                // reports false for its code, latest period and name. Otherwise the tap does
                // nothing.
                if (journalInfo != null && !StringUtil.isAnyEmpty(journalInfo.getCode(), activity.journalInfo.getLatestperiod(), activity.journalInfo.getName())) {
                    // The share link is built from the journal code alone.
                    String url = String.format(Locale.getDefault(), "https://read.example/web/Journal/Index/%s.html",
                            activity.journalInfo.getCode());
                    // The title joins the header name and year texts exactly as they are
                    // displayed, with no separator between them.
                    String title = AppUtils.formatLocale("%s%s", activity.mHeaderTitle.getText().toString(),
                            activity.mHeaderYear.getText().toString());
                    // The articles list is read at tap time, so it reflects whatever the activity
                    // holds at that moment.
                    List<JournalArticleBean> articles = activity.articles;
                    String content;
                    // Article titles up to about 100 characters, otherwise the journal name with its link
                    if (articles != null && articles.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (JournalArticleBean bean : activity.articles) {
                            // The length check runs before each append, so the text can pass 100
                            // characters. With 60-character titles, the first append gives 61
                            // (under the limit) and the second gives 122, and only then does the
                            // loop stop. Each title is followed by a slash.
                            if (builder.toString().length() > 100) {
                                break;
                            }
                            builder.append(AppUtils.formatLocale("%s/", bean.getTitle()));
                        }
                        content = builder.toString();
                    } else {
                        // Without articles, the content is a fixed template holding the journal
                        // name and the share link.
                        content = String.format(Locale.getDefault(), "\u3010%s\u3011 \u4e66\u6d77 %s",
                                activity.journalInfo.getName(), url);
                    }
                    // Only content goes through AppUtils.toShareText. The title and url are
                    // passed as they are.
                    ShareUtils.showShareBox(activity, title, AppUtils.toShareText(content), url);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_search, "field 'mSearchView' and method 'onSearchAction'");
        target.mSearchView = Utils.castView(view, R.id.journal_catalog_home_search, "field 'mSearchView'", AppCompatImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the general search screen, with no journal data passed.
                ActivityLauncher.launchCutoverSearch(target);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.catalog_journal_holder_scroll, "field 'mScrollView'", XScrollView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_icon, "field 'mHeaderIcon' and method 'onMoreAction'");
        target.mHeaderIcon = Utils.castView(view, R.id.journal_catalog_home_icon, "field 'mHeaderIcon'", ImageView.class);
        headerIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onMoreAction receives the tapped view, so the activity can tell apart the six
                // views that share this handler.
                target.onMoreAction(v);
            }
        });
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_name, "field 'mHeaderTitle'", TextView.class);
        target.mHeaderYear = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_year, "field 'mHeaderYear'", TextView.class);
        target.mTitleContainer = Utils.findRequiredView(source, R.id.journal_catalog_home_title_container, "field 'mTitleContainer'");
        // Seven tag views are bound as plain fields with no listener, so unbind only nulls them.
        target.mNetTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_net, "field 'mNetTag'", TextView.class);
        target.mExcTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_exclusive, "field 'mExcTag'", TextView.class);
        target.mCoreTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_core, "field 'mCoreTag'", TextView.class);
        target.mAwardsTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_awards, "field 'mAwardsTag'", TextView.class);
        target.mPriTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_priority, "field 'mPriTag'", TextView.class);
        target.mSciTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_sci, "field 'mSciTag'", TextView.class);
        target.mEiTag = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_ei, "field 'mEiTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_focus, "field 'mFocus' and method 'onFocusAction'");
        target.mFocus = Utils.castView(view, R.id.journal_catalog_home_focus, "field 'mFocus'", ViewAnimator.class);
        focusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Focus needs a loaded journal; without one the tap is ignored. A user who is not
                // logged in is sent to login instead of seeing a dialog.
                if (activity.journal != null) {
                    if (UserPrefs.isLoggedIn()) {
                        // A focus state of 0 opens the dialog with "0", and a state of 2 opens it
                        // with "1". Any other state leaves the tap without effect.
                        int state = FocusHelper.getFocusState(activity.journal.getCode());
                        if (state == 0) {
                            // The journal is converted with toPressBean for the dialog, which is
                            // shown through the activity's fragment manager.
                            BookUtils.showFocusDialog(activity.journal.toPressBean(), activity.getSupportFragmentManager(), "0");
                        } else if (state == 2) {
                            BookUtils.showFocusDialog(activity.journal.toPressBean(), activity.getSupportFragmentManager(), "1");
                        }
                    } else {
                        ActivityLauncher.launchLogin(activity);
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_collection, "field 'mCollect' and method 'onCollectionAction'");
        target.mCollect = Utils.castView(view, R.id.journal_catalog_home_collection, "field 'mCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // A user who is not logged in is sent to login, and nothing is submitted.
                if (!UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchLogin(activity);
                } else {
                    // The click animation plays before the request is built, whatever the result
                    // of the submission turns out to be.
                    BookUtils.playClickAnimation(activity.mCollect);
                    JCU0100 journal = activity.journal;
                    // unit is null when journalInfo has not loaded yet.
                    String unit = activity.journalInfo != null ? activity.journalInfo.getUnit() : null;
                    CollectionModel model = new CollectionModel();
                    if (journal != null) {
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(journal.getCode());
                        model.setTitle(journal.getName());
                        model.setType(2);
                        // The sub-type is 5 when the journal's year equals the fixed literal, and
                        // 6 for any other year. A null year also gives 6, because equals is called
                        // on the literal.
                        model.setSubType("\u7f51\u7edc\u9996\u53d1".equals(journal.getYear()) ? 5 : 6);
                        // The key is the MD5 hex of the login name, the journal code and "2", the
                        // same value as the type set above. For example, name "u" and code "ABC"
                        // hash the string "uABC2".
                        model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + journal.getCode() + "2"));
                        model.setAction("add");
                        // The add time is the moment of the tap, formatted by AppUtils.
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                        JSONObject object = new JSONObject();
                        // unit is wrapped in a JSON object and stored as that object's string form
                        // in the extend field.
                        object.put("unit", unit);
                        model.setExtendField(object.toJSONString());
                    }
                    // CollectionCallback is given the activity, so the result of the submission is
                    // handled against it.
                    BookUtils.submitCollection(activity, model, new CollectionCallback(activity));
                }
            }
        });
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_rel, "field 'mRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_subtitle, "field 'mSubTitle' and method 'onMoreArticlesAction'");
        target.mSubTitle = Utils.castView(view, R.id.journal_catalog_home_subtitle, "field 'mSubTitle'", TextView.class);
        subTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Tapping the subtitle opens the detail screen with the current journal object
                // itself.
                ActivityLauncher.launchJournalDetail(activity, activity.journal);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_lv, "field 'mListView' and method 'onArticleItemClick'");
        target.mListView = Utils.castView(view, R.id.journal_catalog_home_lv, "field 'mListView'", MuxListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                JournalCatalogHomeActivity activity = target;
                // position indexes articleAdapter directly, and the item is converted by toNDI0100
                // before launch.
                ActivityLauncher.launchJouNode(activity, activity.articleAdapter.getItem(position).toNDI0100());
            }
        });
        target.mFooterTitle = Utils.findRequiredViewAsType(source, R.id.journal_catalog_home_center_footer, "field 'mFooterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_footer_gv, "field 'mGridView' and method 'onPeriodItemClick'");
        target.mGridView = Utils.castView(view, R.id.journal_catalog_home_footer_gv, "field 'mGridView'", MuxGridView.class);
        gridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                JournalCatalogHomeActivity activity = target;
                // This relies on the grid's positions matching periodAdapter.periods index for
                // index.
                ActivityLauncher.launchJournalDetail(activity, activity.periodAdapter.periods.get(position));
            }
        });

        // This view is bound only for its click, so no activity field is set. The tap is ignored
        // until journalInfo has loaded.
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_innersearch, "method 'onInnerSearchAction'");
        innerSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                if (activity.journalInfo != null) {
                    ActivityLauncher.launchJournalSearch(activity, activity.journalInfo.getName(), activity.journalInfo.getCode());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_support, "method 'onSupportAction'");
        supportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SupportDialog dialog = new SupportDialog();
                // The support dialog is given a fixed domain before it is shown.
                dialog.domain = "mall.example";
                dialog.show(target.getSupportFragmentManager());
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_center_footer_more, "method 'onMoreArticlesAction'");
        footerMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Does the same as a tap on the subtitle: opens the detail screen with the current
                // journal.
                ActivityLauncher.launchJournalDetail(activity, activity.journal);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_buy, "method 'onBuyAction'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Opens a copy of the catalog set to the latest period (yyyy + rest)
                try {
                    // deepCopy leaves activity.journal untouched, so the detail screen gets its
                    // own catalog. The latest period is split at index 4; for example, "abcdef"
                    // gives year "abcd" and month "ef". Any exception thrown here, such as from a
                    // period shorter than four characters or a missing journalInfo, is caught and
                    // printed, so the tap then opens nothing.
                    JCU0100 catalog = (JCU0100) ObjectHelper.deepCopy(activity.journal, 1);
                    catalog.setYear(activity.journalInfo.getLatestperiod().substring(0, 4));
                    catalog.setMonth(activity.journalInfo.getLatestperiod().substring(4));
                    ActivityLauncher.launchJournalDetail(activity, catalog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_footer_all_more, "method 'onMorePeriodsAction'");
        morePeriodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Opens the filter screen with the whole journal under the extra key "JCU0100",
                // which that screen has to read with the same key.
                Intent intent = new Intent(activity, JournalCatalogFilterServiceHomeActivity.class);
                intent.putExtra("JCU0100", activity.journal);
                activity.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_reload, "method 'onReloadAction'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                JournalCatalogHomeActivity activity = target;
                // Child 0 is shown before loadData runs. When mSwitcher is null, only the reload
                // happens.
                ViewAnimator switcher = activity.mSwitcher;
                if (switcher != null) {
                    switcher.setDisplayedChild(0);
                }
                activity.loadData();
            }
        });

        // This view and the next four have no activity field; each one only forwards its click to
        // onMoreAction.
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_info, "method 'onMoreAction'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_chart, "method 'onMoreAction'");
        chartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_subject, "method 'onMoreAction'");
        subjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_author, "method 'onMoreAction'");
        authorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.journal_catalog_home_more, "method 'onMoreAction'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAction(v);
            }
        });
    }

    @Override
    public void unbind() {
        JournalCatalogHomeActivity target = this.target;
        // A second unbind throws here, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field set in the constructor, so the activity holds no bound views
        // after unbind.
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

        // Each listener captures target. Detaching the listeners and dropping the views removes
        // those references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        headerIconView.setOnClickListener(null);
        headerIconView = null;
        focusView.setOnClickListener(null);
        focusView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        subTitleView.setOnClickListener(null);
        subTitleView = null;
        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        ((AdapterView<?>) gridView).setOnItemClickListener(null);
        gridView = null;
        innerSearchView.setOnClickListener(null);
        innerSearchView = null;
        supportView.setOnClickListener(null);
        supportView = null;
        footerMoreView.setOnClickListener(null);
        footerMoreView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        morePeriodsView.setOnClickListener(null);
        morePeriodsView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        chartView.setOnClickListener(null);
        chartView = null;
        subjectView.setOnClickListener(null);
        subjectView = null;
        authorView.setOnClickListener(null);
        authorView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
