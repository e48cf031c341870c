/*
 * Sets up process-wide state when the reader app starts. The theme for the activity base classes
 * is chosen before the base context is attached. onCreate then publishes the app through a weak
 * static reference, configures logging and subscriptions, and builds the shared HTTP client. It
 * gives non-main processes their own WebView folder and builds a floating audio window wired to
 * one shared audio controller. Last, it registers lifecycle callbacks and initializes FBReader.
 */
package com.drarorel.reader.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.webkit.WebView;

import com.drarorel.android.component.ActivityBase;
import com.drarorel.android.component.AppCompatActivityBase;
import com.drarorel.android.component.FragmentActivityBase;
import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.AudioWindowController;
import com.drarorel.reader.core.tramp.SplashActivity;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import floatwindow.MainWindowProvider;
import floatwindow.WindowImpl;
import floatwindow.WindowOptions;

import i4.ActivityLifecycleCallback;

import app.dialog2.ClickHandler;

import journal.JournalSubscriptionReceiver;

import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import log.LogConfig;
import log.Logger2;
import log.LoggerImpl;

import app.ui.MenuClickListener;

import app.net.okhttp.OkHttpClientManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.geometerplus.android.fbreader.FBReaderApplication;

import app.util.AppUtils;

import v0.BaseApplication;

import app.dialog2.ActionClickListener;
import app.audio.callbacks.RotateLogCallback;

public class ReaderApplication extends BaseApplication {
    public static Activity currentActivity;
    /**
     * Filled in onCreate; getAppContext calls get() on it without a null check, so calling
     * getAppContext before onCreate throws a NullPointerException.
     */
    public static WeakReference<ReaderApplication> instance;
    /**
     * Field initializers run at construction, before attachBaseContext reads this, so this initial
     * value decides the theme.
     */
    public boolean darkTheme = true;

    public static Context getAppContext() {
        return instance.get();
    }


    @Override
    public void attachBaseContext(Context base) {
        // All three base classes get their theme before super.attachBaseContext, and ActivityBase
        // also receives a flag equal to darkTheme.
        if (darkTheme) {
            ActivityBase.setThemeResource(R.style.Theme_Custom_Dark, true);
            FragmentActivityBase.setThemeResource(R.style.Theme_Custom_Dark);
            AppCompatActivityBase.setThemeResource(R.style.Theme_Custom_Dark);
        } else {
            ActivityBase.setThemeResource(R.style.Theme_Custom_Light, false);
            FragmentActivityBase.setThemeResource(R.style.Theme_Custom_Light);
            AppCompatActivityBase.setThemeResource(R.style.Theme_Custom_Light);
        }
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);

        // Installs a new LoggerImpl as the global Logger2 and takes its "Reader" config; logging
        // stays off even though the level is verbose.
        LogConfig logConfig = (Logger2.instance = new LoggerImpl()).create("Reader");
        logConfig.enabled = false;
        logConfig.level = Log.VERBOSE;

        // Pending codes are cleared first so the reload starts from an empty collection.
        JournalSubscriptionReceiver.pendingCodes.clear();
        JournalSubscriptionReceiver.reloadSubscriptions();

        // Cookies are cached in memory and persisted to SharedPreferences, so they survive an app
        // restart.
        final PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write timeouts are each 40000 ms, that is 40 seconds, and
        // Proxy.NO_PROXY makes requests skip any system proxy.
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .proxy(Proxy.NO_PROXY)
                .cookieJar(cookieJar);
        // With the "reader.server" property set, every request goes to the server stand-in.
        ServerSetting.install(this, clientBuilder);
        // Built only after ServerSetting.install has received the builder, so anything it adds is
        // part of the client.
        final OkHttpClient okHttpClient = clientBuilder.build();

        OkHttpClientManager.getInstance(okHttpClient);

        // 非主进程使用单独的WebView数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes of one app may not share a WebView data directory, so
            // every process except the main one gets a suffix from its name, or "cnki" when the
            // name is blank.
            String processName = Application.getProcessName();
            if (!"com.drarorel.reader".equals(processName)) {
                WebView.setDataDirectorySuffix(AppUtils.defaultIfBlank(processName, "cnki"));
            }
        }

        // 给全局提供音频播放的控制器
        if (AudioWindowController.instance == null) {
            // Created only when none exists yet, so the whole process keeps one controller that
            // every audio handler below shares.
            AudioWindowController.instance = new AudioWindowController();
        }
        final AudioWindowController controller = AudioWindowController.instance;
        Objects.requireNonNull(controller);

        final RotateLogCallback rotateCallback = new RotateLogCallback(controller);
        final AppUtils appUtils = new AppUtils(controller);
        // 创建悬浮框
        Context context = getAppContext();
        MainWindowProvider.Builder windowBuilder = new MainWindowProvider.Builder(context);
        windowBuilder.layoutId = R.layout.layout_audio_window;
        // Starts at 5% of the screen width and 80% of the screen height; on a 1080 by 2340 screen
        // the casts give x = 54 and y = 1872.
        windowBuilder.x = (int) (AppUtils.screenWidthPixels(context) * 0.05f);
        windowBuilder.y = (int) (AppUtils.screenHeight(windowBuilder.context) * 0.8f);
        // Slide moving with margins of 50 on each side, animated over 500 ms with a bounce
        // interpolator.
        windowBuilder.moveType = WindowImpl.MOVE_SLIDE;
        windowBuilder.slideLeftMargin = 50;
        windowBuilder.slideRightMargin = 50;
        BounceInterpolator interpolator = new BounceInterpolator();
        windowBuilder.duration = 500L;
        windowBuilder.interpolator = interpolator;
        Class[] activities = {SplashActivity.class, AudioPlayerActivity.class};
        windowBuilder.show = false;
        windowBuilder.activities = activities;
        windowBuilder.listener = appUtils;
        windowBuilder.callback = rotateCallback;
        windowBuilder.desktopShow = false;
        WindowOptions.enabled = false;
        // The window map is static and created lazily; registering the default tag a second time
        // in the same process throws.
        if (MainWindowProvider.windows == null) {
            MainWindowProvider.windows = new HashMap<>();
        }
        if (MainWindowProvider.windows.containsKey("default_float_window_tag")) {
            throw new IllegalArgumentException("FloatWindow of this tag has been added, Please set a new tag for the new FloatWindow");
        }
        View view = windowBuilder.view;
        // A window needs either a view or a layout id; with no view set, the layout chosen above
        // is inflated without a parent.
        if (view == null && windowBuilder.layoutId == 0) {
            throw new IllegalArgumentException("View has not been set!");
        }
        if (view == null) {
            windowBuilder.view = ((LayoutInflater) windowBuilder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(windowBuilder.layoutId, null);
        }
        WindowImpl window = new WindowImpl(windowBuilder);
        MainWindowProvider.windows.put("default_float_window_tag", window);

        // 悬浮框的点击事件
        MainWindowProvider.getInstance().getView().setOnClickListener(ActionClickListener.INSTANCE);
        // Besides the root listener set just above, play and pause get handlers bound to the
        // shared controller with different int arguments, and close gets a shared menu listener.
        MainWindowProvider.getInstance().getView().findViewById(R.id.audio_window_play).setOnClickListener(new ClickHandler(controller, 2));
        MainWindowProvider.getInstance().getView().findViewById(R.id.audio_window_pause).setOnClickListener(new ActionClickListener(controller, 1));
        MainWindowProvider.getInstance().getView().findViewById(R.id.audio_window_close).setOnClickListener(MenuClickListener.AUDIO);

        // Activity生命周期监听
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));

        // 初始化FBReader
        FBReaderApplication.init(this);
    }
}
