/*
 * Builds a journal's detail home screen from one detail request and keeps its header, list and top
 * bar in step with the data and the scroll position. init registers a local receiver for
 * subscription changes, reads the JCU0100 from the intent, sets up the three-column list and the
 * app bar listener, then posts the detail request with a JournalDetailCallback bound to this
 * activity. populateView turns the shared fields journal, journalEntry, period, articles and
 * relatedJournals into header text, cover images and ordered items rows, then flips contentFlipper
 * to its content child. Subscription status from JournalSubscriptionReceiver drives both the
 * subscribe toggle and the follow dialog.
 */
package com.drarorel.reader.core.journal.detail.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JBS.JBS0100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.JDH.JDH0000;
import com.drarorel.reader.bean.JDH.JDH0100;
import com.drarorel.reader.bean.JDH.JDH0200;
import com.drarorel.reader.bean.JDH.JDH0300;
import com.drarorel.reader.bean.JDH.JDH0400;
import com.drarorel.reader.bean.JDH.JDH0500;
import com.drarorel.reader.bean.JDH.JDH0600;
import com.drarorel.reader.bean.JDH.JDH0700;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;

import engine.ScaleType;

import app.ui.base2.ConditionalStatusBarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.databinding.JournalDetailBindingBase;

import app.util2.ObjectCloner;
import app.util2.DensityUtils;

import detail.SameJournalsCallback;
import detail.JournalDetailCallback;
import detail.CollectCallback;
import detail.CoverTarget;

import app.util.AppUtils;
import com.bumptech.glide.load.MultiTransformation;
import app.reader.util.ReaderHelper;
import app.launcher.ActivityLauncher;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.journal.JdhAdapter;
import follow.FollowDialogHelper;
import journal.JournalSubscriptionReceiver;
import support.SupportDeviceDialog;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import task.DelayedRunnable;
import com.bumptech.glide.request.target.CustomViewTarget;
import util.StringUtil;
import common.ImageUtils;
import image.ImageOptions;

public class JournalDetailHomeActivity extends ConditionalStatusBarActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    public static final int DEFAULT_FLAG = 0;
    public JournalDetailBindingBase binding;
    public JCU0100 journalEntry;
    public JBS0100 journal;
    /**
     * Rows for the adapter, created in init and appended to by populateView in display order:
     * header, optional article section, period grid, then related journals. The same list object
     * is assigned to adapter.items.
     */
    public List<JDH0000> items;
    
    /**
     * Receives the blurred, colour-filtered copy of the cover; it is built in init over
     * mainLayout, and populateView loads into it, so it needs init to have run first.
     */
    public CustomViewTarget<ConstraintLayout, Drawable> coverTarget;
    public JdhAdapter adapter;
    /**
     * Issue key read by populateView: the first four characters are taken as the year and the rest
     * as the issue, e.g. "202305" gives year "2023" and issue "05". It is split only when longer
     * than five characters; a blank value selects the 网络首发 article section instead.
     */
    public String period;
    public List<JDH0300> articles;
    public List<JDH0700> relatedJournals;

    /**
     * Registered in init and unregistered in onDestroy; it schedules a DelayedRunnable after each
     * subscription-change broadcast.
     */
    public JournalChangeReceiver changeReceiver;

    @Override
    public void beforeSetContent() {
        // Inflates the layout through data binding and routes every bound click to onClick; init
        // reads binding.journalHomeBinding, so the binding has to exist before init.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_detail_home);
        binding.setClickListener(this);
    }

    /**
     * Asks the search endpoint for the first page of up to six journals matching this journal's
     * code and name, with the activity handed to SameJournalsCallback. It dereferences
     * activity.journal, so it needs the detail to have loaded; the LinkedHashMap keeps the keys in
     * insertion order in the JSON body.
     */
    public static void requestSameJournals(JournalDetailHomeActivity activity) {
        final Map<String, Object> searchParams = new LinkedHashMap<>();
        searchParams.put("rows", 6);
        searchParams.put("page", 1);
        searchParams.put("ecode", activity.journal.getCode());
        searchParams.put("keyword", activity.journal.getName());
        AppUtils.postJsonSimple("https://api.journals.example/m004/api/search/magaizne",
                JSON.toJSONString(searchParams), new SameJournalsCallback(activity));
    }

    /**
     * Posts the detail query for journalEntry's code, with the action value listing periods and
     * year alongside the first six rows. Unlike requestSameJournals, page and rows go as strings.
     * Called from init and again from the reload click.
     */
    public final void requestJournalDetail() {
        final JSONObject detailParams = new JSONObject();
        detailParams.put("page", "1");
        detailParams.put("rows", "6");
        detailParams.put("action", "periods,year");
        detailParams.put("code", journalEntry.getCode());
        AppUtils.postJsonSimple("https://api.journals.example/m004/api/detail/magazine.do", detailParams.toJSONString(),
                new JournalDetailCallback(this));
    }

    /**
     * Renders the loaded journal; a finishing activity or a missing journal or journalEntry leaves
     * the screen untouched. Steps run in order: header range text, subscribe toggle, titles and
     * badges, cover images, rows appended to items, and finally the adapter is attached and
     * contentFlipper shows child 1.
     */
    public static void populateView(JournalDetailHomeActivity activity) {
        if (!activity.isFinishing()) {
            if (activity.journal == null || activity.journalEntry == null) {
                return;
            }
            if (null != activity.journal.getYearExt()) {
                // Builds the bracketed year range for sourceText. startYear comes from pubTime
                // with minYear as the default for a blank value: pubTime blank, minYear "1990",
                // maxYear "2020" gives "(1990─2020)"; equal years give a single year such as
                // "(2020)"; either end blank clears the text.
                final String endYear = activity.journal.getYearExt().getMaxYear();
                final String startYear = AppUtils.defaultIfBlank(activity.journal.getPubTime(),
                        activity.journal.getYearExt().getMinYear());
                if (AppUtils.anyBlank(startYear, endYear)) {
                    activity.binding.journalHomeBinding.sourceText.setText("");
                } else {
                    if (Objects.equals(endYear, startYear)) {
                        activity.binding.journalHomeBinding.sourceText.setText(String.format(Locale.getDefault(), "(%s)", endYear));
                    } else {
                        activity.binding.journalHomeBinding.sourceText.setText(String.format(Locale.getDefault(), "(%s─%s)",
                                startYear, endYear));
                    }
                }
            } else {
                if (null == activity.journal || AppUtils.isBlank(activity.journal.getPubTime())) {
                    activity.binding.journalHomeBinding.sourceText.setText("");
                } else {
                    activity.binding.journalHomeBinding.sourceText.setText(
                            AppUtils.formatLocale("(%s─)", activity.journal.getPubTime()));
                }
            }
            activity.updateStateView();

            // Copies the loaded name into journalEntry, which later feeds the related-journals
            // heading row and the bookmark title.
            activity.journalEntry.setName(activity.journal.getName());
            activity.binding.titleText.setText(activity.journal.getName());
            activity.binding.journalHomeBinding.valueTwo.setText(activity.journal.getName());
            activity.binding.topBarClose.setImageResource(R.drawable.action_bar_icon_share);
            // The top bar starts fully transparent, matching the alpha that onOffsetChanged
            // computes at offset 0.
            activity.binding.titleText.setTextColor(Color.parseColor("#00121212"));
            activity.binding.topBarLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            // Each badge shows only when its flag is the string "1" (the net-first flag is a
            // boolean); any other value, including null, hides it.
            activity.binding.journalHomeBinding.tagText.setVisibility(activity.journal.isNetFirst() ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.sizeText.setVisibility(
                    "1".equals(activity.journal.getExclusive()) ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.infoText.setVisibility(
                    "1".equals(activity.journal.getCSCore()) ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.subtitleText.setVisibility(
                    "1".equals(activity.journal.getAwards()) ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.noteText.setVisibility(
                    "1".equals(activity.journal.getSCI()) ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.timeText.setVisibility(
                    "1".equals(activity.journal.getCSSCI()) ? View.VISIBLE : View.GONE);
            activity.binding.journalHomeBinding.countText.setVisibility(
                    "1".equals(activity.journal.getCSEI()) ? View.VISIBLE : View.GONE);

            // With an issue key longer than five characters the covers come from that issue's URL;
            // otherwise from the journal code's big cover. Each branch loads twice: a blurred,
            // colour-filtered 200x200 copy into coverTarget and a plain copy into arrowIcon.
            if (null != activity.period && activity.period.length() > 5) {
                final String strYear = activity.period.substring(0, 4);
                final String strPeriod = activity.period.substring(4);
                Glide.with(activity)
                        .load(ReaderHelper.buildCoverUrl(activity.journalEntry.getCode(), strYear, strPeriod))
                        .apply(ImageOptions.bitmapTransform(
                                new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(855638016)))
                                .centerCrop()
                                .scaleType(ScaleType.CENTER_CROP)
                                .override(200, 200)
                                .placeholder(R.mipmap.default_cover))
                        .into(activity.coverTarget);
                
                Glide.with(activity)
                        .load(ReaderHelper.buildCoverUrl(activity.journalEntry.getCode(), strYear, strPeriod))
                        .apply(new ImageOptions()
                                .scaleType(ScaleType.CENTER_CROP)
                                .placeholder(R.mipmap.default_cover))
                        .into(activity.binding.journalHomeBinding.arrowIcon);
            } else {
                // A null code passes an empty string rather than a built URL; this branch also
                // bypasses the memory cache, unlike the issue branch.
                final String code = activity.journalEntry.getCode();
                Glide.with(activity)
                        .load(code == null ? "" : ImageUtils
                                .buildImageUrl("http://covers.journals.example/CJFD/big/",
                                        code,
                                        ".jpg"))
                        .apply(ImageOptions
                                .bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 3), new ColorFilterTransformation(855638016)))
                                .centerCrop()
                                .skipMemoryCache(true)
                                .scaleType(ScaleType.CENTER_INSIDE)
                                .override(200, 200)
                                .placeholder(R.mipmap.default_cover))
                        .into(activity.coverTarget);
                
                final String coverCode = activity.journalEntry.getCode();
                Glide.with(activity).load(coverCode != null ? ImageUtils.buildImageUrl("http://covers.journals.example/CJFD/big/",
                                        coverCode,
                                        ".jpg") : "")
                        .apply(new ImageOptions().skipMemoryCache(true).scaleType(ScaleType.CENTER_INSIDE).placeholder(R.mipmap.default_cover))
                        .into(activity.binding.journalHomeBinding.arrowIcon);
            }

            // The header row is always the first row added.
            final JDH0100 item = new JDH0100(activity.journal.getName(), activity.journal.getCode());
            activity.items.add(item);

            // The article section is added only when articles is non-empty. A blank period gives
            // the 网络首发 section with its type-0 row, and stores that literal as journalEntry's
            // year, which onClick later checks to choose the bookmark subtype; a non-blank period
            // of five characters or fewer adds no section.
            if (null != activity.journalEntry && null != activity.articles && activity.articles.size() > 0) {
                if (AppUtils.isBlank(activity.period)) {
                    final JDH0200 itemTitle = new JDH0200();
                    itemTitle.setName("─ 网络首发 ─");
                    itemTitle.setClick(true);
                    itemTitle.setJcu0100(activity.journalEntry);
                    activity.items.add(itemTitle);
                    activity.items.addAll(activity.articles);
                    final JDH0400 allJournal = new JDH0400();
                    allJournal.setType(0);
                    allJournal.setJcu0100(activity.journalEntry);
                    allJournal.setName("全部首发文献");
                    activity.items.add(allJournal);
                    activity.journalEntry.setYear("网络首发");
                    activity.journalEntry.setMonth("全部文章");
                } else if (activity.period.length() > 5) {
                    // Stores the split issue on journalEntry; the title row and the type-0 row
                    // hold this same object, so they all see these values, e.g. "202305" yields a
                    // title built from 2023 and 05.
                    final String strYear = activity.period.substring(0, 4);
                    final String strPeriod = activity.period.substring(4);
                    activity.journalEntry.setYear(strYear);
                    activity.journalEntry.setMonth(strPeriod);
                    final JDH0200 itemTitle = new JDH0200();
                    itemTitle.setClick(true);
                    itemTitle.setJcu0100(activity.journalEntry);
                    itemTitle.setName(AppUtils.formatLocale("─ %s年%s期 ─",
                            activity.journalEntry.getYear(), activity.journalEntry.getMonth()));
                    activity.items.add(itemTitle);
                    activity.items.addAll(activity.articles);
                    final JDH0400 allJournal = new JDH0400();
                    allJournal.setType(0);
                    allJournal.setJcu0100(activity.journalEntry);
                    allJournal.setName("查看完整目录");
                    activity.items.add(allJournal);
                }
            }

            // Each periods entry needs at least eight characters, since the year is taken from 0–4
            // and the issue from 4–8; a shorter entry throws StringIndexOutOfBoundsException.
            final List<String> periods = activity.journal.getPeriods();
            if (periods != null && periods.size() > 0) {
                final JDH0200 historyTitle = new JDH0200();
                historyTitle.setName("─ 更多往期 ─");
                activity.items.add(historyTitle);

                final List<JDH0500> historyList = new ArrayList<>();
                for (String str : periods) {
                    final String strYear = str.substring(0, 4);
                    final String strPeriod = str.substring(4, 8);
                    final String strBackInfo = str.substring(8);
                    historyList.add(new JDH0500(activity.journalEntry.getCode(), strYear, strPeriod, activity.journalEntry.getType()));
                }

                // At most six periods are shown, e.g. ten entries give the first six; the type-1
                // row after them carries journalEntry.
                AppUtils.addAllWithBorder(activity.items, historyList.size() > 6 ? historyList.subList(0, 6) : historyList);
                final JDH0400 allHistory = new JDH0400();
                allHistory.setType(1);
                allHistory.setJcu0100(activity.journalEntry);
                allHistory.setName("查看全部往期");
                activity.items.add(allHistory);
            }

            // Related journals follow the same pattern: a JDH0600 heading with the code and the
            // name copied above, at most six entries, then a type-2 row that carries no
            // journalEntry.
            if (activity.relatedJournals != null && activity.relatedJournals.size() > 0) {
                JDH0600 codeName = new JDH0600(activity.journalEntry.getCode(), activity.journalEntry.getName());
                activity.items.add(codeName);
                AppUtils.addAllWithBorder(activity.items, activity.relatedJournals.size() > 6 ? activity.relatedJournals.subList(0, 6) : activity.relatedJournals);
                final JDH0400 allJournal = new JDH0400();
                allJournal.setType(2);
                allJournal.setName("更多期刊");
                activity.items.add(allJournal);
            }

            // The adapter only sees rows once this assignment and setCompatAdapter run;
            // contentFlipper child 1 holds the content, while the reload click switches to child 0
            // before requesting again.
            activity.adapter.items = activity.items;
            activity.binding.journalHomeBinding.monitorView.setCompatAdapter(activity.adapter);
            final ViewAnimator animator = activity.binding.contentFlipper;
            if (null != animator) {
                animator.setDisplayedChild(1);
            }
        }
    }

    /**
     * Mirrors the subscription status onto viewAnimator: status 0 shows child 1 and status 2 shows
     * child 0. Any other status, or a null journalEntry, leaves the displayed child unchanged. The
     * follow click maps the same two statuses to dialog modes "0" and "1".
     */
    public final void updateStateView() {
        if (journalEntry != null) {
            int status = JournalSubscriptionReceiver.getStatus(journalEntry.getCode());
            switch (status) {
                case 0:
                    final ViewAnimator animator = binding.journalHomeBinding.viewAnimator;
                    if (null != animator) {
                        animator.setDisplayedChild(1);
                    }
                    break;
                case 2:
                    final ViewAnimator animatorSubed = binding.journalHomeBinding.viewAnimator;
                    if (null != animatorSubed) {
                        animatorSubed.setDisplayedChild(0);
                    }
                    break;
            }
        }
    }

    @Override
    public void init() {
        // The receiver is registered first so change broadcasts are caught for the whole life of
        // the screen; onDestroy removes it.
        changeReceiver = new JournalChangeReceiver();
        final IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(this, changeReceiver, filter);

        // The caller must put a JCU0100 under this key, since the next line dereferences it. Type
        // "p" then flows into every period row through getType.
        journalEntry = getIntent().getParcelableExtra("JCU0100");
        journalEntry.setType("p");
        items = new ArrayList<>();
        coverTarget = new CoverTarget(this, binding.journalHomeBinding.mainLayout);
        adapter = new JdhAdapter();

        binding.journalHomeBinding.appBar.addOnOffsetChangedListener(this);
        // Rows are laid out in a three-column grid; the spacing decoration reads the adapter.
        binding.journalHomeBinding.monitorView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.journalHomeBinding.monitorView.addItemDecoration(new JdhAdapter.JdhSpacingDecoration(this, adapter));

        // The request goes out last, after items, coverTarget and adapter exist, since
        // populateView uses all three.
        requestJournalDetail();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.journal_detail_home_back) {
            onBackPressed();
        } else if (id == R.id.journal_detail_home_share) {// share action
            // Sharing needs the loaded journal with a code, latest period and name; otherwise the
            // tap does nothing.
            if (journal == null || AppUtils.anyBlank(journal.getCode(), journal.getLatestperiod(), journal.getName())) {
                return;
            }
            final String codeUrl = String.format(Locale.getDefault(), "https://read.journals.example/web/Journal/Index/%s.html", journal.getCode());
            // The title joins the name with the range text shown in the header, e.g. a name
            // followed by "(1990─2020)".
            final String strTitle = AppUtils.formatLocale("%s%s", journal.getName(), binding.journalHomeBinding.sourceText.getText().toString());
            String strContent = "";
            // Article titles are joined with "/"; the length is checked before each append, so the
            // text can pass 100 characters by one title before truncate100 is applied. Without
            // articles the content falls back to the name plus the page link.
            if (null != articles && articles.size() > 0) {
                final StringBuilder stringBuilder = new StringBuilder();
                for (JDH0300 item : articles) {
                    if (stringBuilder.toString().length() > 100) {
                        break;
                    }
                    stringBuilder.append(AppUtils.formatLocale("%s/", item.getTitle()));
                }
                strContent = stringBuilder.toString();
            } else {
                strContent = String.format(Locale.getDefault(), "【%s】 期刊书屋 %s", journal.getName(), codeUrl);
            }
            ShareUtils.showShareBox(this, strTitle, AppUtils.truncate100(strContent), codeUrl);
        } else if (id == R.id.journal_detail_home_search) {
            ActivityLauncher.launchValviVex(this);
        } else if (id == R.id.journal_detail_home_support) {
            final SupportDeviceDialog deviceDialog = new SupportDeviceDialog();
            deviceDialog.host = "mall.journals.example";
            deviceDialog.show(getSupportFragmentManager());
        } else if (id == R.id.journal_detail_home_collection_root) {// add bookmark
            // Bookmarking needs a signed-in user; otherwise login is opened and nothing is sent.
            if (!UserPrefs.isLoggedIn()) {
                ActivityLauncher.launchLogin(this);
                return;
            }
            AppUtils.startLoadingAnimation(binding.journalHomeBinding.iconView);
            final JCU0100 entry = journalEntry;
            // Before the detail has loaded, journal is null and the unit is left out.
            final String unit = journal != null ? journal.getUnit() : null;
            final CollectionModel model = new CollectionModel();
            // With a null journalEntry the model is still sent, but with no fields set.
            if (null != entry) {
                model.setUserName(UserPrefs.getLoginName());
                model.setCode(entry.getCode());
                model.setTitle(entry.getName());
                model.setType(2);
                // Subtype 5 marks a bookmark made while the 网络首发 section is shown, since
                // populateView stored that literal as the year; any issue year gives 6. The key
                // hashes login name, code and "2", the same 2 as the type.
                model.setSubType("网络首发".equals(entry.getYear()) ? 5 : 6);
                model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + entry.getCode() + "2"));
                model.setAction("add");
                model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                model.setDevice("Android");
                model.setIndex(1);
                final JSONObject tempObj = new JSONObject();
                tempObj.put("unit", unit);
                model.setExtendField(tempObj.toJSONString());
            }
            AppUtils.showProcessBox(this, model, new CollectCallback(this));
        } else if (id == R.id.journal_detail_home_buy) {
            try {
                // journalEntry is copied because populateView's rows share it; setting the latest
                // issue on the copy leaves them unchanged. The latest period splits into four year
                // characters and the rest as the issue. Any exception, including a null journal
                // before the detail loads, is caught and only printed.
                final JCU0100 jcu = (JCU0100) ObjectCloner.copyObject(journalEntry, 1);
                jcu.setYear(journal.getLatestperiod().substring(0, 4));
                jcu.setMonth(journal.getLatestperiod().substring(4));
                ActivityLauncher.launchJournalDetail(this, jcu);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else if (id == R.id.journal_detail_home_focus) {
            if (journalEntry != null) {
                if (UserPrefs.isLoggedIn()) {
                    // Same status mapping as updateStateView: 0 opens the dialog in mode "0", 2 in
                    // mode "1", and any other status does nothing.
                    int status = JournalSubscriptionReceiver.getStatus(journalEntry.getCode());
                    switch (status) {
                        case 0:
                            FollowDialogHelper.showDialog(journalEntry.toPressBean(), getSupportFragmentManager(), "0");
                            break;
                        case 2:
                            FollowDialogHelper.showDialog(journalEntry.toPressBean(), getSupportFragmentManager(), "1");
                            break;
                    }
                } else {
                    ActivityLauncher.launchLogin(this);
                }
            }
        } else if (id == R.id.journal_detail_home_cover) {
            final String code = journalEntry.getCode();
            if (null != code) {
                // The "Code" extra is the key JournalDetailPhotoActivity reads to build its cover
                // URL.
                final Intent intent = new Intent(this, JournalDetailPhotoActivity.class);
                intent.putExtra("Code", code);
                startActivity(intent);
            }
        } else if (id == R.id.journal_detail_home_info) {
            ActivityLauncher.launchJournalAbout(this, journalEntry);
        } else if (id == R.id.journal_detail_home_chart) {
            final List<String> yearList = AppUtils.totalYearKeys();
            ActivityLauncher.launchVisualChartWord(this,
                    AppUtils.buildSearchParam(journal.getCode(), journal.getName(), yearList));
        } else if (id == R.id.journal_detail_home_subject) {
            final List<String> yearList = AppUtils.totalYearKeys();
            ActivityLauncher.launchVisualChartCourse(this,
                    AppUtils.buildSearchParam(journal.getCode(), journal.getName(), yearList));
        } else if (id == R.id.journal_detail_home_author) {
            final List<String> authorList = AppUtils.authorList();
            ActivityLauncher.launchWordRelatedScholars(this,
                    AppUtils.buildSearchParam(journal.getCode(), journal.getName(), authorList));
        } else if (id == R.id.journal_detail_home_more) {
            final List<String> yearList = AppUtils.totalYearKeys();
            ActivityLauncher.launchVisualChartMainJournal(this,
                    AppUtils.buildSearchParam(journal.getCode(), journal.getName(), yearList), journal.isCJFQ());
        } else if (id == R.id.click_reload_view) {
            // Reload shows contentFlipper child 0 while the detail request is repeated.
            final ViewAnimator animator = binding.contentFlipper;
            if (null != animator) {
                animator.setDisplayedChild(0);
            }
            requestJournalDetail();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver registered in init is removed here, before super.onDestroy.
        AppUtils.unregisterLocalReceiver(this, changeReceiver);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int state) {
        // The app bar offset is zero when expanded and grows negative as it collapses, so its
        // absolute value measures the scroll. Up to 510 the title and bar fade in with alpha
        // absState / 2, e.g. offset -300 gives alpha 150 and 510 reaches 255; beyond 510 the bar
        // is opaque with the dark icons and the divider line shown.
        int absState = Math.abs(state);
        if (absState >= 0 && absState <= 510) {
            binding.titleLine.setVisibility(View.GONE);
            binding.topBarBack.setImageResource(R.drawable.icon_action_back_white);
            binding.topBarClose.setImageResource(R.drawable.icon_action_bar_share_white);
            binding.topBarShare.setImageResource(R.drawable.icon_action_bar_search_white);
            binding.titleText.setTextColor(Color.argb(absState / 2, 18, 18, 18));
            binding.topBarLayout.setBackgroundColor(Color.argb(absState / 2, 255, 255, 255));
        } else if (absState > 510) {
            binding.titleLine.setVisibility(View.VISIBLE);
            binding.topBarBack.setImageResource(R.drawable.icon_action_bar_back);
            binding.topBarClose.setImageResource(R.drawable.icon_action_bar_share);
            binding.topBarShare.setImageResource(R.drawable.icon_action_bar_search);
            binding.titleText.setTextColor(Color.argb(255, 18, 18, 18));
            binding.topBarLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * Inner class so it can reach binding and the enclosing activity; other actions are ignored.
     * On a subscription-change broadcast it posts a DelayedRunnable for this activity with
     * argument 4 onto viewAnimator, to run after one second.
     */
    public class JournalChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.drarorel.reader.journal.sub.change".equals(action)) {
                binding.journalHomeBinding.viewAnimator.postDelayed(new DelayedRunnable(JournalDetailHomeActivity.this, 4), 1000L);
            }
        }
    }
}
