/*
 * Shows the issue catalog of one journal and the header actions for it. `init` reads the issue
 * from the launching intent, sets the title, swaps in the matching catalog fragment, sets the
 * follow switch and registers a local receiver. The receiver refreshes the follow state later.
 * `onJournalLoaded` fills in the name, unit and summary, and the collect and share actions depend
 * on these values. `onReload` opens the filter screen, and a different issue returned in
 * `onActivityResult` replaces the shown one and reloads the fragment. The fields `journal`, `unit`
 * and `summary` are the state shared by all these steps.
 */
package com.drarorel.reader.core.journal.detail.main;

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

import butterknife.BindView;
import butterknife.OnClick;

import follow.FollowDialogHelper;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalHowNetBean;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterActivity;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.share.ShareUtils;
import app.audio.callbacks.UiTask;
import app.journal.catalog.JournalCatalogFragment;
import app.journal.catalog.NetFirstCatalogFragment;
import callbacks.AppBarCallback;
import callbacks.JournalDataListener;
import journal.JournalSubscriptionReceiver;
import app.util2.DensityUtils;
import androidx.palette.graphics.Palette;
import collect.CollectListener;

import java.util.ArrayList;
import java.util.Locale;

public class JournalDetailActivity extends StatusBarActivity implements JournalDataListener, AppBarCallback {
    /**
     * Request code for the filter screen; `onActivityResult` ignores results with any other code.
     */
    public static final int REQUEST_CODE_FILTER = 0;
    /**
     * Issue being shown. It is set in `init`, replaced by the filter result, and its name is
     * overwritten by `onJournalLoaded`.
     */
    public JCU0100 journal;
    /**
     * Publishing unit from the loaded data; collecting does nothing while this is blank.
     */
    public String unit;
    /**
     * Slash-joined article titles from `onJournalLoaded`, used as share text; blank until data
     * arrives.
     */
    public String summary;
    /**
     * Registered in `init` and unregistered in `onDestroy`.
     */
    public SubscriptionReceiver receiver;

    public class SubscriptionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action is dropped here, since switching on a null String throws
            // NullPointerException.
            if (intent.getAction() == null) return;

            switch (intent.getAction()) {
                case "com.drarorel.reader.journal.sub.change":
                case "com.drarorel.reader.user.login.success": {
                    // Both actions fall through to this branch. Only once a journal code is known,
                    // it posts a UiTask with code 7 on the follow switch, delayed by one second.
                    if (mFocus != null) {
                        if (journal != null && journal.getCode() != null)
                            mFocus.postDelayed(new UiTask(JournalDetailActivity.this, 7), 1000L);
                    }
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * These view fields are assigned by JournalDetailActivity_ViewBinding, and that class nulls
     * them again in `unbind`.
     */
    @BindView(R.id.catalog_journal_holder_title)
    public TextView mTitle;
    @BindView(R.id.catalog_journal_holder_focus)
    public ViewAnimator mFocus;
    @BindView(R.id.catalog_journal_holder_collect)
    public ImageView mCollect;
    @BindView(R.id.catalog_journal_holder_share)
    public ImageView mShare;
    @BindView(R.id.catalog_journal_holder_search)
    public ImageView mSearch;
    @BindView(R.id.catalog_journal_holder_bg)
    public ImageView mBackGround;

    /**
     * Maps the subscription status of the journal code onto the follow switch. Status 2 shows
     * child 0, status 0 shows child 1, and any other status leaves it unchanged. Without a code
     * nothing happens.
     */
    public final void updateFocusState() {
        if (journal!=null&&journal.getCode()!= null) {
            switch (JournalSubscriptionReceiver.getStatus(journal.getCode())) {
                case 2:
                    if (mFocus != null)
                        mFocus.setDisplayedChild(0);
                    break;
                case 0:
                    if (mFocus != null)
                        mFocus.setDisplayedChild(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null node is ignored. When the year is "网络首发", share and collect are hidden and
     * NetFirstCatalogFragment is used. Otherwise both buttons are shown and JournalCatalogFragment
     * is used. Either fragment gets the node under "JCU0100" and replaces the content container,
     * so repeated calls swap the fragment rather than stacking another.
     */
    public final void showCatalogFragment(JCU0100 node) {
        if (node != null) {
            mShare.setVisibility("网络首发".equals(node.getYear()) ? View.GONE : View.VISIBLE);
            mCollect.setVisibility("网络首发".equals(node.getYear()) ? View.GONE : View.VISIBLE);
            if ("网络首发".equals(node.getYear())) {
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new NetFirstCatalogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("JCU0100", node);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_journal_holder_content, fragment);
                transaction.commit();
            } else {
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new JournalCatalogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("JCU0100", node);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.catalog_journal_holder_content, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onReload() {
        if (journal != null && !AppUtils.isBlank(journal.getName())) {
            Intent intent = new Intent(this, JournalCatalogFilterActivity.class);
            intent.putExtra("JCU0100", journal);
            startActivityForResult(intent, REQUEST_CODE_FILTER);
        }
    }

    @Override
    public void onSelected(Palette builder) {
        if (mBackGround != null) {
            int color = Color.GRAY;
            if (builder != null) {
                Palette.Swatch swatch = builder.getDominantSwatch();
                if (swatch != null)
                    color = swatch.getRgb();
            }
            mBackGround.setBackgroundColor(color);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_journal_catalog_holder;
    }

    @Override
    public void init() {
        journal = getIntent().getParcelableExtra("JCU0100");
        mTitle.setText(journal.getName());
        showCatalogFragment(journal);
        updateFocusState();

        // Registered after the first `updateFocusState`, so later subscription changes or a login
        // refresh the switch.
        receiver = new SubscriptionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.journal.sub.change");
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, receiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE_FILTER) {
            JCU0100 edit = data.getParcelableExtra("JCU0100");
            if (edit != null && !journal.equals(edit)) {
                journal = edit;
                mCollect.setEnabled(false);
                showCatalogFragment(journal);
            }
        }
    }

    @OnClick({R.id.catalog_journal_holder_back, R.id.catalog_journal_holder_focus,
            R.id.catalog_journal_holder_collect, R.id.catalog_journal_holder_share,
            R.id.catalog_journal_holder_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.catalog_journal_holder_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;

            case R.id.catalog_journal_holder_search:
                ActivityLauncher.launchValviVex(this);
                break;

            case R.id.catalog_journal_holder_collect:
                // A logged-out user is sent to login. Otherwise collecting needs the name and
                // unit, both of which come from `onJournalLoaded`.
                if (!UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchLogin(this);
                } else if (journal != null && !AppUtils.isBlank(journal.getName()) && !AppUtils.isBlank(unit)) {
                    AppUtils.startLoadingAnimation(mCollect);
                    CollectionModel collectionModel = new CollectionModel();
                    collectionModel.setUserName(UserPrefs.getLoginName());
                    // The collection code concatenates code, year and month, so code "K", year "Y"
                    // and month "M" give "KYM". The key hashes the login name, then that same
                    // code, then a trailing "2", the same literal as the type and subtype.
                    collectionModel.setCode(journal.getCode() + journal.getYear() + journal.getMonth());
                    collectionModel.setTitle(journal.getName());
                    collectionModel.setType(2);
                    collectionModel.setSubType(2);
                    collectionModel.setKey(DensityUtils.hash(UserPrefs.getLoginName() + journal.getCode() + journal.getYear() + journal.getMonth() + "2"));
                    collectionModel.setAction("add");
                    collectionModel.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                    collectionModel.setDevice("Android");
                    // The unit travels in the extended field as a JSON object such as {"unit":
                    // "..."}.
                    JSONObject extend = new JSONObject();
                    extend.put("unit", unit);
                    collectionModel.setExtendField(extend.toJSONString());
                    collectionModel.setIndex(1);
                    AppUtils.showProcessBox(this, collectionModel, new CollectListener(this));
                }
                break;

            case R.id.catalog_journal_holder_focus:
                // A logged-in user gets the follow dialog: status 0 passes "0", status 2 passes
                // "1", and other statuses do nothing. Without a login the user is sent to login.
                FragmentManager fm = getSupportFragmentManager();
                if (journal != null) {
                    if (UserPrefs.isLoggedIn()) {
                        switch (JournalSubscriptionReceiver.getStatus(journal.getCode())) {
                            case 0:
                                FollowDialogHelper.showDialog(journal.toPressBean(), fm, "0");
                                break;
                            case 2:
                                FollowDialogHelper.showDialog(journal.toPressBean(), fm, "1");
                                break;
                        }
                    } else {
                        ActivityLauncher.launchLogin(this);
                    }
                }
                break;

            case R.id.catalog_journal_holder_share:
                // Needs non-blank code, year, month and name. The link path is the code followed
                // by year and month. The share body is the summary cut by `truncate100`, or the
                // name-and-link line when the summary is blank. The share title reads
                // name(year年month期).
                if (journal != null && !AppUtils.anyBlank(journal.getCode(), journal.getYear(), journal.getMonth(), journal.getName())) {
                    String url = String.format(Locale.getDefault(), "https://reader.example/web/Journal/List/%s%s.html", journal.getCode(), journal.getYear() + journal.getMonth());
                    String magazine = String.format(Locale.getDefault(),
                            "【%s】 墨卷书屋 %s", journal.getName(), url);
                    String brief = AppUtils.isBlank(summary) ? magazine : AppUtils.truncate100(summary);
                    ShareUtils.showShareBox(this, AppUtils.formatLocale("%s(%s年%s期)", journal.getName(), journal.getYear(), journal.getMonth()), brief, url);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, receiver);
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        mTitle.setVisibility(verticalOffset < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onJournalLoaded(WrapJournalData data) {
        if (journal != null && data != null) {
            journal.setName(data.getJournalBean().getName());
            unit = data.getJournalBean().getUnit();

            String array = "";
            // The length is checked before each append, so the summary can pass 100 characters by
            // one title. With 60-character titles, the first append gives 61 and the second gives
            // 122, then the loop stops. An empty or missing list leaves the summary "".
            if (data.getJournalBeans() != null && data.getJournalBeans().size() > 0) {
                ArrayList<JournalHowNetBean> bean = data.getJournalBeans();
                StringBuilder builder = new StringBuilder();
                for (JournalHowNetBean sub : bean) {
                    if (builder.toString().length() > 100)
                        break;
                    else
                        builder.append(AppUtils.formatLocale("%s/", sub.getTitle()));
                }
                array = builder.toString();
            }
            summary = array;

            // For the "网络首发" year the title is the name plus that marker. Otherwise it uses the
            // loaded name, year and month rather than the issue's own fields.
            if ("网络首发".equals(journal.getYear())) {
                mTitle.setText(AppUtils.formatLocale("%s网络首发", journal.getName()));
            } else {
                mTitle.setText(AppUtils.formatLocale("%s%s年%s期", data.getJournalBean().getName(), data.getYear(), data.getMonth()));
            }
        }
    }
}
