/*
 * Shows the detail screen for one audiobook whose code arrives in the "CODE" intent extra. init
 * registers a local receiver for the pay-success action, sets the bookshelf button from a
 * download-record lookup, and posts a JSON info request handled by AudioBookDetailCallback. The
 * static bindData takes the activity and an ADI0001 and fills the header, the price block, the
 * promo banner and a two-tab pager; the program tab reports its track list back through
 * ProgramListener for the listen and audition buttons. A lazily created Handler reposts a
 * countdown task every minute while a free or promotion window is open, and onDestroy clears it
 * and unregisters the receiver.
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
import android.widget.RelativeLayout;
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
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.ADP.ADP0001;
import com.drarorel.reader.bean.ADP.ADP0100;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.core.audio.subs.AudioBookDetailIntroduceFragment;
import com.drarorel.reader.core.audio.subs.AudioBookDetailProgramFragment;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanvarix.utils.library.ToastUtils;

import app.adapter3.AudioBookProgramAdapter;

import app.ui.base.BaseActivity;

import app.callback2.DispatchCallback;

import util.StringUtil;

import app.database.MediaDao;

import app.audio.callbacks.AudioBookCoverTarget;
import app.audio.callbacks.AudioBookDetailCallback;
import app.audio.callbacks.ClickDispatcher;
import app.audio.callbacks.AudioAnimationListener;
import app.audio.callbacks.UiTask;

import audio.dialog.ItemClickListener;

import engine.ScaleType;

import app.download.DownloadUtils;

import app.ui.list.CommonUtils;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import image.ImageOptions;

import app.image.palette.PaletteRequestBuilder;

import app.pay.PayLauncher;

import app.session.UserPrefs;

import app.share.ShareUtils;

import app.util2.DensityUtils;
import app.util2.ViewUtils;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class AudioBookDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, AudioBookDetailProgramFragment.ProgramListener {

    @BindView(R.id.audio_book_detail_switcher) public ViewAnimator mSwitcherView;
    @BindView(R.id.audio_book_detail_title) public TextView mTitleView;
    @BindView(R.id.audio_book_detail_app_bar) public AppBarLayout mAppBarLayout;

    @BindView(R.id.audio_book_detail_cover) public AppCompatImageView mCoverView;
    @BindView(R.id.audio_book_detail_bg) public ImageView mBgView;
    @BindView(R.id.audio_book_detail_collect_icon) public ImageView mCollectIconView;
    @BindView(R.id.audio_book_detail_share_icon) public ImageView mShareIconView;

    @BindView(R.id.audio_book_detail_name) public TextView mNameView;
    @BindView(R.id.audio_book_detail_reader) public TextView mReaderView;
    @BindView(R.id.audio_book_detail_author) public TextView mAuthorView;
    @BindView(R.id.audio_book_detail_author_divider) public TextView mAuthorDividerView;
    @BindView(R.id.audio_book_detail_classic) public TextView mClassicView;
    @BindView(R.id.audio_book_detail_open_vip_open) public AppCompatImageView mOpenVipOpen;

    @BindView(R.id.audio_book_detail_similar_layout) public RelativeLayout mCommonBookView;
    @BindView(R.id.audio_book_detail_open_vip_text) public AppCompatTextView mOpenVipText;
    @BindView(R.id.audio_book_detail_open_vip_icon) public AppCompatImageView mOpenVipIcon;
    @BindView(R.id.audio_book_detail_open_vip_hold) public ConstraintLayout mOpenVipHold;
    @BindView(R.id.audio_book_detail_buy_switcher) public ViewAnimator mBuySwitcherView;
    @BindView(R.id.audio_book_detail_promotion_notice) public TextView mPromotionNoticeView;
    @BindView(R.id.audio_book_detail_real_price) public TextView mRealPriceView;
    @BindView(R.id.audio_book_detail_origin_price) public TextView mOriginalPriceView;
    @BindView(R.id.audio_book_detail_add_bookshelf) public TextView mAddBookShelfView;
    @BindView(R.id.audio_book_detail_Listen) public TextView mListenView;
    @BindView(R.id.audio_book_detail_sale_label) public TextView mSaleLabelView;

    @BindView(R.id.audio_book_ui_slide_layout) public TabLayout mTabLayout;
    @BindView(R.id.audio_book_ui_slide_pager) public ViewPager mViewPager;

    /**
     * Created lazily by getCountdownHandler together with countdownTask; onDestroy removes the
     * pending task and sets this back to null.
     */
    public Handler handler;
    /**
     * A UiTask bound to this activity; updatePriceView posts it with a one-minute delay whenever a
     * free or promotion window is still running.
     */
    public Runnable countdownTask;
    /**
     * Filled only through onProgramsLoaded; until the program fragment reports, it is null, so the
     * listen button does nothing and free audition shows a toast.
     */
    public ArrayList<ADP0100> programs;
    public ArrayList<Fragment> fragments;

    public String coverUrl;
    /**
     * Null until bindData runs, which is why the collect, share, similar-book and buy paths check
     * it first.
     */
    public ADI0001 book;
    public String bookCode;
    public PayReceiver payReceiver;
    /**
     * Set true in the free branch of updatePriceView and false once that window has ended;
     * bindData ORs it with the bought flag to choose the buy area's child.
     */
    public boolean isFree;

    /**
     * Kept so PayReceiver can reach the program list adapter after a purchase.
     */
    public AudioBookDetailProgramFragment programFragment;

    @Override public int getLayoutId() {
        return R.layout.activity_audio_book_detail;
    }

    @Override public void init() {

        // Without the extra, bookCode stays null and is used as such in the shelf lookup and the
        // info request.
        if (getIntent() != null) bookCode = getIntent().getStringExtra("CODE");

        payReceiver = new PayReceiver();
        // The filter action is the same string PayReceiver checks; the matching unregister happens
        // in onDestroy.
        IntentFilter intentFilter = StringUtil.newIntentFilter("com.drarorel.reader.audio.pay.success");
        AppUtils.registerLocalReceiver(this, payReceiver, intentFilter);

        // Lets onOffsetChanged toggle the toolbar title as the app bar collapses.
        mAppBarLayout.addOnOffsetChangedListener(this);

        // The TabLayout's first child is the strip holding the tab views, so dividers appear
        // between tabs, inset 35 px at each end.
        LinearLayout slidingTabs = (LinearLayout) mTabLayout.getChildAt(0);
        slidingTabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        slidingTabs.setDividerPadding(35);
        slidingTabs.setDividerDrawable(getDrawable(R.drawable.tab_divider_vertical));

        // A row for this login name and book code means the book is already on the shelf; that
        // result picks both the icon and the label, and the cursor is closed right after.
        Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), bookCode);
        ViewUtils.setDrawableTop(mAddBookShelfView,
                ViewUtils.getDrawable(AudioBookDetailActivity.this, cursor.moveToFirst() ?
                        R.drawable.icon_dictionary_added_bookshelf : R.drawable.icon_dictionary_add_bookshelf));
        mAddBookShelfView.setText(cursor.moveToFirst() ? "已加入书架" : "加入书架");
        cursor.close();

        loadBookInfo();
    }

    /**
     * Sends bookcode, uid and login name as one JSON object; LinkedHashMap keeps that key order in
     * the body. The retry path on the failure view calls this again.
     */
    public final void loadBookInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("bookcode", bookCode);
        params.put("idenId", UserPrefs.getUid());
        params.put("username", UserPrefs.getLoginName());

        AppUtils.postJsonSimple("https://api.example/m011/voice/voicebookinfo.action",
                JSON.toJSONString(params), new AudioBookDetailCallback(this));
    }

    /**
     * One handler for all ten bound views, dispatched on the view id.
     */
    @OnClick({R.id.audio_book_detail_failure, R.id.audio_book_detail_collect, R.id.audio_book_detail_share,
            R.id.audio_book_detail_cover, R.id.audio_book_detail_similar_layout, R.id.audio_book_detail_Listen, R.id.audio_book_detail_finish,
            R.id.audio_book_detail_buy, R.id.audio_book_detail_add_bookshelf, R.id.audio_book_detail_free_audition})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.audio_book_detail_failure:
                // Child 0 is shown while reloading; bindData moves the switcher to child 1 when
                // data arrives.
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
                loadBookInfo();
                break;
            case R.id.audio_book_detail_collect:
                if (book != null) {
                    // Without a login, opens the login screen and records nothing.
                    if (!UserPrefs.isLoggedIn()) {
                        ActivityLauncher.launchLogin(this);
                        break;
                    }
                    AppUtils.startLoadingAnimation(mCollectIconView);
                    CollectionModel model = new CollectionModel();
                    model.setUserName(UserPrefs.getLoginName());
                    model.setCode(book.getBookcode());
                    model.setTitle(book.getBooktitle());
                    // Type 12 is also part of the hashed key (login name + book code + "12"), so
                    // the same user and book always yield the same key; for user "u" and code "B1"
                    // the hash input is "uB112".
                    model.setType(12);
                    JSONObject extend = new JSONObject();
                    extend.put("bookcover", book.getListcover());
                    model.setExtendField(extend.toJSONString());
                    model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + book.getBookcode() + "12"));
                    model.setAction("add");
                    model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                    model.setDevice("Android");
                    model.setIndex(1);
                    // The icon's loading animation starts first, and the same icon is passed to
                    // the listener that handles the result.
                    AppUtils.showProcessBox(this, model, new AudioAnimationListener(this, mCollectIconView));
                }
                break;
            case R.id.audio_book_detail_share:
                // The share text is the book keyword when present, otherwise the title plus the
                // share page address; the last argument is always that page address.
                if (book != null) ShareUtils.showShareBox(this, book.getBooktitle(),
                        AppUtils.isBlank(book.getKeyword()) ? String.format(Locale.getDefault(),
                                "【%s】 示例听书 %s", book.getBooktitle(), String.format(Locale.getDefault(), "https://share.example/web/AudioBook/Article/%s.html", book.getBookcode())) : book.getKeyword(),
                        String.format(Locale.getDefault(), "https://share.example/web/AudioBook/Article/%s.html", book.getBookcode()));
                break;
            case R.id.audio_book_detail_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.audio_book_detail_Listen:
                // Resumes from MediaDao's latest record for the first program's book code when one
                // exists; otherwise starts the first program.
                if (programs != null && programs.size() > 0) {
                    ADP0100 first = programs.get(0);
                    MED0100 media = MediaDao.getLatestMedia(first.getBookcode());
                    ActivityLauncher.launchAudioPlayer(this, media == null ? first.toADU0200() : media.toADU0200());
                }
                break;
            case R.id.audio_book_detail_similar_layout:
                // Acts only when commonbookcode is non-blank, the same test bindData uses to show
                // this row.
                if (book != null && !AppUtils.isBlank(book.getCommonbookcode()))
                    ActivityLauncher.launchZalsaNixDetail(this, book.getCommonbookcode());
                break;
            case R.id.audio_book_detail_cover:
                // coverUrl is empty when the book has no listcover, and null before bindData runs.
                ActivityLauncher.launchZalsaNixDetailPhoto(this, coverUrl);
                break;
            case R.id.audio_book_detail_add_bookshelf:
                addToBookshelf();
                break;
            case R.id.audio_book_detail_buy:
                buyBook();
                break;
            case R.id.audio_book_detail_free_audition:

                // Collects the programs whose getIsFree() is 0, keeping list order. If the
                // player's current voice code matches one of them, the player reopens on the
                // current voice; otherwise it starts the first of them. With isFree values [1, 0,
                // 0] and the current code equal to the third, the player opens on the current
                // voice.
                if (programs != null && programs.size() > 0) {
                    ArrayList<ADP0100> freeTracks = new ArrayList<>();
                    for (ADP0100 at : programs) if (at.getIsFree() == 0) freeTracks.add(at);
                    if (freeTracks.size() > 0) {
                        String code = IJKAudioPlayerService.getCurrentVoiceCode();
                        boolean inFree = false;
                        for (int i = 0; i < freeTracks.size(); i++) if (code.equals(freeTracks.get(i).getVoiceCode())) {
                            inFree = true;
                            break;
                        }
                        if (inFree) {
                            ActivityLauncher.launchAudioPlayer(this, IJKAudioPlayerService.currentVoice);
                        } else {
                            ActivityLauncher.launchAudioPlayer(this, freeTracks.get(0).toADU0200());
                        }
                    } else ToastUtils.showShortToast(this, "没有找到免费试听数据");
                } else ToastUtils.showShortToast(this, "没有收听数据");
                break;
        }
    }

    /**
     * Static, taking the activity explicitly, and touches views, so it has to run on the main
     * thread. Stores the book, fills the header and price, sets up the banner and tabs, and shows
     * the content child.
     */
    public static void bindData(AudioBookDetailActivity activity, ADI0001 book) {
        activity.book = book;
        // The cover address is the listcover path appended to the image host prefix; a null
        // listcover gives an empty string.
        activity.coverUrl = book.getListcover() == null ? "" : StringUtil.concat("http://images.example/crfdimages", book.getListcover());
        RequestBuilder<Drawable> builder = CommonUtils.loadResourceRequest(R.mipmap.default_cover, Glide.with(activity).load(activity.coverUrl));
        // Registered as the Glide request listener, so it receives the cover load result and
        // targets mBgView.
        PaletteRequestBuilder<Drawable> paletteRequest = PaletteRequestBuilder.fromKey(activity.coverUrl);
        paletteRequest.addStep(4);
        paletteRequest.addView(activity.mBgView);
        builder.listener(paletteRequest);
        builder.into(activity.mCoverView);
        activity.mNameView.setText(book.getBooktitle());
        activity.mTitleView.setText(book.getBooktitle());
        activity.mAuthorView.setText(AppUtils.formatLocale("%s[著]", book.getAuthor()));
        activity.mReaderView.setText(AppUtils.formatLocale("%s[播]", book.getAnchor()));
        // Author text and its divider are hidden together when the author is blank; INVISIBLE
        // keeps their space in the layout.
        activity.mAuthorView.setVisibility(AppUtils.isBlank(book.getAuthor()) ? View.INVISIBLE : View.VISIBLE);
        activity.mReaderView.setVisibility(AppUtils.isBlank(book.getAnchor()) ? View.INVISIBLE : View.VISIBLE);
        activity.mAuthorDividerView.setVisibility(AppUtils.isBlank(book.getAuthor()) ? View.INVISIBLE : View.VISIBLE);
        activity.mClassicView.setText(book.getClassifyName());

        activity.mClassicView.setOnClickListener(new ClickDispatcher(activity, book, 0));

        // Has to run before the buy switcher is set below, since it updates isFree.
        activity.updatePriceView(book);

        ADP0001 section = book.getAdTip();
        // The banner appears only when adTip has a non-empty content list, and only the first
        // entry is used; any exception while building it hides the whole banner.
        if (section != null && section.getContent() != null && section.getContent().size() != 0) {
            try {
                activity.mOpenVipHold.setVisibility(View.VISIBLE);
                Glide.with(activity.mOpenVipHold).asDrawable().load(section.getBg()).skipMemoryCache(true).apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(new AudioBookCoverTarget(activity));
                ADP0101 action = section.getContent().get(0);
                activity.mOpenVipHold.setOnClickListener(new ItemClickListener(activity, action, 1));
                activity.mOpenVipText.setText(action.getMsg());

                // The icon and button images are each hidden when their address is empty, and
                // loaded without the memory cache otherwise.
                if (TextUtils.isEmpty(action.getImg())) {
                    activity.mOpenVipIcon.setVisibility(View.GONE);
                } else {
                    activity.mOpenVipIcon.setVisibility(View.VISIBLE);
                    Glide.with(activity.mOpenVipIcon).load(action.getImg()).skipMemoryCache(true).apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(activity.mOpenVipIcon);
                }

                if (TextUtils.isEmpty(action.getBtn())) {
                    activity.mOpenVipOpen.setVisibility(View.GONE);
                } else {
                    activity.mOpenVipOpen.setVisibility(View.VISIBLE);
                    Glide.with(activity.mOpenVipOpen).load(action.getBtn()).skipMemoryCache(true).apply(new ImageOptions().scaleType(ScaleType.DEFAULT)).into(activity.mOpenVipOpen);
                }
            } catch (Exception e) {
                activity.mOpenVipHold.setVisibility(View.GONE);
            }
        } else {
            activity.mOpenVipHold.setVisibility(View.GONE);
        }

        activity.mCommonBookView.setVisibility(AppUtils.isBlank(book.getCommonbookcode()) ? View.GONE : View.VISIBLE);
        // Child 1 when the free window is active or the book is already bought, child 0 otherwise;
        // the non-short-circuit | evaluates both sides.
        if (activity.mBuySwitcherView != null) activity.mBuySwitcherView.setDisplayedChild((activity.isFree | book.isIsbuy()) ? 1 : 0);

        // Child 1 is the loaded content; the failure retry switches back to child 0 before
        // reloading.
        if (activity.mSwitcherView != null) activity.mSwitcherView.setDisplayedChild(1);

        // The list is rebuilt on each call: introduction at index 0 and programs at index 1,
        // matching the order of the tab titles. Both fragments get the book under "DATA".
        activity.fragments = new ArrayList<>();
        AudioBookDetailProgramFragment programFragment = new AudioBookDetailProgramFragment();
        Bundle programArgs = new Bundle();
        programArgs.putParcelable("DATA", activity.book);
        programFragment.setArguments(programArgs);
        activity.programFragment = programFragment;
        Fragment introduceFragment = new AudioBookDetailIntroduceFragment();
        Bundle introduceArgs = new Bundle();
        introduceArgs.putParcelable("DATA", activity.book);
        introduceFragment.setArguments(introduceArgs);
        activity.fragments.add(introduceFragment);
        activity.fragments.add(activity.programFragment);

        TabPagerAdapter adapter = activity.new TabPagerAdapter(activity.getSupportFragmentManager(), null);
        // The second title carries the episode count from totalpart, or "0" when it is blank;
        // totalpart "25" gives 节目(25集).
        adapter.titles = new String[] {"简介", AppUtils.formatLocale("节目(%s集)", AppUtils.isBlank(book.getTotalpart()) ? "0" : book.getTotalpart())};
        activity.mViewPager.setAdapter(adapter);
        activity.mTabLayout.setupWithViewPager(activity.mViewPager);
        // Opens on the program tab without a scroll animation.
        activity.mViewPager.setCurrentItem(1, false);
    }

    /**
     * Enqueues a record only when no row exists for this user and book, so repeat calls (also from
     * PayReceiver) add nothing twice. The label, icon and record-change notice follow the insert;
     * without a login it opens the login screen.
     */
    public final void addToBookshelf() {
        if (UserPrefs.isLoggedIn()) {
            Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), book.getBookcode());
            if (!cursor.moveToFirst()) {
                DownloadUtils.enqueueDownload(UserPrefs.getLoginName(),
                        book.getBookcode(), book.getBooktitle(), 2, 2, 1007);
                mAddBookShelfView.setText("已加入书架");
                ViewUtils.setDrawableTop(mAddBookShelfView, getDrawable(R.drawable.icon_dictionary_added_bookshelf));
                AppUtils.notifyRecordChange();
            }
            cursor.close();
        } else ActivityLauncher.launchLogin(this);
    }

    public final void updatePriceView(ADI0001 book) {
        // Three cases in order: a valid free window, a valid promotion window, then regular
        // pricing. In each timed case, when remainingTimeText equals the literal compared below,
        // the countdown is removed and the sale price is shown instead; otherwise the notice shows
        // the remaining time and the task is reposted.
        if (AppUtils.isWithinValidity(book.getIsFree(), book.getFreestarttime(), book.getFreeendtime())) {
            //免费
            isFree = true;
            mRealPriceView.setText("免费");
            mSaleLabelView.setVisibility(View.GONE);
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getPrice())));
            // ORs the strike-through flag into the existing paint flags so the others are kept.
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            long endTime = AppUtils.parseDateTime(book.getFreeendtime());
            if ("活动结束".equals(AppUtils.remainingTimeText(System.currentTimeMillis(), endTime))) {
                isFree = false;

                // getCountdownHandler creates the handler and task if missing, so removeCallbacks
                // always has a live handler here.
                getCountdownHandler().removeCallbacks(countdownTask);
                mPromotionNoticeView.setVisibility(View.INVISIBLE);

                mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getSalePrice())));
                // The struck original price stays visible only when it is above the sale price;
                // price 30 and sale price 20 show "20.00元" with "30.00元" struck through.
                mOriginalPriceView.setVisibility(book.getSalePrice() < book.getPrice() ? View.VISIBLE : View.INVISIBLE);
            } else {
                mPromotionNoticeView.setText(AppUtils.formatLocale("限时免费：剩余%s", AppUtils.remainingTimeText(System.currentTimeMillis(), endTime)));
                // 60 * 1000 ms is one minute between refreshes of the remaining-time text.
                getCountdownHandler().postDelayed(countdownTask, 60 * 1000);
            }
        } else if (AppUtils.isWithinValidity(book.getIspromotion(), book.getProstarttime(), book.getProendtime())) {
            //专享价
            mSaleLabelView.setVisibility(View.VISIBLE);
            mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getProprice())));
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getPrice())));
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            long endTime = AppUtils.parseDateTime(book.getProendtime());
            if ("活动结束".equals(AppUtils.remainingTimeText(System.currentTimeMillis(), endTime))) {
                getCountdownHandler().removeCallbacks(countdownTask);
                mSaleLabelView.setVisibility(View.GONE);
                mPromotionNoticeView.setVisibility(View.INVISIBLE);

                mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getSalePrice())));
                mOriginalPriceView.setVisibility(book.getSalePrice() < book.getPrice() ? View.VISIBLE : View.INVISIBLE);
            } else {
                mPromotionNoticeView.setText(AppUtils.formatLocale("剩余：%s", AppUtils.remainingTimeText(System.currentTimeMillis(), endTime)));
                getCountdownHandler().postDelayed(countdownTask, 60 * 1000);
            }
        } else {
            //普通价
            mSaleLabelView.setVisibility(View.GONE);
            mPromotionNoticeView.setVisibility(View.INVISIBLE);
            mRealPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getSalePrice())));
            mOriginalPriceView.setText(AppUtils.formatLocale("%s元", formatPrice(book.getPrice())));
            mOriginalPriceView.getPaint().setFlags(mOriginalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mOriginalPriceView.setVisibility(book.getSalePrice() < book.getPrice() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Requires a login and a loaded book; the payment flow gets parameters built from the book and
     * a DispatchCallback with mode 3. The program fragment also reaches this through
     * onProgramsEnd.
     */
    public final void buyBook() {
        if (UserPrefs.isLoggedIn()) {
            if (book != null) PayLauncher.launchByType(getSupportFragmentManager(), PayParams.fromAdi(book), new DispatchCallback(this, 3));
        } else ActivityLauncher.launchLogin(this);
    }

    /**
     * Removing the pending task stops the countdown from running against a destroyed activity; the
     * handler is dropped so a later getCountdownHandler would create a new one.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
        AppUtils.unregisterLocalReceiver(this, payReceiver);
    }

    /**
     * The offset is 0 with the app bar fully expanded and negative once it scrolls up, so the
     * title shows only when the bar is partly or fully collapsed.
     */
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mTitleView != null) mTitleView.setVisibility(verticalOffset < 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Two decimals in the default locale: 12.5 gives "12.50", or "12,50" where the comma is the
     * decimal mark. If formatting throws, the plain String.valueOf form is returned.
     */
    public final String formatPrice(double price) {
        try {
            return String.format(Locale.getDefault(), "%.2f", price);
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }

    /**
     * Handler and task are created as a pair; if either is null, both are recreated.
     */
    public final Handler getCountdownHandler() {
        if (handler == null || countdownTask == null) {
            handler = new Handler();
            countdownTask = new UiTask(this, 0);
        }
        return handler;
    }

    /**
     * Called when the program fragment reports its end; starts the same purchase flow as the buy
     * button.
     */
    @Override public void onProgramsEnd() {
        buyBook();
    }

    /**
     * Stores the fragment's list as is; later clicks read from it.
     */
    @Override public void onProgramsLoaded(ArrayList<ADP0100> programs) {
        this.programs = programs;
    }

    /**
     * Acts only for the pay-success action whose CODE extra equals the shown book's code. It
     * switches the buy area to child 1, makes the program adapter selectable and redraws it, then
     * adds the book to the shelf.
     */
    public class PayReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if ("com.drarorel.reader.audio.pay.success".equals(intent.getAction()) && book.getBookcode().equals(intent.getStringExtra("CODE"))) {
                if (mBuySwitcherView != null) mBuySwitcherView.setDisplayedChild(1);
                AudioBookProgramAdapter adapter = programFragment.adapter;
                if (adapter != null) {
                    adapter.selectable = true;
                    adapter.notifyDataSetChanged();
                }
                addToBookshelf();
            }
        }
    }

    /**
     * Serves pages from the activity's fragments list; the page count comes from titles, so titles
     * must be set and match that list's length.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public String[] titles;

        public TabPagerAdapter(FragmentManager fm, AudioBookDetailCallback callback) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            // Reports no pages until bindData assigns the titles.
            return titles == null ? 0 : titles.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
