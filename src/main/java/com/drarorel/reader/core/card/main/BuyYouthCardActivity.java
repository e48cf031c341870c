/*
 * Runs the youth card purchase screen. init calls ActivityInjector.inject, registers a local
 * success receiver, shows the user's name and avatar, and calls loadCardStatus. loadCardStatus
 * fires an authentication-status post handled by YouthCardAuthCallback and a student card-list
 * fetch. On success that fetch stores the response in cardParams and builds a three-tab pager of
 * BuyYouthCardFragment pages. The ViewAnimator shows child 0 while loading, child 1 once the pager
 * is ready and child 2 when the list fails; the failure view's click reloads both requests.
 * Fragments report the chosen BYC0001 through onYouthCardSelected, and the buy button opens a
 * payment dialog for it.
 */
package com.drarorel.reader.core.card.main;

import androidx.fragment.app.FragmentPagerAdapter;
import app.card.buy.YouthCardAuthCallback;
import app.card.buy.YouthCardPayListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0001;
import com.drarorel.reader.core.card.subs.fragment.BuyYouthCardFragment;
import com.lanvarix.cursor.library.CursorView;
import com.lanvarix.utils.library.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import app.cardpay.CardPaySelectDialog;
import app.session.UserPrefs;
import http.HttpCallback;
import log.Logger2;
import inject.ActivityInjector;
import android.content.IntentFilter;
import avatar.AvatarCache;
import avatar.BitmapUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class BuyYouthCardActivity extends StatusBarActivity implements BuyYouthCardFragment.YouthCardSelectListener {

    /**
     * Initial tab, read from the "TAG" extra with 0 as the default. BuySeasonCardActivity launches
     * this screen with 0.
     */
    public int entryTag;

    @BindView(R.id.youth_card_switcher) public ViewAnimator mSwitcherView;
    @BindView(R.id.buy_card_user_icon) public CircleImageView mIconView;
    @BindView(R.id.buy_card_username) public TextView mUserNameView;
    @BindView(R.id.buy_card_results) public TextView mResultsView;
    @BindView(R.id.buy_card_check_action) public TextView mCheckActionView;
    @BindView(R.id.buy_card_amount) public TextView mAmountView;
    @BindView(R.id.buy_card_cursor) public CursorView mCursorView;
    @BindView(R.id.buy_card_pager) public ViewPager mViewPager;

    /**
     * Registered in init and removed in onDestroy, so the same instance must stay in this field.
     */
    public YouthSuccessReceiver successReceiver;
    /**
     * Can hold a card that is no longer selected, so the buy click also checks isSelect.
     */
    public BYC0001 selectedCard;
    /**
     * Set only from a card-list response whose code is 1, just before setupPager runs. Other
     * responses leave it unchanged.
     */
    public JSONObject cardParams;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_youth_card;
    }

    /**
     * One BuyYouthCardFragment per tab, with the tab position passed as the "TYPE" argument. The
     * three titles are the same as on the season screen.
     */
    public static class YouthCardPagerAdapter extends FragmentPagerAdapter {

        public final List<String> titles = Arrays.asList("畅读卡", "期刊卡", "博硕卡");

        public YouthCardPagerAdapter(FragmentManager fm) {
            // behavior 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a new fragment only when it holds none for that
            // position.
            BuyYouthCardFragment fragment = new BuyYouthCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @OnClick({R.id.youth_card_back, R.id.buy_card_action, R.id.youth_card_failure, R.id.youth_card_more, R.id.buy_card_check_action})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.youth_card_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.youth_card_more) {
            ToastUtils.showShortToast(this, "分享");
        } else if (id == R.id.buy_card_action) {
            // A non-null card is not enough, because a fragment may report one that has been
            // deselected.
            if (selectedCard != null && selectedCard.isSelect()) {
                CardPaySelectDialog.newInstance(String.valueOf(selectedCard.getPrice()), new YouthCardPayListener(this))
                    .setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(false).show(getSupportFragmentManager());
            } else ToastUtils.showShortToast(this, "未选中任何卡");
        } else if (id == R.id.buy_card_check_action) {
            // Opens student verification. When the success broadcast arrives, the receiver below
            // marks the user as verified.
            ActivityLauncher.launchStudentIdentify(this);
        } else if (id == R.id.youth_card_failure) {
            // Returns to child 0 while both requests are sent again.
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
            loadCardStatus();
        }
    }

    /**
     * The two requests are sent without waiting for each other and may complete in any order. Only
     * the card-list callback below touches the switcher and the pager.
     */
    public final void loadCardStatus() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("username", UserPrefs.getLoginName());
        // Sends the login name as the "username" field of a JSON body.
        AppUtils.postJsonWithBody("https://api.reader.example/m022/api/user/authentication/status.html", params, new YouthCardAuthCallback(this));

        Map<String, String> cardListParams = new LinkedHashMap<>();
        // "true" asks for the student card list. The season screen sends "false".
        cardListParams.put("student", "true");
        AppUtils.getApiWithParamsOnly("https://api.reader.example/m017/card/list.action?nc=all&p=READER", cardListParams, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers responseHeaders, Object response) {
                String entity = (String) response;
                try {
                    Logger2.debug(entity);
                    JSONObject result = JSON.parseObject(entity);
                    // A response with no "code" unboxes null and throws. Unparsable text also
                    // throws, and the catch turns both cases into child 2.
                    if (result.getInteger("code") == 1) {
                        cardParams = result;
                        setupPager(BuyYouthCardActivity.this);
                    } else {
                        // Any code other than 1 shows child 2. From there, a click on the failure
                        // view retries.
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }
        });
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        successReceiver = new YouthSuccessReceiver();
        AppUtils.registerLocalReceiver(this, successReceiver, new IntentFilter("com.drarorel.reader.student.success"));
        entryTag = getIntent().getIntExtra("TAG", 0);
        // The avatar falls back to the default icon when no path is stored or the file no longer
        // exists.
        mUserNameView.setText(UserPrefs.getLoginName());
        String headPath = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
        if (AppUtils.isBlank(headPath) || !CommonUtils.fileExists(headPath)) {
            mIconView.setImageResource(R.drawable.user_default_icon);
        } else mIconView.setImageBitmap(BitmapUtils.loadBitmap(this, headPath));
        loadCardStatus();
    }

    @Override
    public void onYouthCardSelected(BYC0001 perform) {
        selectedCard = perform;
        if (perform != null) {
            // For example, a selected card priced 25 shows "25" with the currency suffix. A
            // deselected or null card blanks the amount.
            mAmountView.setText(perform.isSelect() ? AppUtils.formatLocale("%s元", selectedCard.getPrice()) : "");
        } else {
            mAmountView.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, successReceiver);
    }

    public class YouthSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled, and a null action is ignored.
            if (intent.getAction() != null && "com.drarorel.reader.student.success".equals(intent.getAction())) {
                BuyYouthCardActivity.updateVerifyResult(BuyYouthCardActivity.this, true);
            }
        }
    }

    /**
     * Does nothing once mResultsView is null, which is the case after the views are unbound. true
     * shows the verified text and hides the check action; false shows the unverified text and the
     * check action.
     */
    public static void updateVerifyResult(BuyYouthCardActivity target, boolean boo) {
        if (target.mResultsView != null) {
            target.mResultsView.setText(boo ? "已认证" : "未认证");
            target.mCheckActionView.setVisibility(boo ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * This version does not check mViewPager for null, so it must run while the views are bound.
     * The adapter is set before the cursor is attached and the current item is chosen.
     */
    public static void setupPager(BuyYouthCardActivity target) {
        target.mViewPager.setAdapter(new YouthCardPagerAdapter(target.getSupportFragmentManager()));
        // With three tabs, a limit of 3 creates and keeps every page.
        target.mViewPager.setOffscreenPageLimit(3);
        target.mCursorView.setViewPager(target.mViewPager);
        // ViewPager clamps an out-of-range entryTag; for example, 4 opens tab 2.
        target.mViewPager.setCurrentItem(target.entryTag, false);
        if (target.mSwitcherView != null) target.mSwitcherView.setDisplayedChild(1);
    }

}
