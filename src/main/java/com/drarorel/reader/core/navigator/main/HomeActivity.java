/*
 * Runs the app's main screen: a bottom navigator picks which tab fragment is shown in the
 * container, and a bottom bar flips between that navigator and an edit bar as an ActionFragment
 * loads or fails. init registers four receivers, which onDestroy unregisters, and starts the
 * download service, push clients, account and token refresh, and an ad request.
 * switcher.currentPosition holds the selected tab: switchNavigator writes it, onSaveInstanceState
 * stores it and onCreate restores it. The static displayMode, set by the load callbacks, decides
 * what the back key does.
 */
package com.drarorel.reader.core.navigator.main;

import androidx.fragment.app.FragmentTransaction;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.bean.BCU.BCU0100;
import com.drarorel.reader.bean.STO.STO0100;
import com.huawei.hms.push.HmsMessaging;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.down.DownloadService;
import com.lanvarix.navigator.library.NavigatorView;
import com.lanvarix.utils.library.ToastUtils;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import account.AccountApi;
import app.fragment.ActionFragment;
import home.advert.AdvertRequestCallback;
import home.advert.LooperTask;
import app.ui.base2.StatusBarActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.database.StoreDb;
import app.oauth.OAuthNoticeDialog;
import app.download.DownloadUtils;
import journal.JournalSubscriptionReceiver;
import pay.loader.LoadCallback;
import log.Logger2;
import reader.ui.callback.NavigationRunnable;
import prefs.BindStore;
import app.reader.util.ReaderHelper;
import app.session.AuthManager;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;

import switcher.FragmentSwitcher;
import switcher.FragmentTabAdapter;

public class HomeActivity extends StatusBarActivity implements NavigatorView.NavigatorItemClickListener, LoadCallback {

    public LinearLayout editBar;
    public FragmentSwitcher switcher;
    public ActionFragment actionFragment;
    public ViewAnimator bottomSwitcher;

    /**
     * Set to 1 by onLoadSuccess and to 0 by onLoadFailure; it is also the child index shown by
     * bottomSwitcher. Being static, it is shared by every instance of this activity.
     */
    public static int displayMode;

    public NavigatorView navigator;

    /**
     * The receiver instances are kept in fields so onDestroy can unregister the same objects that
     * init registered.
     */
    public DownloadCompleteReceiver downloadReceiver;
    public NavigatorSwitchReceiver navigatorReceiver;
    public ScreenOnReceiver screenReceiver;
    public JournalSubscriptionReceiver journalReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public int getBackgroundResId() {
        return 0;
    }

    @Override
    public void init() {
        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter("com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE");
        // Registered as an ordinary receiver, not a local one, so it gets the download-complete
        // broadcast sent through the system.
        AppUtils.registerSafely(this, downloadReceiver, filter);

        navigatorReceiver = new NavigatorSwitchReceiver();
        IntentFilter navigatorFilter = new IntentFilter("com.drarorel.reader.nav.taber.switcher");
        // Registered with the local broadcast manager, so only senders inside this process can
        // reach it.
        AppUtils.registerLocalReceiver(this, navigatorReceiver, navigatorFilter);

        journalReceiver = new JournalSubscriptionReceiver();
        IntentFilter journalIntentFilter = new IntentFilter();
        journalIntentFilter.addAction("com.drarorel.reader.user.login.success");
        journalIntentFilter.addAction("com.drarorel.reader.journal.syn.finish");
        AppUtils.registerLocalReceiver(this, journalReceiver, journalIntentFilter);

        screenReceiver = new ScreenOnReceiver();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        AppUtils.registerSafely(this, screenReceiver, screenFilter);

        navigator = (NavigatorView) findViewByIdSafe(R.id.navigator);

        bottomSwitcher = (ViewAnimator) findViewByIdSafe(R.id.overall_situation_btm_switcher);

        editBar = (LinearLayout) findViewByIdSafe(R.id.overall_situation_btm_bar_edit);

        setStatusBarDark(false);

        // 小米推送
        if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase())) {
            // Push registration happens only when a running process has both this pid and the
            // package name as its process name, so secondary processes of the app skip it.
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            boolean isMainProcess = false;
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    isMainProcess = true;
                    break;
                }
            }
            if (isMainProcess) {
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
            Logger.setLogger(this, new AppUtils());
        }

        // 华为推送
        HmsMessaging.getInstance(this).setAutoInitEnabled(true);

        AppUtils.isNetworkConnected(this);

        // Started on each init; the download-complete broadcasts handled by
        // DownloadCompleteReceiver come back from this download module.
        startService(new Intent(this, DownloadService.class));

        refreshAccount();

        GuidManager.getGuid();

        // Insertion order is kept, so the ad request sends its query parameters in the order they
        // are put.
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("p", "c001");

        AppUtils.getApiWithParamsOnly("https://ads.example/m012/cpm/ad.html", params, new AdvertRequestCallback(this));

        Uri data = getIntent().getData();
        // A launch URI is handed to NavigationRunnable one second later rather than at once;
        // nothing runs without both a URI and the navigator view.
        if (navigator != null && data != null) {
            navigator.postDelayed(new NavigationRunnable(HomeActivity.this, data, 1), 1000L);
        }
    }

    @Override
    public void onBackPressed() {
        // Modes other than 0 and 1 make back do nothing; the activity is never finished from here.
        switch (displayMode) {
            case 0:
                // In mode 0, back sends the user to the home screen, so this activity stays alive
                // in its task instead of being destroyed.
                Intent back = new Intent(Intent.ACTION_MAIN);
                back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                back.addCategory(Intent.CATEGORY_HOME);
                startActivity(back);
                overridePendingTransition(0, 0);
                break;
            case 1:
                if (actionFragment != null) actionFragment.performAction();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReaderHelper helper = new ReaderHelper();
        FragmentManager manager = getSupportFragmentManager();
        switcher = new FragmentSwitcher(manager, R.id.container);
        switcher.defaultPosition = 0;
        // A position of -1 means no tab chosen yet, so it is moved to the default first tab.
        if (switcher.currentPosition == -1) {
            switcher.currentPosition = 0;
        }
        switcher.tabAdapter = helper;
        if (savedInstanceState != null) {
            // Restores the tab saved by onSaveInstanceState under the same key, falling back to 0.
            int prevIndex = savedInstanceState.getInt("current_position", 0);
            switcher.currentPosition = prevIndex;
        }
        navigator.setNavigatorItemClickListener(this);
        int startPosition = savedInstanceState != null ? switcher.currentPosition : 0;
        // Tab 3 is created first and then hidden by the next call. For a fresh start the fragment
        // for 3 is added and then 0 is shown; after recreation it is the saved tab, e.g. 2.
        switchNavigator(3);
        switchNavigator(startPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Global and local receivers must each be removed through the matching helper, mirroring
        // how init registered them.
        AppUtils.unregisterSafely(this, downloadReceiver);
        AppUtils.unregisterLocalReceiver(this, navigatorReceiver);
        AppUtils.unregisterSafely(this, screenReceiver);
        AppUtils.unregisterLocalReceiver(this, journalReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a "POSITION" extra selects tab 0.
        int position = intent.getIntExtra("POSITION", 0);
        switchNavigator(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing false lets a failed refresh show the notice dialog once failures reach ten.
        refreshAuthorization(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to return to the same tab after recreation.
        outState.putInt("current_position", switcher.currentPosition);
    }

    @Override
    public void onLoadSuccess(ActionFragment fragment) {
        actionFragment = fragment;
        displayMode = 1;
        // The loaded fragment fills the edit bar, and showing child 1 slides that bar in over the
        // navigator; back then calls performAction.
        actionFragment.setupHeader(editBar);
        bottomSwitcher.setOutAnimation(this, R.anim.action_bar_btm_slide_on);
        bottomSwitcher.setInAnimation(this, R.anim.action_bar_btm_slide_in);
        bottomSwitcher.setDisplayedChild(displayMode);
    }

    @Override
    public void onLoadFailure(ActionFragment fragment) {
        displayMode = 0;
        bottomSwitcher.setOutAnimation(this, R.anim.action_bar_btm_slide_out);
        // No in animation is set, so the navigator (child 0) appears without animation while the
        // edit bar slides out.
        bottomSwitcher.setInAnimation(null);
        bottomSwitcher.setDisplayedChild(displayMode);
    }

    /**
     * Refreshes the token only when it is missing or four hours have passed; flag true, used on
     * screen-on, stops failures from showing the dialog.
     */
    public final void refreshAuthorization(final boolean flag) {
        AuthManager.AuthCallback callback = new AuthManager.AuthCallback() {
            @Override
            public void onSuccess() {
                Logger2.log("\u6388\u6743 > \u6388\u6743\u83b7\u53d6\u6210\u529f");
            }

            @Override
            public void onFailure() {
                if (flag) return;
                // The failure count is read from the "auth" store; this method never changes it.
                int count = BindStore.getInt(HomeActivity.this, "auth", "auth", "failures", 0);
                if (count >= 10) new OAuthNoticeDialog().show(getSupportFragmentManager());
            }

            @Override
            public void onUnavailable() {
                Logger2.log("\u6388\u6743 > \u7f51\u7edc\u901a\u8baf\u4e2d\u65ad");
            }

            public void onIntervalNotReached() {
                Logger2.log("\u6388\u6743 > \u672a\u8fbe\u6388\u6743\u95f4\u9694");
            }
        };
        boolean isTokenUnavailable = AuthManager.isTokenMissing();
        long lastRefreshTime = BindStore.getLong(ReaderApplication.getAppContext(), "auth", "auth", "refresh.time", 0);
        // 14400000 ms is 4 hours. With a last refresh 3 hours ago, 10800000 < 14400000 and only
        // the interval log runs. Math.abs also forces a refresh if the stored time is in the
        // future.
        boolean isOverTheTime = Math.abs(System.currentTimeMillis() - lastRefreshTime) >= 14400000L;
        if (isTokenUnavailable || isOverTheTime) {
            AuthManager.refreshToken(this, callback);
        } else {
            callback.onIntervalNotReached();
        }
    }

    /**
     * Requests fresh account data only when a user is logged in, the login mode is not NO_PASS,
     * and 15 minutes have passed since the stored login time.
     */
    public final void refreshAccount() {
        boolean isLoggedIn = UserPrefs.isLoggedIn();
        long lastRefreshTime = BindStore.getLong(ReaderApplication.getAppContext(), "user", "user", "login.time", 0);

        // 900000 ms is 15 minutes; a login stored 10 minutes earlier (600000 ms) skips the
        // request.
        boolean isOverTheTime = Math.abs(System.currentTimeMillis() - lastRefreshTime) >= 900000L;
        boolean isNotNoPassMode = !ACT0100.Mode.NO_PASS.getValue().equalsIgnoreCase(UserPrefs.getLoginMode());

        if (isLoggedIn && isOverTheTime && isNotNoPassMode) {
            AccountApi.requestAccount(new AccountApi.AccountCallback() {
                @Override
                public void onSuccess(Object object) {
                    // The result is cast to ACT0100, so the callback must deliver that type or a
                    // ClassCastException is thrown here.
                    UserPrefs.saveLogin((ACT0100) object);
                }

                @Override
                public void onError(String message) {
                    Logger2.log(message);
                }

                @Override
                public void onError(String desc, double progress, int state) {
                }
            });
        }
    }

    /**
     * In one transaction, adds or shows the fragment for the chosen tab and hides all others, then
     * checks only the matching navigator item. Fragments are looked up by their adapter tags, so
     * each is created once and reused later.
     */
    public final void switchNavigator(int position) {
        switcher.currentPosition = position;
        FragmentTransaction transaction = switcher.fragmentManager.beginTransaction();
        // With no tab adapter the loop does nothing and no fragment changes, but the navigator
        // items are still updated below.
        for (int i = 0; i < (switcher.tabAdapter == null ? 0 : switcher.tabAdapter.getCount()); i++) {
            FragmentTabAdapter adapter = switcher.tabAdapter;
            if (i == position) {
                String tag = adapter == null ? null : adapter.getFragmentTag(i);
                Fragment fragment = switcher.fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    // Not yet added: create the fragment for this tab and add it under its tag
                    Fragment created = adapter == null ? null : adapter.getFragment(i);
                    String createdTag = adapter == null ? null : adapter.getFragmentTag(i);
                    // Added under the adapter's tag so the lookup above finds it on the next
                    // switch instead of adding a duplicate.
                    transaction.add(R.id.container, created, createdTag);
                } else {
                    transaction.show(fragment);
                }
            } else {
                String tag = adapter == null ? null : adapter.getFragmentTag(i);
                Fragment fragment = switcher.fragmentManager.findFragmentByTag(tag);
                if (fragment != null) transaction.hide(fragment);
            }
        }
        // Commits at once and permits running after state is saved, since broadcasts and new
        // intents can call this while the activity is stopped.
        transaction.commitNowAllowingStateLoss();
        // Navigator children are matched to tabs by index, so child i must be the item for adapter
        // position i.
        int count = navigator.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = navigator.getChildAt(i);
            if (i == position) navigator.setItemChecked(child, true);
            else navigator.setItemChecked(child, false);
        }

    }

    /**
     * Turns a finished download into a shelf entry: it reads the download's row, stores it or
     * clears it by status, and may start follow-up work on a thread.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {

        public final HomeActivity activity = HomeActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id gives -1, which should match no row, so the cursor is empty and nothing
            // happens.
            long id = intent.getLongExtra("extra_download_id", -1L);
            long[] ids = {id};
            DownloadManager.Query query = new DownloadManager.Query();
            query.enabled = true;
            query.deleted = false;
            query.ids = ids;
            // The query targets only this id among enabled, not-deleted records, so at most the
            // first row is read.
            Cursor cursor = DownloadUtils.downloadManager.query(query);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    String pCode = cursor.getString(cursor.getColumnIndexOrThrow("parent_code"));
                    String pName = cursor.getString(cursor.getColumnIndexOrThrow("parent_name"));

                    String organ = cursor.getString(cursor.getColumnIndexOrThrow("organ_code"));

                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String format = cursor.getString(cursor.getColumnIndexOrThrow("format"));

                    long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                    int media = cursor.getInt(cursor.getColumnIndexOrThrow("media"));
                    int source = cursor.getInt(cursor.getColumnIndexOrThrow("source"));
                    int nature = cursor.getInt(cursor.getColumnIndexOrThrow("nature"));
                    int order = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    int state = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    int forward = cursor.getInt(cursor.getColumnIndexOrThrow("sub_category"));

                    // Only status 8 stores an entry; any other status removes the download record
                    // and shows an error toast.
                    if (8 == state) {
                        STO0100 storage = new STO0100(pCode, pName, id, code, name, author, path, format, totalSize, media, source, nature, order, forward);
                        Logger2.log(storage.toString());
                        // Rows with an organ code are logged but never inserted here.
                        if (TextUtils.isEmpty(organ)) StoreDb.insertStore(storage);
                    } else {
                        DownloadUtils.deleteByIds(id);
                        ToastUtils.showErrorToast(HomeActivity.this, "\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25");
                    }

                    Logger2.log("\u9996\u9875 ID = " + id + "\nName " + code + "\nPath " + path + "\nOrder " + order);
                    // Follow-up work is skipped for categories 1006 and 1007, for any status other
                    // than 8, and for rows with an organ code.
                    if (1006 == order || 1007 == order || 8 != state || !TextUtils.isEmpty(organ))
                        return;

                    new Thread(new LooperTask(this, path, code, order)).start();
                }
            } catch (Exception e) {
                Logger2.log(e.getMessage());
            } finally {
                // The cursor is closed on every path, including the early return and any exception
                // caught above.
                if (cursor != null) cursor.close();
            }
        }
    }

    public class NavigatorSwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "Navigator" parcel are ignored.
            BCU0100 position = intent.getParcelableExtra("Navigator");
            if (position == null) return;
            int topPosition = position.getTopNavigator();
            position.getSubNavigator();
            // Only top position 1 is acted on: that tab is selected, then the sub-tab switch
            // broadcast goes out locally. The sub position is read but unused.
            if (topPosition == 1) {
                switchNavigator(topPosition);
                Intent broadcast = new Intent("com.drarorel.reader.sub.taber.switcher");
                Context appContext = ReaderApplication.getAppContext();
                if (appContext != null)
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(broadcast);
            }
        }
    }

    public class ScreenOnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // Passing true keeps a failed token refresh from opening the dialog while the user
                // is just waking the screen.
                refreshAuthorization(true);
                refreshAccount();
            }
        }
    }

}
