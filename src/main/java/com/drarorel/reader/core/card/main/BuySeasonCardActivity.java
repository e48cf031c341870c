/*
 * Runs the season-card purchase screen. init registers a local success receiver, shows the user's
 * name and avatar, and requests the non-student card list. setupPager later installs a three-tab
 * pager of BuySeasonCardFragment pages and moves the ViewAnimator from child 0 to child 1. Each
 * fragment reports its picked BSC0001 through onSeasonCardSelected, which stores it and updates
 * the amount line. The buy button then opens a payment dialog for that card. A student-success
 * broadcast switches the notices into student mode, and onDestroy unregisters the receiver that
 * init registered.
 */
package com.drarorel.reader.core.card.main;

import androidx.fragment.app.FragmentPagerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0001;
import com.drarorel.reader.core.card.subs.fragment.BuySeasonCardFragment;
import com.lanvarix.cursor.library.CursorView;
import com.lanvarix.utils.library.ToastUtils;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import app.card.buy.SeasonCardPayListener;
import app.card.buy.SeasonCardInfoCallback;
import app.cardpay.CardPaySelectDialog;
import app.session.UserPrefs;
import maps.MapUtil;
import avatar.AvatarCache;
import avatar.BitmapUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class BuySeasonCardActivity extends StatusBarActivity implements BuySeasonCardFragment.SeasonCardSelectListener {

    /**
     * Tab to open first. init reads it from the "TAG" extra, with 0 when the extra is absent, and
     * setupPager applies it.
     */
    public int entryTag;

    @BindView(R.id.season_card_switcher) public ViewAnimator mSwitcherView;

    @BindView(R.id.buy_card_icon) public CircleImageView mIconView;
    @BindView(R.id.buy_card_notice) public TextView mNoticeView;
    @BindView(R.id.buy_card_identify_notice) public TextView mIdentifyNoticeView;
    @BindView(R.id.buy_card_student_way) public TextView mStudentWayView;
    @BindView(R.id.buy_card_username) public TextView mUserNameView;
    @BindView(R.id.buy_card_amount) public TextView mAmountView;

    @BindView(R.id.buy_card_cursor) public CursorView mCursorView;
    @BindView(R.id.buy_card_pager) public ViewPager mViewPager;

    /**
     * Kept in a field so onDestroy can unregister the same instance that init registered.
     */
    public SeasonSuccessReceiver successReceiver;
    /**
     * Last card a fragment reported. It can be non-null yet no longer selected, so the buy click
     * also checks isSelect.
     */
    public BSC0001 selectedCard;
    /**
     * Card-list response object. setupPager writes the isStudent flag into it without a null
     * check, so it must be set before setupPager runs.
     */
    public JSONObject cardParams;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_season_card;
    }

    /**
     * Builds one BuySeasonCardFragment per fixed title. The tab position is passed as the "TYPE"
     * argument, so tab 0 gets TYPE 0, tab 2 gets TYPE 2.
     */
    public static class SeasonCardPagerAdapter extends FragmentPagerAdapter {

        public final List<String> titles = Arrays.asList("畅读卡", "期刊卡", "博硕卡");

        public SeasonCardPagerAdapter(FragmentManager fm) {
            // behavior 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position
            // yet, so each page is built here once.
            BuySeasonCardFragment fragment = new BuySeasonCardFragment();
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
            // Valid only for positions 0 to 2. A larger index throws from List.get.
            return titles.get(position);
        }

    }

    @OnClick({R.id.season_card_back, R.id.buy_card_action, R.id.season_card_failure, R.id.buy_card_student_way})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.season_card_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.buy_card_action) {
            // Both checks are needed, because a fragment can report a card that has since been
            // deselected.
            if (selectedCard != null && selectedCard.isSelect()) {
                // The price goes to the dialog as a string. setCancelAble(false) keeps the dialog
                // from being dismissed by cancel.
                CardPaySelectDialog.newInstance(String.valueOf(selectedCard.getPrice()), new SeasonCardPayListener(this))
                    .setGravity(Gravity.CENTER).setAnimation(0).setCancelAble(false).show(getSupportFragmentManager());
            } else ToastUtils.showShortToast(this, "未选中任何卡");
        } else if (id == R.id.season_card_failure) {
            // Child 0 stays shown while the retry request is pending.
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
            // Repeats the request from init, again asking for the non-student list.
            AppUtils.getApiWithParamsOnly("https://api.reader.example/m017/card/list.action?nc=all&p=READER", MapUtil.mapOf("student", "false"), new SeasonCardInfoCallback(this));
        } else if (id == R.id.buy_card_student_way) {
            Intent intent = new Intent(this, BuyYouthCardActivity.class);
            // TAG 0 makes the youth screen open on its first tab.
            intent.putExtra("TAG", 0);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        successReceiver = new SeasonSuccessReceiver();
        // From here until onDestroy, the student-success action reaches the receiver, which turns
        // on student mode.
        AppUtils.registerLocalReceiver(this, successReceiver, new IntentFilter("com.drarorel.reader.student.success"));
        entryTag = getIntent().getIntExtra("TAG", 0);
        mUserNameView.setText(UserPrefs.getLoginName());
        String headPath = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
        // Falls back to the default icon when no avatar path is stored or the file is gone, so
        // loadBitmap is only given an existing file.
        if (AppUtils.isBlank(headPath) || !CommonUtils.fileExists(headPath)) {
            mIconView.setImageResource(R.drawable.user_default_icon);
        } else {
            mIconView.setImageBitmap(BitmapUtils.loadBitmap(this, headPath));
        }
        AppUtils.getApiWithParamsOnly("https://api.reader.example/m017/card/list.action?nc=all&p=READER", MapUtil.mapOf("student", "false"), new SeasonCardInfoCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(this, successReceiver);
    }

    /**
     * true hides the general notice and shows both the student-way link and the identify notice.
     * false does the reverse.
     */
    public final void setStudentMode(boolean boo) {
        mNoticeView.setVisibility(boo ? View.GONE : View.VISIBLE);
        mStudentWayView.setVisibility(boo ? View.VISIBLE : View.GONE);
        mIdentifyNoticeView.setVisibility(boo ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing once mViewPager is null, which is the case after the views are unbound. The
     * adapter must be set before the cursor is attached and before setCurrentItem, which moves
     * nothing on a pager with no adapter.
     */
    public static void setupPager(BuySeasonCardActivity target, boolean boo) {
        if (target.mViewPager != null) {
            target.setStudentMode(boo);
            target.cardParams.put("isStudent", boo);
            target.mViewPager.setAdapter(new SeasonCardPagerAdapter(target.getSupportFragmentManager()));
            // With only three tabs, a limit of 3 creates and keeps all pages, so switching tabs
            // does not rebuild fragments.
            target.mViewPager.setOffscreenPageLimit(3);
            target.mCursorView.setViewPager(target.mViewPager);
            // ViewPager clamps an out-of-range entryTag to the nearest page; for example, 5 opens
            // tab 2.
            target.mViewPager.setCurrentItem(target.entryTag, false);
            if (target.mSwitcherView != null) target.mSwitcherView.setDisplayedChild(1);
        }
    }

    @Override
    public void onSeasonCardSelected(BSC0001 perform) {
        selectedCard = perform;
        if (perform != null) {
            // For example, a selected card priced 30 shows "30" followed by the currency suffix. A
            // deselected or null card clears the text.
            mAmountView.setText(perform.isSelect() ? AppUtils.formatLocale("%s元", selectedCard.getPrice()) : "");
        } else {
            mAmountView.setText("");
        }
    }

    public class SeasonSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter admits only this one, and a null
            // action is ignored.
            if (intent.getAction() != null && "com.drarorel.reader.student.success".equals(intent.getAction())) {
                BuySeasonCardActivity.this.setStudentMode(true);
            }
        }
    }

}
