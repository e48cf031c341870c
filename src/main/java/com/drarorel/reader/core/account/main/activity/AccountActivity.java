/*
 * Shows the account home screen and keeps its header in step with login state, balance, messages
 * and avatar. beforeSetContent inflates the data-bound layout and makes the activity its click
 * handler. init then registers a local broadcast receiver, sets up two horizontal lists, draws the
 * header from stored preferences and sends the remote requests in loadRemoteData. Request results
 * come back through separate callback objects that are given this activity, and the public static
 * helpers take the activity as an argument to set the balance and student rows. Later broadcasts
 * rerun the matching refresh, and onDestroy unregisters the receiver.
 */
package com.drarorel.reader.core.account.main.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ONV.ONV0003;
import com.drarorel.reader.core.card.main.CardBagActivity;
import com.drarorel.reader.core.collection.main.CollectionActivity;
import com.drarorel.reader.core.coupon.main.activity.NewCouponActivity;
import com.drarorel.reader.core.message.main.activity.MsgCenterActivity;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.drarorel.reader.core.reader.main.ReadRecordActivity;
import com.drarorel.reader.core.tramp.HelpActivity;
import com.drarorel.reader.core.tramp.SettingActivity;

import account.AccountApi;
import account.AuthorizationHelper;

import app.ui.OnvDetailAdapter;
import app.ui.OnvListAdapter;

import avatar.AvatarCache;

import app.ui.base2.ConditionalStatusBarActivity;

import app.callback2.AccountActivityListener;
import app.callback2.AccountAuthCallback;
import app.callback2.AccountAuthorizationListener;
import app.callback2.AccountLoadCallback;
import app.callback2.AccountLocationCallback;
import app.callback2.AccountLoginStatusCallback;
import app.callback2.AccountScrollBarListener;
import app.callback2.AccountScrollListener;
import app.callback2.MessageListCallback;

import app.ui.list.CommonUtils;

import app.database.MessageDao;

import app.databinding.AccountDetailBaseBinding;

import phonebind.BindPhoneDialog;

import engine.ScaleType;

import app.util2.ViewUtils;

import image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.message.MessageFetcher;

import image.ImageOptions;

import prefs.BindStore;

import app.session.UserPrefs;

import app.util.AppUtils;

/**
 * The activity is its own View.OnClickListener because beforeSetContent hands it to the binding as
 * click handler, so clicks declared in the layout arrive in onClick.
 */
public class AccountActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    /**
     * Zero, used as the starting unread count and as the flag passed to the purchase launcher.
     */
    public static final int DEFAULT_FLAG = 0;
    public JSONObject info;
    public OnvListAdapter infoAdapter;
    public OnvDetailAdapter menuAdapter;
    public AccountDetailBaseBinding binding;
    public AccountReceiver receiver;
    /**
     * Unread message count from MessageDao, read in init and again on each message-change
     * broadcast; refreshMessageIcon only compares it with zero.
     */
    public int unreadCount = DEFAULT_FLAG;
    public String tagText;

    /**
     * Receives the local broadcasts registered in init and maps each action to one refresh of this
     * screen; any other action falls to the default branch and does nothing.
     */
    public class AccountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action is ignored, which also keeps the switch off a null
            // string, where it would throw.
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.message.change":
                        // The count is read again before the redraw, since refreshMessageIcon only
                        // looks at the field.
                        unreadCount = MessageDao.getInstance().getUnreadCount();
                        refreshMessageIcon();
                        break;
                    case "com.drarorel.reader.recharge.success":
                        // A recharge changes the balance, so the balance is fetched from the
                        // server again instead of being computed here.
                        AccountApi.fetchBalance(new AccountLocationCallback(AccountActivity.this));
                        break;
                    case "com.drarorel.reader.student.success":
                        showStudentTag(AccountActivity.this, true);
                        break;
                    case "com.drarorel.reader.user.avatar.change":
                        refreshUserInfo();
                        break;
                    case "com.drarorel.reader.org.update":
                        // Organisation data is reloaded only while a user is logged in.
                        if (UserPrefs.isLoggedIn())
                            AuthorizationHelper.load(AccountActivity.this,
                                    new AccountAuthorizationListener(AccountActivity.this));
                        break;
                    case "com.drarorel.reader.user.login.success":
                        loadRemoteData();
                        break;
                    case "com.drarorel.reader.user.quit.success":
                        // After logout the balance line goes back to its plain caption and the
                        // switcher shows child 0, the same logged-out view that refreshUserInfo
                        // picks.
                        binding.includedBinding.firstText.setText("余额");
                        binding.includedBinding.switcher.setDisplayedChild(0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Static so the activity is passed in explicitly. An overage of exactly -1 marks a failed sync
     * and shows a re-login message. Any other value is printed with two decimals, so 12.5 and 3
     * become 12.50 and 3.00.
     */
    public static void showBalance(AccountActivity activity, double overage, double gift) {
        activity.binding.includedBinding.firstText.requestFocus();
        if (overage == -1)
            activity.binding.includedBinding.firstText.setText("同步账户信息失败，请重新登录！");
        else {
            String content = AppUtils.formatLocale("余额：%.2f元（含%.2f赠券）", overage, gift);
            activity.binding.includedBinding.firstText.setText(content);
        }
    }

    public static void showStudentTag(AccountActivity activity, boolean isStudent) {
        // The flag is stored first so later reads of the user store match what is shown; false
        // clears the text and uses GONE so the row takes no space.
        BindStore.putBoolean(ReaderApplication.getAppContext(), "user", "user", "isStudent", isStudent);
        activity.binding.includedBinding.summaryText.setText(isStudent ? "已认证学生" : "");
        activity.binding.includedBinding.summaryText.setVisibility(isStudent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        binding.setClickHandler(this);
    }

    public final void refreshMessageIcon() {
        // Any positive count shows the notice icon; zero or a negative value shows the plain one.
        int srcId = unreadCount > 0 ?
                R.drawable.icon_account_message_notice : R.drawable.icon_account_message;
        ViewUtils.setImage(binding.includedBinding.badgeImage, ViewUtils.getDrawable(this, srcId));
    }

    /**
     * Redraws the header from local state only, with no network call: the message icon,
     * organisation line, login name and avatar, or just the logged-out view when no user is logged
     * in.
     */
    public final void refreshUserInfo() {
        refreshMessageIcon();
        if (UserPrefs.isLoggedIn()) {
            // A blank stored organisation account means none is linked, so the organisation name
            // is hidden and the caption offers linking instead of settings.
            if (AppUtils.isBlank(BindStore.getString(ReaderApplication.getAppContext(),
                    "user", "user", "orgaccount", ""))) {
                binding.includedBinding.tenthText.setVisibility(View.GONE);
                binding.includedBinding.secondText.setText("机构关联");
            } else {
                binding.includedBinding.tenthText.setVisibility(View.VISIBLE);
                binding.includedBinding.tenthText.setText(UserPrefs.getOrgName());
                binding.includedBinding.secondText.setText("关联设置");
            }
            // Child 1 of the switcher is the logged-in header; the else branch at the end selects
            // child 0.
            binding.includedBinding.switcher.setDisplayedChild(1);
            String username = UserPrefs.getLoginName();
            binding.includedBinding.footerText.setText(UserPrefs.getLoginName());
            String userIcon = AvatarCache.getAvatarPath(this, username);
            // Avatar sources are tried in order: first a cached local file whose path is non-blank
            // and exists, then the remote avatar stored in UserPrefs, then the bundled default
            // drawable.
            if (AppUtils.isBlank(userIcon) || !CommonUtils.fileExists(userIcon)) {
                if (TextUtils.isEmpty(UserPrefs.getUserAvatar()))
                    binding.includedBinding.avatarIcon.setImageResource(R.drawable.icon_default_06);
                else {
                    RequestManager manager = Glide.with(this);
                    String avatar = UserPrefs.getUserAvatar();
                    ((RequestBuilder) CommonUtils.loadResourceRequest(R.drawable.icon_default_06,
                            ImageLoader.load(avatar,
                                    "avatar", "https://app.example/", "m014/file/images/",
                                    avatar, manager)).downsample(ScaleType.DEFAULT))
                            .into(binding.includedBinding.avatarIcon);
                }
            } else {
                RequestManager manager = Glide.with(this);
                File file = new File(userIcon);
                // Skipping the memory cache makes a file rewritten at the same path, as the avatar
                // crop does, get decoded again instead of being served from memory.
                RequestBuilder builder = manager.asDrawable().load(file);
                ((RequestBuilder) builder.skipMemoryCache(true))
                        .apply(new ImageOptions().scaleType(ScaleType.DEFAULT))
                        .into(binding.includedBinding.avatarIcon);
            }
        } else
            binding.includedBinding.switcher.setDisplayedChild(0);
    }

    /**
     * Rebuilds the info list from a JSON object, one ONV0003 per key with its value as a string,
     * in the object's key order; a null result gives an empty list. Because the whole list is
     * replaced, a full notifyDataSetChanged is used.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void showInfoList(JSONObject result) {
        ArrayList<ONV0003> arrays = new ArrayList<>();
        if (null != result)
            for (String key : result.keySet()) {
                arrays.add(new ONV0003(key, result.getString(key)));
            }
        infoAdapter.items = arrays;
        infoAdapter.notifyDataSetChanged();
        binding.includedBinding.cardLayout.setVisibility(View.VISIBLE);
        binding.includedBinding.ninthText.setText(tagText);
        // tagText is shown as it is, and the view is hidden when tagText is null or empty.
        binding.includedBinding.ninthText.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE);
        // Puts the personal-center drawable at the right side of the login-name text once the info
        // card is visible.
        ViewUtils.setDrawableRight(binding.includedBinding.footerText,
                ViewUtils.getDrawable(this, R.drawable.icon_personal_center_24));
    }

    /**
     * Sends the account requests, whose results arrive through the callback objects and not as
     * return values. The VIP query carries the user id as idenId, so uid 42 gives a query string
     * of idenId=42.
     */
    public final void loadRemoteData() {
        String vipUrl = AppUtils.formatLocale("%s?idenId=%s",
                "https://app.example/m014/api/user/vip.html", UserPrefs.getUid());
        AppUtils.get("", vipUrl, new AccountLoadCallback(this, this));
        AccountApi.fetchBalance(new AccountLocationCallback(this));
        // Messages are fetched only for a logged-in user, while the VIP, balance and lock requests
        // go out either way.
        if (UserPrefs.isLoggedIn())
            MessageFetcher.fetchMessages(new MessageListCallback(this));
        AppUtils.get("", "https://app.example/m014/api/account/lock",
                new AccountAuthCallback(this));
        // The authentication-status request needs a login name, so logged-out users stop here.
        if (!UserPrefs.isLoggedIn()) return;
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonWithBody("https://app.example/m022/api/user/authentication/status.html",
                body, new AccountLoginStatusCallback(this));
    }

    @Override
    public void init() {
        // The receiver is kept in a field because onDestroy has to unregister the same instance.
        receiver = new AccountReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.message.change");
        filter.addAction("com.drarorel.reader.org.update");
        filter.addAction("com.drarorel.reader.recharge.success");
        filter.addAction("com.drarorel.reader.student.success");
        filter.addAction("com.drarorel.reader.user.avatar.change");
        filter.addAction("com.drarorel.reader.user.quit.success");
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(this, receiver, filter);
        // Read before refreshUserInfo below so the first message icon already reflects stored
        // unread messages.
        unreadCount = MessageDao.getInstance().getUnreadCount();
        // The divider gets the status bar height, so the header content starts below the status
        // bar.
        ViewGroup.LayoutParams params = binding.includedBinding.dividerView.getLayoutParams();
        params.height = AppUtils.statusBarHeight(this);
        binding.includedBinding.dividerView.setLayoutParams(params);
        // Both lists scroll horizontally and each gets its own scroll listener; showInfoList fills
        // infoAdapter later.
        infoAdapter = new OnvListAdapter();
        LinearLayoutManager horizontal1st = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.includedBinding.gridView.setLayoutManager(horizontal1st);
        binding.includedBinding.gridView.setAdapter(infoAdapter);
        binding.includedBinding.gridView.addOnScrollListener(new AccountScrollListener(this));
        menuAdapter = new OnvDetailAdapter();
        LinearLayoutManager horizontal2nd = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.includedBinding.listView.setLayoutManager(horizontal2nd);
        binding.includedBinding.listView.setAdapter(menuAdapter);
        binding.includedBinding.listView.addOnScrollListener(new AccountScrollBarListener(this));
        // Local state is drawn first, then the remote requests are sent to bring it up to date.
        refreshUserInfo();
        loadRemoteData();
    }

    @Override
    public void onClick(View v) {
        // Clicks fall into three groups: back closes the screen with a slide-out, a set of account
        // features needs a login, and the remaining items open for anyone.
        int id = v.getId();
        if (id == R.id.account_activity_back)
            ActivityFinisher.finishWithSlideOut(this);
        else if (id == R.id.account_activity_recharge ||
                id == R.id.account_activity_buy ||
                id == R.id.account_activity_star ||
                id == R.id.account_activity_message ||
                id == R.id.account_activity_coupon ||
                id == R.id.account_activity_invoice ||
                id == R.id.account_activity_info ||
                id == R.id.account_activity_user_icon ||
                id == R.id.account_activity_user_container ||
                id == R.id.account_activity_note ||
                id == R.id.account_activity_card ||
                id == R.id.account_activity_bind_org ||
                id == R.id.account_activity_reading ||
                id == R.id.account_activity_record ||
                id == R.id.account_activity_identify ||
                id == R.id.account_activity_vip_open) {
            // For a logged-out user, any of the guarded ids opens the login screen instead of its
            // own target.
            if (UserPrefs.isLoggedIn()) {
                if (id == R.id.account_activity_recharge)
                    ActivityLauncher.VoucherLauncher.launchVoucherCenter(this);
                else if (id == R.id.account_activity_buy)
                    ActivityLauncher.launchPurchase(this, DEFAULT_FLAG);
                else if (id == R.id.account_activity_star)
                    CommonUtils.startActivityFromAccount(this, CollectionActivity.class);
                else if (id == R.id.account_activity_message)
                    CommonUtils.startActivityFromAccount(this, MsgCenterActivity.class);
                else if (id == R.id.account_activity_coupon)
                    CommonUtils.startActivityFromAccount(this, NewCouponActivity.class);
                else if (id == R.id.account_activity_invoice) {
                    ActivityLauncher.launchGetInvoiceFromFragment(this,
                            getSupportFragmentManager());
                } else if (id == R.id.account_activity_user_icon)
                    CommonUtils.startActivityFromAccount(this, ImagePreviewActivity.class);
                else if (id == R.id.account_activity_info ||
                        id == R.id.account_activity_user_container)
                    CommonUtils.startActivityFromAccount(this, AccountManagerActivity.class);
                else if (id == R.id.account_activity_note)
                    CommonUtils.startActivityFromAccount(this, MyNotesActivity.class);
                else if (id == R.id.account_activity_reading) {
                    // The bind-phone dialog is centred, cannot be cancelled, uses animation 0 and
                    // reports back through an AccountActivityListener.
                    FragmentManager manager = getSupportFragmentManager();
                    AccountActivityListener listener = new AccountActivityListener(this);
                    BindPhoneDialog dialog = new BindPhoneDialog();
                    dialog.listener = listener;
                    dialog.setGravity(Gravity.CENTER)
                            .setCancelAble(false).setAnimation(0).show(manager);
                } else if (id == R.id.account_activity_card)
                    CommonUtils.startActivityFromAccount(this, CardBagActivity.class);
                else if (id == R.id.account_activity_bind_org)
                    CommonUtils.startActivityFromAccount(this, OrgBindSettingActivity.class);
                else if (id == R.id.account_activity_record)
                    CommonUtils.startActivityFromAccount(this, ReadRecordActivity.class);
                else if (id == R.id.account_activity_identify)
                    ActivityLauncher.launchStudentIdentify(this);
                else if (id == R.id.account_activity_vip_open)
                    ActivityLauncher.launchOpenVipDefault(this);
            } else ActivityLauncher.launchLogin(this);
        } else if (id == R.id.account_activity_default_icon ||
                id == R.id.account_activity_default_login)
            ActivityLauncher.launchLogin(this);
        else if (id == R.id.account_activity_setting)
            CommonUtils.startActivityFromAccount(this, SettingActivity.class);
        else if (id == R.id.account_activity_help)
            CommonUtils.startActivityFromAccount(this, HelpActivity.class);
        else if (id == R.id.account_activity_service)
            ActivityLauncher.launchCustomerService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, so no broadcast reaches this activity once
        // it is destroyed.
        AppUtils.unregisterLocalReceiver(this, receiver);
    }
}
