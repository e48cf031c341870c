/*
 * Connects a CourseDetailsActivity to its inflated layout. The constructor looks up each required
 * view under the source root by resource id, casts it to the field's declared type and stores it
 * on the activity. It also attaches a debouncing click listener to nine views, and all nine route
 * to the activity's single OnClick method. Views carrying listeners are kept in this object's own
 * fields so unbind can detach them later. unbind may run only once; it clears every activity field
 * it set and every listener, then leaves this binding unusable.
 */
package com.drarorel.reader.core.audio.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled as the first step of unbind, so a null value marks a
     * binding that has already been cleared.
     */
    public CourseDetailsActivity target;

    /**
     * These click-bound views are kept only so unbind can remove their listeners; viewAddBookShelf
     * and viewBuyListen refer to the same views the activity holds as mAddBookShelfView and
     * mBuyListenView.
     */
    public View viewAddBookShelf;
    public View viewBuyListen;
    public View viewFinish;
    public View viewCollect;
    public View viewShare;
    public View viewFailure;
    public View viewFreeAudition;
    public View viewBuy;
    public View viewListen;

    /**
     * Each lookup pairs findRequiredView, which throws if the id is absent under source, with
     * castView, which throws if the view is not of the expected class; the quoted description
     * string only feeds those error messages. The first failure aborts the constructor, so the
     * activity keeps the fields bound before it and gets no listeners on views after it.
     */
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused by every click block, so each block copies the found view into
        // its own field before the next lookup overwrites it.
        View view;
        // The views up to mBuySwitcherView are bound only as activity fields, with no listener
        // attached.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_switcher, "field 'mSwitcherView'"), R.id.course_details_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mFinishIconView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_finish_icon, "field 'mFinishIconView'"), R.id.course_details_finish_icon, "field 'mFinishIconView'", ImageView.class);
        target.mCollectIconView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_collect_icon, "field 'mCollectIconView'"), R.id.course_details_collect_icon, "field 'mCollectIconView'", ImageView.class);
        target.mShareIconView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_share_icon, "field 'mShareIconView'"), R.id.course_details_share_icon, "field 'mShareIconView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_title, "field 'mTitleView'"), R.id.course_details_title, "field 'mTitleView'", TextView.class);
        // The divider is stored as a plain View, so no cast is made and any view type at that id
        // is accepted.
        target.mDividerLine = Utils.findRequiredView(source, R.id.course_details_divider_line, "field 'mDividerLine'");
        target.mTitleBarlayout = Utils.castView(Utils.findRequiredView(source, R.id.course_details_title_layout, "field 'mTitleBarlayout'"), R.id.course_details_title_layout, "field 'mTitleBarlayout'", LinearLayout.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.course_details_appBar, "field 'mAppBarLayout'"), R.id.course_details_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_cover, "field 'mCoverView'"), R.id.course_details_cover, "field 'mCoverView'", AppCompatImageView.class);
        target.mPlayCountView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_play_count, "field 'mPlayCountView'"), R.id.course_details_play_count, "field 'mPlayCountView'", TextView.class);
        target.mAuthorAndTitleView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_author_and_title, "field 'mAuthorAndTitleView'"), R.id.course_details_author_and_title, "field 'mAuthorAndTitleView'", TextView.class);
        target.mInfoView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_info, "field 'mInfoView'"), R.id.course_details_info, "field 'mInfoView'", TextView.class);
        target.mSaleLabelView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_sale_label, "field 'mSaleLabelView'"), R.id.course_details_sale_label, "field 'mSaleLabelView'", TextView.class);
        target.mRealPriceView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_real_price, "field 'mRealPriceView'"), R.id.course_details_real_price, "field 'mRealPriceView'", TextView.class);
        target.mOriginalPriceView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_original_price, "field 'mOriginalPriceView'"), R.id.course_details_original_price, "field 'mOriginalPriceView'", TextView.class);
        target.mPromotionView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_promotion, "field 'mPromotionView'"), R.id.course_details_promotion, "field 'mPromotionView'", TextView.class);
        target.mOpenVipHold = Utils.castView(Utils.findRequiredView(source, R.id.course_details_vip_hold, "field 'mOpenVipHold'"), R.id.course_details_vip_hold, "field 'mOpenVipHold'", ConstraintLayout.class);
        target.mOpenVipIcon = Utils.castView(Utils.findRequiredView(source, R.id.course_details_vip_icon, "field 'mOpenVipIcon'"), R.id.course_details_vip_icon, "field 'mOpenVipIcon'", AppCompatImageView.class);
        target.mOpenVipText = Utils.castView(Utils.findRequiredView(source, R.id.course_details_vip_text, "field 'mOpenVipText'"), R.id.course_details_vip_text, "field 'mOpenVipText'", AppCompatTextView.class);
        target.mOpenVipOpen = Utils.castView(Utils.findRequiredView(source, R.id.course_details_vip_open, "field 'mOpenVipOpen'"), R.id.course_details_vip_open, "field 'mOpenVipOpen'", AppCompatImageView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.course_details_tabs, "field 'mTabLayout'"), R.id.course_details_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.course_details_vp, "field 'mViewPager'"), R.id.course_details_vp, "field 'mViewPager'", ViewPager.class);
        target.mBuySwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.course_details_bottom_switcher, "field 'mBuySwitcherView'"), R.id.course_details_bottom_switcher, "field 'mBuySwitcherView'", ViewAnimator.class);
        // The bookshelf and buy-listen views serve both as activity fields and as click sources,
        // so a single lookup covers both uses, and the description names both so a failure message
        // points at either one.
        view = Utils.findRequiredView(source, R.id.course_details_add_bookshelf, "field 'mAddBookShelfView' and method 'OnClick'");
        target.mAddBookShelfView = Utils.castView(view, R.id.course_details_add_bookshelf, "field 'mAddBookShelfView'", TextView.class);
        viewAddBookShelf = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, and its block is shared across
        // every instance, so a tap on any of these nine views briefly ignores taps on the others.
        // Because all nine call the same OnClick, the view passed in is the only way that method
        // can tell which one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_buy_listen, "field 'mBuyListenView' and method 'OnClick'");
        target.mBuyListenView = Utils.castView(view, R.id.course_details_buy_listen, "field 'mBuyListenView'", TextView.class);
        viewBuyListen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // From here on, views are bound only for clicks: the activity keeps no field for them and
        // reaches them only through the view handed to OnClick.
        view = Utils.findRequiredView(source, R.id.course_details_finish, "method 'OnClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_collect, "method 'OnClick'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_share, "method 'OnClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_failure, "method 'OnClick'");
        viewFailure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_free_audition, "method 'OnClick'");
        viewFreeAudition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_buy, "method 'OnClick'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_details_Listen, "method 'OnClick'");
        viewListen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any other step makes a second
        // unbind throw IllegalStateException instead of clearing an already released activity.
        CourseDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's hold on the view tree; any activity code
        // that reads these fields after unbind will get null.
        target.mSwitcherView = null;
        target.mFinishIconView = null;
        target.mCollectIconView = null;
        target.mShareIconView = null;
        target.mTitleView = null;
        target.mDividerLine = null;
        target.mTitleBarlayout = null;
        target.mAppBarLayout = null;
        target.mCoverView = null;
        target.mPlayCountView = null;
        target.mAuthorAndTitleView = null;
        target.mInfoView = null;
        target.mSaleLabelView = null;
        target.mRealPriceView = null;
        target.mOriginalPriceView = null;
        target.mPromotionView = null;
        target.mOpenVipHold = null;
        target.mOpenVipIcon = null;
        target.mOpenVipText = null;
        target.mOpenVipOpen = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBuySwitcherView = null;
        target.mAddBookShelfView = null;
        target.mBuyListenView = null;

        // Clearing each listener removes the anonymous listener that captured target, so these
        // views no longer keep the activity reachable once this binding is discarded.
        viewAddBookShelf.setOnClickListener(null);
        viewAddBookShelf = null;
        viewBuyListen.setOnClickListener(null);
        viewBuyListen = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewFailure.setOnClickListener(null);
        viewFailure = null;
        viewFreeAudition.setOnClickListener(null);
        viewFreeAudition = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewListen.setOnClickListener(null);
        viewListen = null;
    }
}
