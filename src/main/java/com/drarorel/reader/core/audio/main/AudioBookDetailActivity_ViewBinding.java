/*
 * Connects an AudioBookDetailActivity to its inflated layout. The constructor looks up each
 * required view id under the source view, casts it into the matching target field, and attaches
 * debounced click listeners that all forward to target.OnClick. Ten clickable views are kept in
 * this binding's own fields so that unbind can later detach their listeners. Four of them are also
 * assigned to target fields and six are held only here. unbind may run once after construction,
 * and it nulls every target field and listener that the constructor set.
 */
package com.drarorel.reader.core.audio.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class AudioBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields are filled in. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    public AudioBookDetailActivity target;
    /**
     * Clickable views whose listeners unbind must remove. These four are also assigned to target
     * fields, which unbind nulls independently.
     */
    public View coverView, commonBookView, addBookShelfView, listenView;
    /**
     * Click-only views with no target field. This binding holds the only references to them, so
     * unbind can reach them and clear their listeners.
     */
    public View finishView, collectView, shareView, freeAuditionView, buyView, failureView;

    /**
     * Every lookup goes through Utils.findRequiredView. If source lacks any listed id,
     * construction stops with an exception whose message includes the quoted field or method
     * description. castView likewise fails when the found view is not of the requested class.
     * Assignments run in order, so after such a failure the earlier target fields are already set
     * and the later ones are not.
     */
    public AudioBookDetailActivity_ViewBinding(final AudioBookDetailActivity target, View source) {
        this.target = target;
        // Scratch reference reused for each view that is both a field and a click target, so the
        // one found view is both cast into the field and given its listener.
        View view;
        target.mBgView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_bg, "field 'mBgView'"), R.id.audio_book_detail_bg, "field 'mBgView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_title, "field 'mTitleView'"), R.id.audio_book_detail_title, "field 'mTitleView'", TextView.class);
        target.mCollectIconView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_collect_icon, "field 'mCollectIconView'"), R.id.audio_book_detail_collect_icon, "field 'mCollectIconView'", ImageView.class);
        target.mShareIconView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_share_icon, "field 'mShareIconView'"), R.id.audio_book_detail_share_icon, "field 'mShareIconView'", ImageView.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_switcher, "field 'mSwitcherView'"), R.id.audio_book_detail_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        // The description names both the field and OnClick because this single lookup serves both
        // bindings, and a missing id reports both.
        view = Utils.findRequiredView(source, R.id.audio_book_detail_cover, "field 'mCoverView' and method 'OnClick'");
        target.mCoverView = Utils.castView(view, R.id.audio_book_detail_cover, "field 'mCoverView'", AppCompatImageView.class);
        // Kept here so unbind can still clear this view's listener independently of
        // target.mCoverView.
        coverView = view;
        // Each listener hands the clicked view to the single target.OnClick, which must tell the
        // sources apart by the view it receives. DebouncingOnClickListener filters out rapid
        // repeated clicks before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_name, "field 'mNameView'"), R.id.audio_book_detail_name, "field 'mNameView'", TextView.class);
        target.mClassicView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_classic, "field 'mClassicView'"), R.id.audio_book_detail_classic, "field 'mClassicView'", TextView.class);
        target.mAuthorDividerView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_classic_divide, "field 'mAuthorDividerView'"), R.id.audio_book_detail_classic_divide, "field 'mAuthorDividerView'", TextView.class);
        target.mAuthorView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_author, "field 'mAuthorView'"), R.id.audio_book_detail_author, "field 'mAuthorView'", TextView.class);
        target.mSaleLabelView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_sale_label, "field 'mSaleLabelView'"), R.id.audio_book_detail_sale_label, "field 'mSaleLabelView'", TextView.class);
        target.mRealPriceView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_real_price, "field 'mRealPriceView'"), R.id.audio_book_detail_real_price, "field 'mRealPriceView'", TextView.class);
        target.mOriginalPriceView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_original_price, "field 'mOriginalPriceView'"), R.id.audio_book_detail_original_price, "field 'mOriginalPriceView'", TextView.class);
        target.mReaderView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_reader, "field 'mReaderView'"), R.id.audio_book_detail_reader, "field 'mReaderView'", TextView.class);
        target.mPromotionNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_promotion, "field 'mPromotionNoticeView'"), R.id.audio_book_detail_promotion, "field 'mPromotionNoticeView'", TextView.class);
        // Same field-plus-click pattern as the cover: the view is cast into target.mCommonBookView
        // and also retained in commonBookView for unbind.
        view = Utils.findRequiredView(source, R.id.audio_book_detail_similar_layout, "field 'mCommonBookView' and method 'OnClick'");
        target.mCommonBookView = Utils.castView(view, R.id.audio_book_detail_similar_layout, "field 'mCommonBookView'", RelativeLayout.class);
        commonBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_appBar, "field 'mAppBarLayout'"), R.id.audio_book_detail_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        // The four vip views are bound only as fields. No click handling is attached to them here.
        target.mOpenVipHold = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_vip_hold, "field 'mOpenVipHold'"), R.id.audio_book_vip_hold, "field 'mOpenVipHold'", ConstraintLayout.class);
        target.mOpenVipIcon = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_vip_icon, "field 'mOpenVipIcon'"), R.id.audio_book_vip_icon, "field 'mOpenVipIcon'", AppCompatImageView.class);
        target.mOpenVipText = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_vip_text, "field 'mOpenVipText'"), R.id.audio_book_vip_text, "field 'mOpenVipText'", AppCompatTextView.class);
        target.mOpenVipOpen = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_vip_open, "field 'mOpenVipOpen'"), R.id.audio_book_vip_open, "field 'mOpenVipOpen'", AppCompatImageView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_tabs, "field 'mTabLayout'"), R.id.audio_book_detail_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_vp, "field 'mViewPager'"), R.id.audio_book_detail_vp, "field 'mViewPager'", ViewPager.class);
        target.mBuySwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.audio_book_detail_bottom_switcher, "field 'mBuySwitcherView'"), R.id.audio_book_detail_bottom_switcher, "field 'mBuySwitcherView'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.audio_book_detail_add_bookshelf, "field 'mAddBookShelfView' and method 'OnClick'");
        target.mAddBookShelfView = Utils.castView(view, R.id.audio_book_detail_add_bookshelf, "field 'mAddBookShelfView'", TextView.class);
        addBookShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        view = Utils.findRequiredView(source, R.id.audio_book_detail_Listen, "field 'mListenView' and method 'OnClick'");
        target.mListenView = Utils.castView(view, R.id.audio_book_detail_Listen, "field 'mListenView'", TextView.class);
        listenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        // From here on the views are click-only. Their descriptions mention only the method, and
        // the views are never cast or stored on target.
        finishView = Utils.findRequiredView(source, R.id.audio_book_detail_finish, "method 'OnClick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        collectView = Utils.findRequiredView(source, R.id.audio_book_detail_collect, "method 'OnClick'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        shareView = Utils.findRequiredView(source, R.id.audio_book_detail_share, "method 'OnClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        freeAuditionView = Utils.findRequiredView(source, R.id.audio_book_detail_free_audition, "method 'OnClick'");
        freeAuditionView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        buyView = Utils.findRequiredView(source, R.id.audio_book_detail_buy, "method 'OnClick'");
        buyView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
        failureView = Utils.findRequiredView(source, R.id.audio_book_detail_failure, "method 'OnClick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View v) {target.OnClick(v);}});
    }
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the activity's fields
        // can still be nulled through it afterwards.
        AudioBookDetailActivity target = this.target;
        // A repeated call finds null here and throws, instead of calling setOnClickListener on the
        // view fields that the first call already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so any later call fails the guard above.
        this.target = null;
        // Drops the view references held by the activity so the unbound hierarchy is no longer
        // reachable through its fields.
        target.mBgView = null;
        target.mTitleView = null;
        target.mCollectIconView = null;
        target.mShareIconView = null;
        target.mSwitcherView = null;
        target.mCoverView = null;
        target.mNameView = null;
        target.mClassicView = null;
        target.mAuthorDividerView = null;
        target.mAuthorView = null;
        target.mSaleLabelView = null;
        target.mRealPriceView = null;
        target.mOriginalPriceView = null;
        target.mReaderView = null;
        target.mPromotionNoticeView = null;
        target.mCommonBookView = null;
        target.mAppBarLayout = null;
        target.mOpenVipHold = null;
        target.mOpenVipIcon = null;
        target.mOpenVipText = null;
        target.mOpenVipOpen = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBuySwitcherView = null;
        target.mAddBookShelfView = null;
        target.mListenView = null;
        // Each anonymous listener captures target. Removing the listeners breaks the link from
        // these views back to the activity, and nulling the fields releases this binding's own
        // hold on the views.
        coverView.setOnClickListener(null);
        coverView = null;
        commonBookView.setOnClickListener(null);
        commonBookView = null;
        addBookShelfView.setOnClickListener(null);
        addBookShelfView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        freeAuditionView.setOnClickListener(null);
        freeAuditionView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
