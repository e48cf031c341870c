/*
 * Shows the membership purchase screen. It reads the launch extras, binds two activity-scoped view
 * models, then requests promo text, coupon info or the tier list, and the member status notice. A
 * ViewAnimator switches between loading, content and error states while the tier list loads; once
 * the list arrives, a ViewPager2 with tabs is built. The bottom bar shows the selected tier's term
 * and price. When a timed coupon applies, it also shows an hours/minutes/seconds countdown, posted
 * on a lazily created Handler one second ahead. A local broadcast receiver reloads data or the
 * avatar on login, logout and avatar changes, and onDestroy unregisters it and drops any pending
 * tick.
 */
package com.drarorel.reader.core.vip.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.base2.StatusBarActivity;
import app.session.UserPrefs;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.ui.list.CommonUtils;
import app.vip.VipTierPagerAdapter;
import app.vip2.VipPayDialog;
import app.vip4.VipDialogListener;
import app.vip4.VipInfoCallback;
import app.vip4.VipTextCallback;
import app.net.ActivityResponseHandler;
import app.callback2.MultiCallback;
import app.room.handler.MultiActionListener;
import app.magazine.DispatchListener;
import app.reading.listener.ReadingMultiListener;
import onv.model.JsonViewModel;
import onv.model.OnvViewModel;
import inject.ActivityInjector;
import avatar.AvatarCache;
import image.ImageLoader;
import task.DelayedRunnable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public class OpenVipActivity extends StatusBarActivity {
    public static final int DEFAULT_FLAG = 0x00;
    private static final String VIP = "https://bcd.service.example/m017/vip/list.action";
    private static final String VIP_NOW = "https://bcd.service.example/m014/api/user/vip.html";
    private static final String VIP_TEXT = "https://bcd.service.example/m017/pro/icon";
    private static final String VIP_COUPON = "https://bcd.service.example/m014/api/user/get_user_useable_coupon";
    private static final String AGREEMENT = "https://member.service.example/agreement.html?source=app";
    private static final String NAME = "示例平台会员服务协议";
    /**
     * Intent extra keys read by readIntentExtras; their defaults there match the field
     * initializers below.
     */
    public static final String EXT_TYPE = "TYPE";
    public static final String EXT_SUB_TYPE = "SUB_TYPE";
    public static final String EXT_CUSTOM = "CUSTOM";
    /**
     * Broadcast action registered in init; on receipt the receiver reloads the avatar.
     */
    private final static String UPP = "com.drarorel.reader.user.avatar.change";

    @BindView(R.id.open_vip_value) public AppCompatTextView mNoticeView;
    @BindView(R.id.open_vip_switcher) public ViewAnimator mSwitcherView;
    @BindView(R.id.open_vip_now_bottom) public ConstraintLayout mNowOpenRoot;
    @BindView(R.id.open_vip_type) public AppCompatTextView mOpenVipType;
    @BindView(R.id.open_vip_price) public AppCompatTextView mOpenVipPrice;
    @BindView(R.id.open_vip_now) public AppCompatTextView mOpenVipNow;
    @BindView(R.id.open_vip_view_pager2) public ViewPager2 mViewPager2;
    @BindView(R.id.open_vip_tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.open_vip_limit_discount) public LinearLayoutCompat mLimitDiscount;
    @BindView(R.id.open_vip_discount_hour) public AppCompatTextView mDiscountHour;
    @BindView(R.id.open_vip_discount_minute) public AppCompatTextView mDiscountMinute;
    @BindView(R.id.open_vip_discount_second) public AppCompatTextView mDiscountSecond;
    @BindView(R.id.open_vip_coupon_notice) public AppCompatTextView mOpenVipCouponNotice;
    @BindView(R.id.open_vip_bottom_root_view) public ConstraintLayout mBottomRootView;
    @BindView(R.id.divider01_view) public View mDivider01View;
    @BindView(R.id.divider02_view) public View mDivider02View;
    @BindView(R.id.open_user_icon) public CircleImageView mUserIconView;
    @BindView(R.id.open_user_identify_mark) public AppCompatImageView mIdentifyMark;
    @BindView(R.id.open_user_name) public AppCompatTextView mUserName;

    /**
     * Created together with countdownRunnable by getHandler, and nulled in onDestroy so no tick
     * outlives the screen.
     */
    public Handler handler;
    public Runnable countdownRunnable;
    /**
     * Tier currently chosen for purchase; refreshVipBar, refreshCountdown and the buy button read
     * it, and refreshCountdown clears its coupon fields once the coupon expires.
     */
    public ONV0002 selectedVip;

    public JsonViewModel userViewModel;
    public OnvViewModel vipViewModel;

    public UserStateReceiver stateReceiver;

    public boolean isCustomType = false;
    public boolean isVip = false;
    public boolean isReady = false;

    /**
     * Initial tab is vipType - 1, so the default 2 opens page index 1; values below 2 are also
     * pushed to the count LiveData.
     */
    public int vipType = 2;
    public int vipSubType = 7;

    /**
     * Static so callbacks holding the activity can publish text. Students get the value on the
     * message LiveData, others on the title LiveData. Nothing happens before bindViewModels has
     * created vipViewModel.
     */
    public static void postVipValue(OpenVipActivity activity, String value) {
        if (activity.vipViewModel != null) {
            if (UserPrefs.isStudent()) {
                activity.vipViewModel.getMessageData().setValue(value);
            } else {
                activity.vipViewModel.getTitleData().setValue(value);
            }
        }
    }

    /**
     * Builds one line per entry, joined by newlines. With now true, only entries whose expireTime
     * is still in the future are listed, as name plus an expiry date in yyyy.MM.dd. With now
     * false, only already expired entries are listed, with the day count from
     * AppUtils.daysBetween. An entry expiring exactly at the current millisecond fits neither
     * test. A null or empty array yields an empty string.
     */
    public static String buildVipNotice(OpenVipActivity context, boolean now, JSONArray vipArray) {
        StringBuilder builder = new StringBuilder();
        if (vipArray != null && vipArray.size() > 0) {
            for (int i = 0; i < vipArray.size(); i++) {
                if (now) {
                    JSONObject object = vipArray.getJSONObject(i);
                    String name = object.getString("vipName");
                    long lost = object.getLongValue("expireTime");
                    if (System.currentTimeMillis() < lost) {
                        if (builder.length() > 0) builder.append("\n");
                        builder.append(name).append("：").append("有效期至")
                                .append(DensityUtils.formatTime(lost, "yyyy.MM.dd"));
                    }
                } else {
                    JSONObject object = vipArray.getJSONObject(i);
                    String name = object.getString("vipName");
                    long lost = object.getLongValue("expireTime");
                    if (System.currentTimeMillis() > lost) {
                        if (builder.length() > 0) builder.append("\n");
                        builder.append(name).append("已过期").append(AppUtils.daysBetween(lost, System.currentTimeMillis())).append("天");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Bar without a coupon. For members it shows the selected tier's term and full price, so
     * selectedVip must be set when isVip is true. For non-members it hides the bar. Both paths
     * cancel any pending countdown tick first.
     */
    public final void refreshVipBar() {
        if (isVip) {
            getHandler().removeCallbacks(countdownRunnable);
            mLimitDiscount.setVisibility(View.GONE);
            mNowOpenRoot.setVisibility(View.VISIBLE);
            mBottomRootView.setVisibility(View.VISIBLE);
            mOpenVipCouponNotice.setVisibility(View.GONE);
            mNowOpenRoot.setBackgroundResource(R.color.transparent);
            mBottomRootView.setBackgroundResource(R.drawable.bg_open_vip_19);
            mOpenVipType.setText(AppUtils.formatLocale("%s：", selectedVip.getVipTerm()));
            mOpenVipPrice.setText(AppUtils.formatLocale("%d", selectedVip.getVipPrice()));
        } else {
            getHandler().removeCallbacks(countdownRunnable);
            mBottomRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses among three layouts: no usable selection, a live coupon with a countdown, or the
     * plain bar. It posts the next tick only in the live-coupon case, so every other branch ends
     * with no tick pending.
     */
    public final void refreshCountdown() {
        // A missing tier or a blank term means nothing can be priced. Members still see the bar
        // with an empty price; non-members have it hidden.
        if (selectedVip == null || AppUtils.isBlank(selectedVip.getVipTerm())) {
            if (isVip) {
                getHandler().removeCallbacks(countdownRunnable);
                mLimitDiscount.setVisibility(View.GONE);
                mOpenVipPrice.setText("");
                mNowOpenRoot.setVisibility(View.VISIBLE);
                mBottomRootView.setVisibility(View.VISIBLE);
                mOpenVipCouponNotice.setVisibility(View.GONE);
                mNowOpenRoot.setBackgroundResource(R.color.transparent);
                mBottomRootView.setBackgroundResource(R.drawable.bg_open_vip_19);
            } else {
                getHandler().removeCallbacks(countdownRunnable);
                mBottomRootView.setVisibility(View.GONE);
            }
        } else {
            // A coupon counts only with a positive price and when AppUtils.isAllowedAction accepts
            // this tier code against the coupon's usable info.
            if (selectedVip.getCouponPrice() > 0 && AppUtils.isAllowedAction(selectedVip.getVipCode(), selectedVip.getCouponUsableInfo())) {
                long validity = selectedVip.getCouponValidity();
                // A validity of zero, as set below after expiry, or any past timestamp drops into
                // the no-countdown path.
                boolean isAllowed = validity > 0 && System.currentTimeMillis() < validity;
                if (isAllowed) {
                    getHandler().postDelayed(countdownRunnable, 1000);
                    mBottomRootView.setBackgroundResource(0);
                    mLimitDiscount.setVisibility(View.VISIBLE);
                    mBottomRootView.setVisibility(View.VISIBLE);
                    mNowOpenRoot.setBackgroundResource(R.color.CFFFFFF);
                    // The buy row inside the bar stays hidden for non-members even while the
                    // discount countdown shows.
                    mNowOpenRoot.setVisibility(isVip ? View.VISIBLE : View.GONE);
                    // Whole hours left, zero-padded below 10. A three-digit hour count prints in
                    // full because only values up to 9 get a leading zero.
                    long hour = (selectedVip.getCouponValidity() - System.currentTimeMillis()) / (60 * 60 * 1000);
                    mDiscountHour.setText(hour > 9 ? AppUtils.formatLocale("%s", hour) : AppUtils.formatLocale("0%s", hour));

                    // each unit is taken from a fresh reading of the remaining time
                    long minuteLeft = selectedVip.getCouponValidity() - System.currentTimeMillis();
                    // Minutes within the current hour. With 3,725,000 ms left (1h 2m 5s), this is
                    // 3725000/60000 = 62 minus 1*60, giving 2, shown as "02".
                    long minute = minuteLeft / (60 * 1000) - minuteLeft / (60 * 60 * 1000) * 60;
                    mDiscountMinute.setText(minute > 9 ? AppUtils.formatLocale("%s", minute) : AppUtils.formatLocale("0%s", minute));
                    mOpenVipType.setText(AppUtils.formatLocale("%s：", selectedVip.getVipTerm()));

                    long secondLeft = selectedVip.getCouponValidity() - System.currentTimeMillis();
                    long secondHours = secondLeft / (60 * 60 * 1000) * 60;
                    // Seconds within the current minute, as total seconds minus whole hours and
                    // minutes. Continuing the same example, secondHours is 60 and the result is
                    // 3725 - 3600 - (62 - 60)*60 = 5, shown as "05".
                    long second = secondLeft / 1000 - secondHours * 60 - (secondLeft / (60 * 1000) - secondHours) * 60;
                    mDiscountSecond.setText(second > 9 ? AppUtils.formatLocale("%s", second) : AppUtils.formatLocale("0%s", second));
                    mOpenVipCouponNotice.setVisibility(selectedVip.getCouponPrice() != 0 ? View.VISIBLE : View.GONE);
                    mOpenVipCouponNotice.setText(AppUtils.formatLocale("优惠券：限时立减¥%d", selectedVip.getCouponPrice()));
                    // Shown price is the tier price less the coupon, e.g. 30 - 5 gives "25".
                    mOpenVipPrice.setText(AppUtils.formatLocale("%d", selectedVip.getVipPrice() - selectedVip.getCouponPrice()));
                } else {
                    // Expired coupon: fall back to the plain bar, wipe the coupon from the tier so
                    // later refreshes and the pay dialog see no discount, and set the enabled
                    // LiveData to true.
                    refreshVipBar();
                    selectedVip.setCouponCode("");
                    selectedVip.setCouponPrice(0);
                    selectedVip.setCouponValidity(0);
                    vipViewModel.getEnabledData().setValue(true);
                }
            } else {
                refreshVipBar();
            }
        }
    }

    /**
     * Runs once tier data is available. It fills the user header, attaches the tier pager and
     * tabs, jumps to the requested tier without animation and switches the animator to its content
     * child.
     */
    public final void setupPager() {
        mUserName.setText(UserPrefs.getLoginName());
        mIdentifyMark.setVisibility(UserPrefs.isStudent() ? View.VISIBLE : View.GONE);
        VipTierPagerAdapter adapter = new VipTierPagerAdapter(this);
        mViewPager2.setAdapter(adapter);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows only divider 2, page 1 shows neither, page 2 shows only divider 1.
                mDivider01View.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                mDivider02View.setVisibility(position != 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager2, new MultiActionListener(adapter, 3));
        mediator.attach();
        // Clamped so a vipType of 0 still opens the first page instead of an invalid index.
        mViewPager2.setCurrentItem(Math.max(vipType - 1, 0), false);
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(1);
        }
    }

    /**
     * Creates both the handler and the tick runnable whenever either is missing, so callers always
     * get a matching pair. The no-argument Handler binds to the calling thread's looper.
     */
    public final Handler getHandler() {
        if (handler == null || countdownRunnable == null) {
            handler = new Handler();
            countdownRunnable = new DelayedRunnable(this, 12);
        }
        return handler;
    }

    public final void readIntentExtras(Intent intent) {
        vipType = intent.getIntExtra(EXT_TYPE, 2);
        vipSubType = intent.getIntExtra(EXT_SUB_TYPE, 7);
        isCustomType = intent.getBooleanExtra(EXT_CUSTOM, false);
    }

    /**
     * One handler for back, record history, buy, agreement and reload buttons.
     */
    @OnClick({R.id.open_vip_back, R.id.open_vip_record, R.id.open_vip_now, R.id.open_vip_agreement, R.id.open_vip_reload})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.open_vip_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.open_vip_record) {
            ActivityLauncher.launchVipOpenRecord(this);
        } else if (id == R.id.open_vip_now) {
            // Buying needs a login, and a selection priced above zero. Otherwise it shows a toast
            // asking to pick a tier, or opens login for guests.
            if (UserPrefs.isLoggedIn()) {
                if (selectedVip != null && selectedVip.getVipPrice() > 0) {
                    FragmentManager manager = getSupportFragmentManager();
                    VipPayDialog dialog = new VipPayDialog();
                    VipDialogListener listener = new VipDialogListener(this);
                    // The pay dialog gets the selected tier, with any coupon refreshCountdown left
                    // on it, plus a listener tied to this activity.
                    dialog.vipProduct = selectedVip;
                    dialog.couponListener = listener;
                    dialog.setGravity(Gravity.CENTER).setAnimation(0).show(manager);
                } else com.lanvarix.utils.library.ToastUtils.showShortToast(this, "请选择要开通的会员类型");
            } else {
                ActivityLauncher.launchLogin(this);
            }
        } else if (id == R.id.open_vip_agreement) {
            ActivityLauncher.launchCommonWebView(view.getContext(), NAME, AGREEMENT, false);
        } else if (id == R.id.open_vip_reload) {
            if (mSwitcherView != null) {
                mSwitcherView.setDisplayedChild(0);
            }
            refreshData();
        }
    }

    /**
     * Safe to call again from onNewIntent. ViewModelProvider returns the same activity-scoped
     * instances, so each observer is removed before being re-added to avoid duplicate callbacks.
     * The LiveData fields are created if the view model lacks them.
     */
    public final void bindViewModels() {
        loadUserAvatar();
        userViewModel = new ViewModelProvider(this).get(JsonViewModel.class);
        vipViewModel = new ViewModelProvider(this).get(OnvViewModel.class);
        if (vipViewModel.detailData == null) {
            vipViewModel.detailData = new MutableLiveData<>();
        }
        vipViewModel.detailData.removeObservers(this);
        vipViewModel.detailData.observe(this, new DispatchListener(this, 6));
        if (vipViewModel.loadingData == null) {
            vipViewModel.loadingData = new MutableLiveData<>();
        }
        vipViewModel.loadingData.removeObservers(this);
        vipViewModel.loadingData.observe(this, new ReadingMultiListener(this, 5));
        vipViewModel.getVisibleData().removeObservers(this);
        vipViewModel.getVisibleData().observe(this, new MultiCallback(this, 27));
        // Intent-derived settings go to the view model so other observers of it see the launch
        // options.
        vipViewModel.getCustomTypeData().setValue(isCustomType);
        vipViewModel.getSubTypeData().setValue(vipSubType);
        if (vipType < 2) vipViewModel.getCountData().setValue(vipType);
    }

    /**
     * Reuses a tier list already held in userViewModel, which skips the request after reload or a
     * new intent. Otherwise it fetches the list.
     */
    public final void loadVipList() {
        if (userViewModel != null && userViewModel.getJsonData().getValue() != null) {
            setupPager();
        } else {
            ActivityResponseHandler callback = new ActivityResponseHandler(this) {
                @Override
                public void handleSuccess(int status, Headers headers, String content) {
                    try {
                        JSONObject object = JSON.parseObject(content);
                        int code = object.getIntValue("code");
                        // Only code 1 counts as success. Any other code, a parse exception or a
                        // network failure shows the error child (index 2), whose reload button
                        // calls refreshData.
                        if (1 == code) {
                            userViewModel.getJsonData().setValue(object);
                            setupPager();
                        } else if (mSwitcherView != null) {
                            mSwitcherView.setDisplayedChild(2);
                        }
                    } catch (Exception e) {
                        if (mSwitcherView != null) {
                            mSwitcherView.setDisplayedChild(2);
                        }
                    }
                }

                @Override
                public void handleFailure(Exception e) {
                    if (mSwitcherView != null) {
                        mSwitcherView.setDisplayedChild(2);
                    }
                }
            };
            Map<String, String> params = new LinkedHashMap<>();
            // Students request the student tier list; others send no parameter.
            if (UserPrefs.isStudent()) params.put("p", "COMMON_STU");
            AppUtils.getApiWithParamsOnly(VIP, params, callback);
        }
    }

    /**
     * Shows the loading child, then starts up to three requests: the promo text for the user's
     * audience, the notice, and either the coupon lookup or the tier list.
     */
    public final void refreshData() {
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(0);
        }
        VipTextCallback callback = new VipTextCallback(this, this);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", UserPrefs.isStudent() ? "stu" : "pro");
        AppUtils.getApiWithParamsOnly(VIP_TEXT, params, callback);
        // Logged-in non-students post their uid for usable coupons and do not call loadVipList
        // here. Guests and students load the tier list directly.
        if (UserPrefs.isLoggedIn() && !UserPrefs.isStudent()) {
            VipInfoCallback couponCallback = new VipInfoCallback(this, this);
            Map<String, String> couponParams = new LinkedHashMap<>();
            couponParams.put("Uid", UserPrefs.getUid());
            AppUtils.postJsonSimple(VIP_COUPON, JSON.toJSONString(couponParams), couponCallback);
        } else loadVipList();

        loadNotice();
    }

    /**
     * Fetches membership status for the stored uid and fills the notice line. The local isVip
     * shadows the field of the same name, so this response leaves the field unchanged.
     */
    public final void loadNotice() {
        ActivityResponseHandler callback = new ActivityResponseHandler(this) {
            @Override
            public void handleSuccess(int status, Headers headers, String content) {
                JSONObject object = JSON.parseObject(content);
                boolean isVip = object.getBooleanValue("vip");
                boolean isLogin = object.getBooleanValue("login");
                boolean onceVip = object.getBooleanValue("onceVip");
                // When the app thinks it is logged in but the server reports no login, the session
                // is treated as expired: the login screen opens and a toast explains why.
                if (UserPrefs.isLoggedIn()) {
                    if (isLogin) {
                        // Active members get their unexpired entries, past members get their
                        // expired ones, and everyone else gets a prompt to join.
                        if (isVip) {
                            mNoticeView.setText(buildVipNotice(OpenVipActivity.this, true, object.getJSONArray("vipList")));
                        } else if (onceVip) {
                            mNoticeView.setText(buildVipNotice(OpenVipActivity.this, false, object.getJSONArray("vipList")));
                        } else {
                            mNoticeView.setText("您还不是会员，开通尊享各项权益");
                        }
                    } else {
                        ActivityLauncher.launchLogin(OpenVipActivity.this);
                        com.lanvarix.utils.library.ToastUtils.showShortToast(OpenVipActivity.this, "登录状态已失效，请重新登录");
                    }
                } else {
                    // Guests and failed requests both leave the notice blank.
                    mNoticeView.setText("");
                }
            }

            @Override
            public void handleFailure(Exception e) {
                mNoticeView.setText("");
            }
        };
        AppUtils.get("", AppUtils.formatLocale("%s?idenId=%s", VIP_NOW, UserPrefs.getUid()), callback);
    }

    /**
     * Prefers a locally cached avatar file for the login name, then the remote avatar URL with a
     * default placeholder, then the default icon. Guests always get the default icon.
     */
    public final void loadUserAvatar() {
        if (UserPrefs.isLoggedIn()) {
            String path = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
            if (AppUtils.isBlank(path) || !CommonUtils.fileExists(path)) {
                if (TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
                    mUserIconView.setImageResource(R.drawable.icon_default_06);
                } else {
                    RequestManager manager = Glide.with(this);
                    String url = UserPrefs.getUserAvatar();
                    RequestBuilder<Drawable> builder = ImageLoader.load(url, "avatar", "https://bcd.service.example/", "m014/file/images/", url, manager);
                    CommonUtils.loadResourceRequest(R.drawable.icon_default_06, builder).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserIconView);
                }
            } else {
                RequestManager manager = Glide.with(this);
                // Memory and disk caches are skipped so a replaced file at the same path, as after
                // an avatar-change broadcast, is read again.
                RequestBuilder<Drawable> builder = manager.asDrawable().load(new File(path)).skipMemoryCache(true);
                builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mUserIconView);
            }
        } else {
            mUserIconView.setImageResource(R.drawable.icon_default_06);
        }
    }

    @Override
    public void init() {
        // The receiver is registered before any data loads so login or avatar changes during the
        // first requests are caught.
        stateReceiver = new UserStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.quit.success");
        filter.addAction(UPP);
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, stateReceiver, filter);
        // Extras must be read before bindViewModels, which pushes them into the view model, and
        // views must be injected before refreshData touches the animator.
        readIntentExtras(getIntent());
        ActivityInjector.inject(this);
        bindViewModels();
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown tick and drops the handler so nothing posts to this finished
        // activity.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
            handler = null;
        }
        AppUtils.unregisterLocalReceiver(this, stateReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the startup sequence with the new extras; bindViewModels clears old observers,
        // so they do not pile up.
        readIntentExtras(intent);
        bindViewModels();
        refreshData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_vip;
    }

    public class UserStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    // Login has no break, so after refreshData it also reloads the avatar, the
                    // same as logout and avatar change.
                    case "com.drarorel.reader.user.login.success":
                        refreshData();
                    case "com.drarorel.reader.user.quit.success":
                    case UPP:
                        loadUserAvatar();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
