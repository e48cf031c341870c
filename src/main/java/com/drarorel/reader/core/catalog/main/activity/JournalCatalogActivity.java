/*
 * Shows the table of contents for one journal issue, which arrives as the "JCU0100" intent extra.
 * The content area gets one of two fragments: NetFirstFragment when the issue's year is "网络首发",
 * and JournalFragment for any other year. The onJournalLoaded and onPaletteGenerated callbacks
 * fill in the title, unit, titles and background tint. The collect and share buttons later read
 * those values. openFilter starts JournalCatalogFilterActivity with request code 0, and
 * onActivityResult swaps in a different issue when one comes back. A local receiver, registered in
 * init and unregistered in onDestroy, re-checks the focus toggle after login or a subscription
 * change.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalHowNetBean;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;

import app.launcher.ActivityFinisher;
import app.ui.base.BaseActivity;
import lib.app.reader.core.catalog.contract.CatalogListener;
import lib.app.reader.core.catalog.contract.JournalView;
import lib.app.reader.core.catalog.holder.callback.CollectCallback;
import lib.app.reader.core.catalog.view.fragment.JournalFragment;
import lib.app.reader.core.catalog.view.fragment.NetFirstFragment;
import lib.app.reader.core.subs.collect.util.BookUtils;
import lib.app.reader.data.journal.JournalCodeUtils;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import lib.kit.text.util.TextUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 期刊目录 Activity
 */
public class JournalCatalogActivity extends BaseActivity implements JournalView, CatalogListener {
    /**
     * Of these views, mCollect and mShare have their visibility set per issue in
     * showJournalFragment, and mBackGround gets the palette colour from onPaletteGenerated.
     */
    @BindView(R.id.catalog_journal_holder_search)
    public ImageView mCollect, mShare, mBackGround, mSearch;
    @BindView(R.id.catalog_journal_holder_title)
    public TextView mTitle;
    @BindView(R.id.catalog_journal_holder_focus)
    public ViewAnimator mFocus;
    /**
     * Both stay null until onJournalLoaded runs. Until then, collect does nothing because it needs
     * a non-empty unit, and share falls back to the generic "【name】 url" text because titles is
     * empty.
     */
    public String unit, titles;
    /**
     * This is the issue currently shown. onActivityResult replaces it, and onJournalLoaded
     * overwrites its name with the loaded one.
     */
    public JCU0100 journal;
    /**
     * The instance is kept so that onDestroy can unregister the same receiver that init
     * registered.
     */
    public SubChangeReceiver receiver;

    @Override
    public void init() {
        StatService.onEvent(this, "A00053", "进入期刊目录");
        // The launching intent must carry this extra; if it is null, the getName call on the next
        // line throws.
        journal = getIntent().getParcelableExtra("JCU0100");
        mTitle.setText(journal.getName());
        showJournalFragment(journal);
        refreshFocusState();
        // filter subscribeChange and loginSuccess.
        receiver = new SubChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.journal.sub.change");
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, receiver, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_catalog_holder;
    }

    /**
     * Maps JournalCodeUtils.typeOf(code) to an animator child: type 0 shows child 1 and type 2
     * shows child 0. Any other type leaves the animator as it is.
     */
    public final void refreshFocusState() {
        if (journal != null && journal.getCode() != null) {
            int index = JournalCodeUtils.typeOf(journal.getCode());
            switch (index) {
                case 0:
                    if (mFocus != null) mFocus.setDisplayedChild(1);
                    break;
                case 2:
                    if (mFocus != null) mFocus.setDisplayedChild(0);
                    break;
            }
        }
    }

    public final void showJournalFragment(JCU0100 journal_bean) {
        if (journal_bean != null) {
            // Share and collect follow the same test, so both are GONE for a "网络首发" listing and
            // both are VISIBLE for a normal issue.
            mShare.setVisibility("网络首发".equals(journal_bean.getYear()) ? View.GONE : View.VISIBLE);
            mCollect.setVisibility(!"网络首发".equals(journal_bean.getYear()) ? View.VISIBLE : View.GONE);

            // The two branches differ only in the fragment class. Each passes the bean under
            // "JCU0100" and replaces whatever fragment is already in the container.
            // commitAllowingStateLoss keeps the commit from throwing when this runs after state
            // has been saved, for example from onActivityResult.
            if ("网络首发".equals(journal_bean.getYear())) {
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new NetFirstFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("JCU0100", journal_bean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_journal_holder_content, fragment);
                transaction.commitAllowingStateLoss();
            } else {
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new JournalFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("JCU0100", journal_bean);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_journal_holder_content, fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches openFilter. resultCode is not checked because the filter screen
        // sets RESULT_CANCELED both when an issue is picked and on back, and it carries a bean
        // either way.
        if (data != null && requestCode == 0) {
            JCU0100 bean = data.getParcelableExtra("JCU0100");
            // A back press returns the same journal, so the equals test skips a needless reload in
            // that case.
            if (bean != null && !journal.equals(bean)) {
                journal = bean;
                mCollect.setEnabled(false);
                showJournalFragment(journal);
            }
        }
    }

    @OnClick({R.id.catalog_journal_holder_focus, R.id.catalog_journal_holder_collect, R.id.catalog_journal_holder_share, R.id.catalog_journal_holder_search, R.id.catalog_journal_holder_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog_journal_holder_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.catalog_journal_holder_collect:
                // Logged-out users are sent to login. Logged-in users can collect only after
                // onJournalLoaded has set unit.
                if (!UserPrefs.isLoggedIn()) ActivityLauncher.launchLogin(this);
                else if (journal != null && !TextUtil.isEmpty(journal.getName()) && !TextUtil.isEmpty(unit)) {
                    BookUtils.animate(mCollect);
                    CollectionModel model = new CollectionModel();
                    model.setUserName(UserPrefs.getLoginName());
                    // The collection code joins code, year and month; code "ABCD", year "2020" and
                    // month "05" give "ABCD202005". The key is the MD5 hex of the login name, that
                    // same string, and "2".
                    model.setCode(journal.getCode() + journal.getYear() + journal.getMonth());
                    model.setTitle(journal.getName());
                    model.setType(2);
                    model.setSubType(2);
                    model.setKey(AppUtils.md5Hex(UserPrefs.getLoginName() + journal.getCode() + journal.getYear() + journal.getMonth() + "2"));
                    model.setAction("add");
                    model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                    model.setDevice("Android");
                    JSONObject object = new JSONObject();
                    // The unit is stored as a small JSON object, {"unit": unit}, in the extend
                    // field.
                    object.put("unit", unit);
                    model.setExtendField(object.toJSONString());
                    model.setIndex(1);
                    BookUtils.addCollection(this, model, new CollectCallback(this));
                }
                break;
            case R.id.catalog_journal_holder_focus:
                // Both the login check and the press dialog run only when a journal is set. Type 0
                // passes "0", type 2 passes "1", and any other type does nothing.
                FragmentManager manager = getSupportFragmentManager();
                if (journal != null) {
                    if (UserPrefs.isLoggedIn()) {
                        switch (JournalCodeUtils.typeOf(journal.getCode())) {
                            case 0:
                                BookUtils.showPress(journal.toPressBean(), manager, "0");
                                break;
                            case 2:
                                BookUtils.showPress(journal.toPressBean(), manager, "1");
                                break;
                        }
                    } else ActivityLauncher.launchLogin(this);
                }
                break;
            case R.id.catalog_journal_holder_share:
                if (journal != null && !TextUtil.isAnyEmpty(journal.getCode(), journal.getYear(), journal.getMonth(), journal.getName())) {
                    // The link is built from the code followed by year+month. The share text uses
                    // the collected titles when onJournalLoaded found any.
                    String url = String.format(Locale.getDefault(), "https://read.example/web/Journal/List/%s%s.html", journal.getCode(), journal.getYear() + journal.getMonth());
                    String shareText = TextUtil.isEmpty(titles) ? String.format(Locale.getDefault(), "【%s】 书苑文库 %s", journal.getName(), url) : AppUtils.buildShareText(titles);
                    // The comment reads "name(year年month期)"; for example, name "X", year "2020"
                    // and month "05" give "X(2020年05期)".
                    String comment = AppUtils.formatLocale("%s(%s年%s期)", journal.getName(), journal.getYear(), journal.getMonth());
                    ShareUtils.showShareBox(this, comment, shareText, url);
                }
                break;
            case R.id.catalog_journal_holder_search:
                ActivityLauncher.launchCutoverSearch(this);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, receiver);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so the
        // title shows only once the bar has started to collapse.
        mTitle.setVisibility(i < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onJournalLoaded(WrapJournalData data) {
        // This copies the loaded name and unit onto the activity. It then joins each article title
        // with a trailing "/" into titles, which the share text uses.
        if (journal != null && data != null) {
            journal.setName(data.getJournalBean().getName());
            unit = data.getJournalBean().getUnit();
            StringBuilder builder = new StringBuilder();
            if (data.getJournalBeans() != null && data.getJournalBeans().size() > 0) {
                ArrayList<JournalHowNetBean> beans = data.getJournalBeans();
                for (JournalHowNetBean bean : beans) {
                    // The length check runs before each append, so the text can pass 100
                    // characters by one title. With 98 characters already built, one more title is
                    // still added and the loop stops on the next pass.
                    if (builder.toString().length() > 100) break;
                    builder.append(AppUtils.formatLocale("%s/", bean.getTitle()));
                }
            }
            titles = builder.toString();
            // A net-first listing shows "name网络首发". Any other issue shows name, year and month
            // from the loaded data, for example "X2020年05期".
            if ("网络首发".equals(journal.getYear())) {
                mTitle.setText(AppUtils.formatLocale("%s网络首发", journal.getName()));
            } else {
                mTitle.setText(AppUtils.formatLocale("%s%s年%s期", data.getJournalBean().getName(), data.getYear(), data.getMonth()));
            }
        }
    }

    @Override
    public void onPaletteGenerated(Palette palette) {
        if (mBackGround != null) {
            // Gray is used when there is no palette or the chosen swatch is null.
            int color = Color.GRAY;
            if (palette != null) {
                Palette.Swatch swatch = palette.c.get(Target.j);
                if (swatch != null) color = swatch.d;
            }
            mBackGround.setBackgroundColor(color);
        }
    }

    @Override
    public void openFilter() {
        // This needs a name, so it does nothing before the journal has one. Request code 0 is what
        // onActivityResult listens for.
        if (journal != null && !TextUtil.isEmpty(journal.getName())) {
            Intent intent = new Intent(JournalCatalogActivity.this, JournalCatalogFilterActivity.class);
            intent.putExtra("JCU0100", journal);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Login success and subscription change are handled the same way: the focus toggle is
     * refreshed.
     */
    public class SubChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.user.login.success":
                    case "com.drarorel.reader.journal.sub.change":
                        if (mFocus != null && journal != null && journal.getCode() != null) {
                            // The refresh runs one second later on the view's handler, not
                            // immediately inside the broadcast.
                            mFocus.postDelayed(() -> refreshFocusState(), 1000);
                        }
                        break;
                }
            }
        }
    }
}
