/*
 * Shows one audiobook course and lets the user buy, collect, share, shelve or play it. init reads
 * the book code from the intent, prepares the tab strip and bookshelf button, registers a local
 * payment receiver and posts the course request; bindCourse then fills the header, price area, ad
 * bar, buy switcher and a two-page pager from a CDI0001. updatePrices decides between a free
 * window, a promotion and the plain sale price, and arms a one-minute countdown through the
 * handler and task built lazily by getHandler. The play buttons depend on the chapter list the
 * program fragment reports through onProgramsUpdated, and onDestroy cancels the countdown and
 * unregisters the receiver.
 */
package com.drarorel.reader.core.audio.main;

import androidx.fragment.app.FragmentPagerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.core.audio.subs.CourseDetailsIntroduceFragment;
import com.drarorel.reader.core.audio.subs.CourseDetailsProgramFragment;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import engine.ScaleType;

import app.ui.list.CommonUtils;

import app.audio.callbacks.ClickDispatcher;
import app.audio.callbacks.CourseDetailAnimationListener;
import app.audio.callbacks.CourseDetailCallback;
import app.audio.callbacks.CourseDetailCoverTarget;
import app.audio.callbacks.UiTask;
import app.adapter3.CourseProgramAdapter;
import app.callback2.DispatchCallback;
import app.database.MediaDao;
import app.download.DownloadUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.share.ShareUtils;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.ViewUtils;

import com.lanvarix.utils.library.ToastUtils;

import inject.ActivityInjector;

import image.ImageOptions;

import install.ApkInstaller;

import util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Listens to app bar offsets to fade the title bar in, and to the program fragment for chapter
 * updates and refresh requests.
 */
public class CourseDetailsActivity extends StatusBarActivity implements AppBarLayout.OnOffsetChangedListener, CourseDetailsProgramFragment.ProgramListener {

    @BindView(R.id.course_details_appbar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.course_details_tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.course_details_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.course_details_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.course_details_collect_icon)
    public ImageView mCollectIconView;
    @BindView(R.id.course_details_share_icon)
    public ImageView mShareIconView;
    @BindView(R.id.course_details_finish_icon)
    public ImageView mFinishIconView;
    @BindView(R.id.course_details_add_bookshelf)
    public TextView mAddBookShelfView;
    @BindView(R.id.course_details_title_bar_layout)
    public LinearLayout mTitleBarlayout;
    @BindView(R.id.course_details_divider_line)
    public View mDividerLine;
    @BindView(R.id.course_details_title)
    public TextView mTitleView;
    @BindView(R.id.course_details_cover)
    public AppCompatImageView mCoverView;
    @BindView(R.id.course_details_buy_switcher)
    public ViewAnimator mBuySwitcherView;
    @BindView(R.id.course_details_vip_bar)
    public ConstraintLayout mOpenVipHold;
    @BindView(R.id.course_details_vip_icon)
    public AppCompatImageView mOpenVipIcon;
    @BindView(R.id.course_details_vip_bar_title)
    public AppCompatTextView mOpenVipText;
    @BindView(R.id.course_details_vip_open)
    public AppCompatImageView mOpenVipOpen;
    @BindView(R.id.course_details_play_cnt)
    public TextView mPlayCountView;
    @BindView(R.id.course_details_buy_listen)
    public TextView mBuyListenView;
    @BindView(R.id.course_details_original_price)
    public TextView mOriginalPriceView;
    @BindView(R.id.course_details_real_price)
    public TextView mRealPriceView;
    @BindView(R.id.course_details_promotion_title)
    public TextView mPromotionView;
    @BindView(R.id.course_details_promotion)
    public TextView mSaleLabelView;
    @BindView(R.id.course_details_author_and_title)
    public TextView mAuthorAndTitleView;
    @BindView(R.id.course_details_info)
    public TextView mInfoView;

    /**
     * Fallback for the "TAB" intent extra read in init.
     */
    public final static int DEFAULT_INDEX = 0;

    /**
     * Null until bindCourse runs; share, collect and buy do nothing while it is null, and the
     * payment receiver ignores broadcasts until then.
     */
    public CDI0001 courseInfo;

    /**
     * Built together with countdownTask by getHandler and dropped in onDestroy, so a countdown
     * posted through getHandler can always be removed through this handler.
     */
    public Handler handler;
    public Runnable countdownTask;
    public String bookCode;
    /**
     * Filled only by onProgramsUpdated; while it is null or empty the listen buttons play nothing
     * and the free audition button shows a toast.
     */
    public ArrayList<CDP0100> chapters;
    /**
     * Set by updatePrices while a free window is still running; bindCourse reads it right after
     * calling updatePrices, so the buy switcher always sees the current value.
     */
    public boolean freeActive;
    public ArrayList<Fragment> fragments;
    /**
     * Kept apart from the fragments list so the payment receiver can reach its adapter.
     */
    public CourseDetailsProgramFragment programFragment;
    public PayResultReceiver payReceiver;

    /**
     * Static binder that fills every view of the activity from one course record and builds the
     * tab pager; it also stores the record as courseInfo, which arms the share, collect, buy and
     * payment-receiver paths.
     */
    public static void bindCourse(CourseDetailsActivity aty, CDI0001 cd) {
        aty.courseInfo = cd;
        String bookcover = cd.getBookcover();
        // A null cover path becomes an empty string, so Glide loads nothing and the default
        // drawable passed to loadResourceRequest is the one that can show.
        bookcover = bookcover == null ? "" : StringUtil.concat("http://images.example/covers", bookcover);
        CommonUtils.loadResourceRequest(R.drawable.icon_course_detail_default, Glide.with(aty).load(bookcover)).into(aty.mCoverView);
        aty.mTitleView.setText(cd.getBooktitle());
        aty.mAuthorAndTitleView.setText(cd.getBooktitle());
        aty.mPlayCountView.setText(AppUtils.formatLocale("%s次播放", cd.getAmountofplay()));
        aty.mInfoView.setText(cd.getKeyword());


        // Must run before the buy index below is chosen, because it sets or clears freeActive.
        aty.updatePrices(cd);


        // The VIP bar is shown only when the ad tip has at least one content entry, and only the
        // first entry is used for its text, icon, button image and click.
        ADP0001 adTip = cd.getAdTip();
        if (adTip != null && adTip.getContent() != null && adTip.getContent().size() != 0) {
            try {
                aty.mOpenVipHold.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> autoLoad = Glide.with(aty.mOpenVipHold).asDrawable();
                autoLoad.load(adTip.getBg());
                autoLoad.skipMemoryCache(true).apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(new CourseDetailCoverTarget(aty));

                ADP0101 adp = adTip.getContent().get(0);
                aty.mOpenVipHold.setOnClickListener(new ClickDispatcher(aty, adp, 1));
                aty.mOpenVipText.setText(adp.getMsg());

                if (TextUtils.isEmpty(adp.getImg())) {
                    aty.mOpenVipIcon.setVisibility(View.GONE);
                } else {
                    aty.mOpenVipIcon.setVisibility(View.VISIBLE);
                    Glide.with(aty.mOpenVipIcon)
                            .load(adp.getImg())
                            .skipMemoryCache(true)
                            .apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(aty.mOpenVipIcon);
                }
                if (TextUtils.isEmpty(adp.getBtn())) {
                    aty.mOpenVipOpen.setVisibility(View.GONE);
                } else {
                    aty.mOpenVipOpen.setVisibility(View.VISIBLE);
                    Glide.with(aty.mOpenVipOpen)
                            .load(adp.getBtn())
                            .skipMemoryCache(true)
                            .apply(new ImageOptions().scaleType(ScaleType.DEFAULT))
                            .into(aty.mOpenVipOpen);
                }
            } catch (Exception e) {
                aty.mOpenVipHold.setVisibility(View.GONE);
            }
        } else {
            aty.mOpenVipHold.setVisibility(View.GONE);
        }

        // Buy switcher child: 2 when a free window is running or the course is bought, otherwise 0
        // for a free voice and 1 for a paid one; for example, not bought, not free, no active
        // window gives 1.
        int index;
        if (aty.freeActive) {
            index = 2;
        } else {
            index = cd.isIsbuy() ? 2 : cd.isVoiceFree() ? 0 : 1;
        }
        if (aty.mBuySwitcherView != null) {
            aty.mBuySwitcherView.setDisplayedChild(index);
        }

        // Child 1 replaces child 0, which the failure click shows again before reloading.
        if (aty.mSwitcherView != null) {
            aty.mSwitcherView.setDisplayedChild(1);
        }

        // Both fragments get the same course record under "DATA"; the introduce page sits at
        // position 0 and the program page at 1, matching the order of the titles below.
        aty.fragments = new ArrayList<>();
        CourseDetailsProgramFragment programFragment = new CourseDetailsProgramFragment();
        Bundle programArgs = new Bundle();
        programArgs.putParcelable("DATA", aty.courseInfo);
        programFragment.setArguments(programArgs);
        aty.programFragment = programFragment;
        CourseDetailsIntroduceFragment introduceFragment = new CourseDetailsIntroduceFragment();
        Bundle introduceArgs = new Bundle();
        introduceArgs.putParcelable("DATA", aty.courseInfo);
        introduceFragment.setArguments(introduceArgs);
        aty.fragments.add(introduceFragment);
        aty.fragments.add(aty.programFragment);

        CoursePagerAdapter adapter = aty.new CoursePagerAdapter(aty.getSupportFragmentManager());
        // The program tab title holds the episode count, e.g. totalpart "12" gives "节目(12集)",
        // while a blank value shows 0.
        adapter.titles = new String[]{
                "简介",
                AppUtils.formatLocale("节目(%s集)",
                        AppUtils.isBlank(cd.getTotalpart()) ? "0" : cd.getTotalpart())
        };
        aty.mViewPager.setAdapter(adapter);
        aty.mTabLayout.setupWithViewPager(aty.mViewPager);
        // Opens on the program tab without a page-swipe animation.
        aty.mViewPager.setCurrentItem(1, false);
    }

    /**
     * Refresh requests from the program fragment go straight to the purchase flow.
     */
    @Override
    public void onRefresh() {
        buyCourse();
    }

    @Override
    public void onProgramsUpdated(ArrayList<CDP0100> chapters) {
        this.chapters = chapters;
    }

    @OnClick({
            R.id.course_details_share,
            R.id.course_details_failure,
            R.id.course_details_finish,
            R.id.course_details_collect,
            R.id.course_details_add_bookshelf,
            R.id.course_details_buy,
            R.id.course_details_buy_listen,
            R.id.course_details_free_audition,
            R.id.course_details_Listen,
    })
    public void OnClick(View view) {
        // One handler for all listed buttons, chosen by view id; ids not handled here fall through
        // to default and do nothing.
        switch (view.getId()) {
            // Shows switcher child 0 again and repeats the course request.
            case R.id.course_details_failure:
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(0);
                }
                loadCourseInfo();
                break;
            case R.id.course_details_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.course_details_share:
                if (courseInfo != null) {
                    // The share link is built from the book code, e.g. code "A1" gives
                    // ".../Article/A1.html"; the share text is the keyword when present, otherwise
                    // the bracketed title followed by the link.
                    String url = String.format(Locale.getDefault(),
                            "https://read.example/web/AudioBook/Article/%s.html",
                            courseInfo.getBookcode());

                    String text = AppUtils.isBlank(courseInfo.getKeyword()) ? String.format(
                            Locale.getDefault(),
                            "【%s】 听书馆 %s",
                            courseInfo.getBooktitle(),
                            url
                    ) : courseInfo.getKeyword();

                    ShareUtils.showShareBox(this, courseInfo.getBooktitle(), text, url);
                }
                break;
            case R.id.course_details_collect:
                if (courseInfo != null) {
                    // Collecting needs a login; without one the login screen opens and nothing
                    // else happens.
                    if (!UserPrefs.isLoggedIn()) {
                        ActivityLauncher.launchLogin(this);
                        return;
                    }

                    // The star icon animates while the request runs, and the
                    // CourseDetailAnimationListener is handed the icon view.
                    AppUtils.startLoadingAnimation(mCollectIconView);

                    CollectionModel model = new CollectionModel();
                    if (courseInfo != null) {
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(courseInfo.getBookcode());
                        model.setTitle(courseInfo.getBooktitle());
                        // Type 13 is also the suffix hashed into the key below, so the key is
                        // unique per user, book and type: login name plus book code plus "13".
                        model.setType(13);
                        JSONObject json = new JSONObject();
                        // The list cover is carried as a JSON extension field, serialised to a
                        // string.
                        json.put("bookcover", courseInfo.getListcover());
                        model.setExtendField(json.toJSONString());
                        model.setKey(DensityUtils.hash(
                                UserPrefs.getLoginName()
                                        + courseInfo.getBookcode()
                                        + "13"));
                        model.setAction("add");
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                    }
                    AppUtils.showProcessBox(this, model, new CourseDetailAnimationListener(this, mCollectIconView));
                }
                break;
            case R.id.course_details_add_bookshelf:
                addToBookshelf();
                break;
            case R.id.course_details_buy:
            case R.id.course_details_buy_listen:
                buyCourse();
                break;
            case R.id.course_details_Listen:
                // Resumes the most recent media saved for this book if MediaDao has one; otherwise
                // starts from the first chapter in the list.
                if (chapters != null && chapters.size() > 0) {
                    CDP0100 cop = chapters.get(0);
                    MED0100 mis = MediaDao.getLatestMedia(cop.getBookcode());
                    ActivityLauncher.launchAudioPlayer(
                            this,
                            mis == null ? cop.toADU0200() : mis.toADU0200()
                    );
                }
                break;
            case R.id.course_details_free_audition:
                // A chapter counts as free to audition when getIsFree() returns 0.
                if (chapters != null && chapters.size() > 0) {
                    ArrayList<CDP0100> result = new ArrayList<>();
                    for (CDP0100 cp : chapters) {
                        if (cp.getIsFree() == 0) {
                            result.add(cp);
                        }
                    }
                    if (result.size() > 0) {
                        // If the player's current voice code belongs to one of the free chapters,
                        // the player reopens on that voice instead of restarting; otherwise the
                        // first free chapter is played.
                        String current = IJKAudioPlayerService.getCurrentVoiceCode();
                        boolean isPlaying = false;
                        for (int i = 0; i < result.size(); i++) {
                            if (current.equals(result.get(i).getVoiceCode())) {
                                isPlaying = true;
                                break;
                            }
                        }
                        if (isPlaying) {
                            ActivityLauncher.launchAudioPlayer(this, IJKAudioPlayerService.currentVoice);
                        } else {
                            ActivityLauncher.launchAudioPlayer(this, result.get(0).toADU0200());
                        }
                    } else {
                        ToastUtils.showShortToast(this, "没有找到免费试听数据");
                    }
                } else {
                    ToastUtils.showShortToast(this, "没有收听数据");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the course to the download records only when the user is logged in and no record exists
     * yet for this user and book; it uses courseInfo, so it relies on bindCourse having run.
     */
    public final void addToBookshelf() {
        if (UserPrefs.isLoggedIn()) {
            String username = UserPrefs.getLoginName();
            Cursor cursor = DownloadUtils.queryByKey(username, courseInfo.getBookcode());
            // An empty cursor means the book is not on the shelf yet, so a record is queued and
            // the button switches to its added state; an existing record leaves the view
            // unchanged.
            if (!cursor.moveToFirst()) {
                DownloadUtils.enqueueDownload(username, courseInfo.getBookcode(), courseInfo.getBooktitle(),
                        2, 2, 1006);
                mAddBookShelfView.setText("已加入书架");
                ViewUtils.setDrawableTop(mAddBookShelfView, ViewUtils.getDrawable(this, R.drawable.icon_dictionary_added_bookshelf));
                AppUtils.notifyRecordChange();
            }
            // The cursor is closed on both the found and not-found paths.
            cursor.close();
        } else {
            ActivityLauncher.launchLogin(this);
        }
    }

    /**
     * Picks one of three price states: a running free window, a running promotion, or the plain
     * sale price. In the first two it either shows the remaining time and posts countdownTask one
     * minute later, or, when remainingTimeText returns "活动结束", cancels the countdown and falls
     * back to the sale price.
     */
    public final void updatePrices(CDI0001 cdi) {
        if (AppUtils.isWithinValidity(cdi.getIsFree(),
                cdi.getFreestarttime(),
                cdi.getFreeendtime())) {
            freeActive = true;
            mRealPriceView.setText("免费");
            mSaleLabelView.setVisibility(View.GONE);
            // The original price is always struck through once set; e.g. price 29.9 shows "29.90元"
            // crossed out.
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getPrice())));
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            long end = AppUtils.parseDateTime(cdi.getFreeendtime());
            if ("活动结束".equals(AppUtils.remainingTimeText(System.currentTimeMillis(), end))) {
                // The window has ended, so freeActive is cleared before bindCourse picks the buy
                // switcher child.
                freeActive = false;
                getHandler().removeCallbacks(countdownTask);
                mPromotionView.setVisibility(View.INVISIBLE);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getSaleprice())));
                // The crossed-out original price stays visible only when it is higher than the
                // sale price, e.g. 19.9 against 29.9.
                mOriginalPriceView.setVisibility(cdi.getSaleprice() < cdi.getPrice() ? View.VISIBLE : View.INVISIBLE);
            } else {
                mPromotionView.setText(AppUtils.formatLocale("限时免费：剩余%s",
                        AppUtils.remainingTimeText(System.currentTimeMillis(), end)));
                // getHandler builds the handler and task if needed, so the posted task and the
                // later removeCallbacks use the same objects.
                getHandler().postDelayed(countdownTask, 60 * 1000);
            }
        } else if (AppUtils.isWithinValidity(cdi.getIspromotion(),
                cdi.getProstarttime(),
                cdi.getProendtime())) {
            // During a promotion the sale label is shown and both the price and the buy button
            // text use the promotion price.
            mSaleLabelView.setVisibility(View.VISIBLE);
            mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getProprice())));
            mBuyListenView.setText(AppUtils.formatLocale("¥ %s  购买后立即畅听", formatPrice(cdi.getProprice())));
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getPrice())));
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            long end = AppUtils.parseDateTime(cdi.getProendtime());
            if ("活动结束".equals(AppUtils.remainingTimeText(System.currentTimeMillis(), end))) {
                // Promotion has ended: the sale label and countdown text are hidden and every
                // price falls back to the sale price.
                getHandler().removeCallbacks(countdownTask);
                mSaleLabelView.setVisibility(View.GONE);
                mPromotionView.setVisibility(View.INVISIBLE);
                mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getSaleprice())));
                mBuyListenView.setText(AppUtils.formatLocale("¥ %s  购买后立即畅听", formatPrice(cdi.getSaleprice())));
                mOriginalPriceView.setVisibility(cdi.getSaleprice() < cdi.getPrice() ? View.VISIBLE : View.INVISIBLE);
            } else {
                mPromotionView.setText(AppUtils.formatLocale("剩余：%s",
                        AppUtils.remainingTimeText(System.currentTimeMillis(), end)));
                getHandler().postDelayed(countdownTask, 60 * 1000);
            }
        } else {
            // No free window or promotion is running: sale price shown, no countdown posted.
            mSaleLabelView.setVisibility(View.GONE);
            mPromotionView.setVisibility(View.INVISIBLE);
            mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getSaleprice())));
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(cdi.getPrice())));
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mOriginalPriceView.setVisibility(cdi.getSaleprice() < cdi.getPrice() ? View.VISIBLE : View.INVISIBLE);
            mBuyListenView.setText(AppUtils.formatLocale("¥ %s  购买后立即畅听", formatPrice(cdi.getSaleprice())));
        }

    }

    /**
     * Payment requires a login; while courseInfo is still null a logged-in user's tap does
     * nothing.
     */
    public final void buyCourse() {
        if (UserPrefs.isLoggedIn()) {
            if (courseInfo != null) {
                PayLauncher.launchByType(getSupportFragmentManager(),
                        PayParams.fromCdi(courseInfo),
                        new DispatchCallback(this, 5));
            }
        } else {
            ActivityLauncher.launchLogin(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void init() {
        // Binds the views first; every later step here and in bindCourse touches the bound fields.
        ActivityInjector.inject(this);
        if (getIntent() != null) {
            // The book code from the intent is what loadCourseInfo sends and what the bookshelf
            // query here uses.
            bookCode = getIntent().getStringExtra("CODE");
            getIntent().getIntExtra("TAB", DEFAULT_INDEX);
        }

        // Registered before the first load; a payment finishing during the load is received but
        // ignored, as courseInfo is not yet set. It is unregistered in onDestroy.
        payReceiver = new PayResultReceiver();

        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.course.pay.success");
        AppUtils.registerLocalReceiver(this, payReceiver, filter);

        mAppBarLayout.addOnOffsetChangedListener(this);

        // The TabLayout's first child is the strip holding the tabs, so the divider settings draw
        // a vertical divider between the two tabs.
        LinearLayout llTab = (LinearLayout) mTabLayout.getChildAt(0);
        llTab.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llTab.setDividerPadding(40);
        // reading the static field also initialises ApkInstaller
        Object lock = ApkInstaller.lock;

        llTab.setDividerDrawable(getDrawable(R.drawable.tab_divider_vertical));

        // The bookshelf button's icon and text come from whether a record already exists for this
        // user and book.
        Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), bookCode);
        ViewUtils.setDrawableTop(mAddBookShelfView,
                ViewUtils.getDrawable(this,
                        cursor.moveToFirst() ? R.drawable.icon_dictionary_added_bookshelf : R.drawable.icon_dictionary_add_bookshelf));
        mAddBookShelfView.setText(cursor.moveToFirst() ? "已加入书架" : "加入书架");
        cursor.close();

        // Requested last, after the receiver and views are ready.
        loadCourseInfo();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending countdown so it does not run after destruction, then drops the
        // receiver registered in init.
        super.onDestroy();

        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }

        AppUtils.unregisterLocalReceiver(this, payReceiver);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse distance in pixels; the title bar alpha follows it directly from 0 to 255.
        int offset = Math.abs(verticalOffset);
        // While the collapse is at most 255 px the bar is partly transparent with white icons and
        // no title, e.g. an offset of -120 gives alpha 120 out of 255.
        if (offset >= 0 && offset <= 255) {
            mTitleView.setVisibility(View.INVISIBLE);
            mDividerLine.setVisibility(View.INVISIBLE);
            // mutate() keeps the alpha change on this view's background rather than on a drawable
            // shared with other views.
            mTitleBarlayout.getBackground().mutate().setAlpha(offset);
            mFinishIconView.setImageResource(R.drawable.icon_action_back_white);
            mShareIconView.setImageResource(R.drawable.icon_action_bar_share_white);
            mCollectIconView.setImageResource(R.drawable.icon_action_bar_star_white);
        } else if (offset > 255) {
            mTitleBarlayout.getBackground().mutate().setAlpha(255);
            mTitleView.setVisibility(View.VISIBLE);
            mDividerLine.setVisibility(View.VISIBLE);
            mFinishIconView.setImageResource(R.drawable.icon_action_bar_back);
            mShareIconView.setImageResource(R.drawable.icon_action_bar_share);
            mCollectIconView.setImageResource(R.drawable.icon_action_bar_star);
        }
    }

    /**
     * Two decimals in the device locale, e.g. 9.5 becomes "9.50", or "9,50" in a locale that uses
     * a decimal comma; any formatting error falls back to the plain double text.
     */
    public final String formatPrice(double price) {
        try {
            return String.format(Locale.getDefault(), "%.2f", price);
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }

    /**
     * Rebuilds both the handler and countdownTask if either is missing, so after onDestroy clears
     * the handler a later call starts again with a new pair.
     */
    public final Handler getHandler() {
        if (handler == null || countdownTask == null) {
            handler = new Handler();
            countdownTask = new UiTask(this, 1);
        }
        return handler;
    }

    public final void loadCourseInfo() {
        // The title bar is made opaque while loading, before any offset change fades it.
        if (mTitleBarlayout != null)
            mTitleBarlayout.getBackground().mutate().setAlpha(255);

        // LinkedHashMap keeps the keys in insertion order, so the JSON body lists bookcode, idenId
        // and username in that order.
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("bookcode", bookCode);
        body.put("idenId", UserPrefs.getUid());
        body.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonSimple("https://api.example/m011/voice/voicebookinfo.action",
                JSON.toJSONString(body),
                new CourseDetailCallback(this));
    }

    /**
     * Serves the activity's fragments list by position; the page count comes from titles, so
     * titles must have the same length as fragments.
     */
    public class CoursePagerAdapter extends FragmentPagerAdapter {
        public String[] titles;

        public CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // No titles means no pages, so the pager stays empty until bindCourse sets them.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Acts only on the payment-success action for this screen's book code. It is ignored until
     * bindCourse has set courseInfo and programFragment. It shows buy child 2, marks the program list
     * as purchased and adds the course to the bookshelf.
     */
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.drarorel.reader.course.pay.success".equals(action)) {
                String code = intent.getStringExtra("CODE");
                // The book code in the broadcast must match this screen's course, so a payment for
                // another book leaves this screen unchanged.
                if (courseInfo != null && programFragment != null && courseInfo.getBookcode().equals(code)) {
                    if (mBuySwitcherView != null) {
                        mBuySwitcherView.setDisplayedChild(2);
                    }
                    CourseProgramAdapter adapter = programFragment.adapter;
                    if (adapter != null) {
                        // Marking the adapter selectable and notifying it redraws every chapter
                        // row in its purchased state.
                        adapter.selectable = true;
                        adapter.notifyDataSetChanged();
                    }
                    addToBookshelf();
                }
            }
        }
    }

}
