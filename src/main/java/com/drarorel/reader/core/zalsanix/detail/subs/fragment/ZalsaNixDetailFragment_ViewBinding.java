/*
 * Finds each view the detail fragment needs in the inflated layout, casts it to its expected
 * widget type and stores it in a fragment field. It also attaches click listeners that all forward
 * to the fragment's single OnCLick method. The constructor does all the binding at once, so the
 * fragment's fields are usable as soon as it returns. unbind reverses that work by nulling those
 * fields, removing the six click listeners and dropping its own references. unbind may run only
 * once per instance, because a second call finds target already null and throws.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the fragment and the clickable views only from construction until unbind; the rest of the
 * code reads the fragment's own fields, not these.
 */
public class ZalsaNixDetailFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public ZalsaNixDetailFragment target;

    /**
     * Views that got click listeners, kept so unbind can detach them; finish, collect, share and
     * failure have no matching fragment field, so these references are the only hold on them here.
     */
    public View viewCover;
    public View viewHaveAudio;
    public View viewFinish;
    public View viewCollect;
    public View viewShare;
    public View viewFailure;

    /**
     * findRequiredView throws if the id is absent from source, and castView throws if the view is
     * not of the requested class; both name the field or method from the description string, so a
     * layout that drops or retypes one of these ids fails here instead of leaving a null field.
     */
    public ZalsaNixDetailFragment_ViewBinding(final ZalsaNixDetailFragment target, final View source) {
        this.target = target;
        // The one local view is reused for every lookup, and each result is stored in a fragment
        // field before the next lookup overwrites it.
        View view =
                                        Utils.findRequiredView(source, R.id.pin_de_detail_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.castView(view, R.id.pin_de_detail_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_detail_bg, "field 'mBgView'");
        target.mBgView = Utils.castView(view, R.id.pin_de_detail_bg, "field 'mBgView'", ImageView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_top_title, "field 'mTopTitleView'");
        target.mTopTitleView = Utils.castView(view, R.id.pin_de_top_title, "field 'mTopTitleView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_collect_icon, "field 'mCollectIconView'");
        target.mCollectIconView = Utils.castView(view, R.id.pin_de_collect_icon, "field 'mCollectIconView'", ImageView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_share_icon, "field 'mShareIconView'");
        target.mShareIconView = Utils.castView(view, R.id.pin_de_share_icon, "field 'mShareIconView'", ImageView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_appBar, "field 'mBarLayout'");
        target.mBarLayout = Utils.castView(view, R.id.pin_de_appBar, "field 'mBarLayout'", AppBarLayout.class);
        // The cover is both a field and a click source, so the same view is cast into mCoverView
        // and also kept in viewCover for unbind.
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_cover, "field 'mCoverView' and method 'OnCLick'");
        target.mCoverView = Utils.castView(view, R.id.pin_de_cover, "field 'mCoverView'", ImageView.class);
        viewCover = view;
        // DebouncingOnClickListener drops a tap that follows another accepted tap too closely,
        // then passes the tapped view to OnCLick so that one method can tell which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
        // Like the cover, the audio sign is bound both as a field and as a click source.
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_have_audio, "field 'mHaveAudioSign' and method 'OnCLick'");
        target.mHaveAudioSign = Utils.castView(view, R.id.pin_de_have_audio, "field 'mHaveAudioSign'", ImageView.class);
        viewHaveAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_content, "field 'mContent'");
        // mContent is cast to MonitorView, the same list widget type the must-read and new-book
        // fragments use.
        target.mContent = Utils.castView(view, R.id.pin_de_content, "field 'mContent'", MonitorView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_title, "field 'mTitleView'");
        target.mTitleView = Utils.castView(view, R.id.pin_de_title, "field 'mTitleView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_classic, "field 'mClassicView'");
        target.mClassicView = Utils.castView(view, R.id.pin_de_classic, "field 'mClassicView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_classic_divide, "field 'mClassicDividerView'");
        target.mClassicDividerView = Utils.castView(view, R.id.pin_de_classic_divide, "field 'mClassicDividerView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_author, "field 'mAuthorView'");
        target.mAuthorView = Utils.castView(view, R.id.pin_de_author, "field 'mAuthorView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_sale_label, "field 'mSaleLabelView'");
        target.mSaleLabelView = Utils.castView(view, R.id.pin_de_sale_label, "field 'mSaleLabelView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_real_price, "field 'mRealPriceView'");
        target.mRealPriceView = Utils.castView(view, R.id.pin_de_real_price, "field 'mRealPriceView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_original_price, "field 'mOriginalPriceView'");
        target.mOriginalPriceView = Utils.castView(view, R.id.pin_de_original_price, "field 'mOriginalPriceView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_notice, "field 'mNoticeView'");
        target.mNoticeView = Utils.castView(view, R.id.pin_de_notice, "field 'mNoticeView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_info_icon, "field 'mAbstractTopIcon'");
        target.mAbstractTopIcon = Utils.castView(view, R.id.pin_de_info_icon, "field 'mAbstractTopIcon'", ImageView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_info, "field 'mAbstractTopTitle'");
        target.mAbstractTopTitle = Utils.castView(view, R.id.pin_de_info, "field 'mAbstractTopTitle'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_abstract_content, "field 'mAbstractView'");
        // The abstract must be an ExpandableTextView in the layout, or this cast throws.
        target.mAbstractView = Utils.castView(view, R.id.pin_de_abstract_content, "field 'mAbstractView'", ExpandableTextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_download_pdf, "field 'mDownloadPdf'");
        // Both download buttons are bound as DownloadProgressButton fields only; this binding
        // gives them no click listener.
        target.mDownloadPdf = Utils.castView(view, R.id.pin_de_download_pdf, "field 'mDownloadPdf'", DownloadProgressButton.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_download_epub, "field 'mDownloadEPub'");
        target.mDownloadEPub = Utils.castView(view, R.id.pin_de_download_epub, "field 'mDownloadEPub'", DownloadProgressButton.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_open_vip_hold, "field 'mOpenVipHold'");
        // The VIP group is bound as its ConstraintLayout container plus icon, text and open image,
        // using the AppCompat types the layout must match.
        target.mOpenVipHold = Utils.castView(view, R.id.pin_de_open_vip_hold, "field 'mOpenVipHold'", ConstraintLayout.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_vip_icon, "field 'mOpenVipIcon'");
        target.mOpenVipIcon = Utils.castView(view, R.id.pin_de_vip_icon, "field 'mOpenVipIcon'", AppCompatImageView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_vip_text, "field 'mOpenVipText'");
        target.mOpenVipText = Utils.castView(view, R.id.pin_de_vip_text, "field 'mOpenVipText'", AppCompatTextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_vip_open, "field 'mOpenVipOpen'");
        target.mOpenVipOpen = Utils.castView(view, R.id.pin_de_vip_open, "field 'mOpenVipOpen'", AppCompatImageView.class);
        // From here on, views are bound only for clicks and have no fragment field, so the
        // description names just the method.
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_finish, "method 'OnCLick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_collect, "method 'OnCLick'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_share, "method 'OnCLick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.pin_de_detail_failure, "method 'OnCLick'");
        viewFailure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnCLick(v);
            }
        });
    }

    /**
     * Copies target to a local so the field can be cleared first; if target is already null, the
     * bindings were released earlier and the call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        ZalsaNixDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the fragment keeps no view from a
        // destroyed layout, and any later use of these fields has to allow for null.
        target.mSwitcherView = null;
        target.mBgView = null;
        target.mTopTitleView = null;
        target.mCollectIconView = null;
        target.mShareIconView = null;
        target.mBarLayout = null;
        target.mCoverView = null;
        target.mHaveAudioSign = null;
        target.mContent = null;
        target.mTitleView = null;
        target.mClassicView = null;
        target.mClassicDividerView = null;
        target.mAuthorView = null;
        target.mSaleLabelView = null;
        target.mRealPriceView = null;
        target.mOriginalPriceView = null;
        target.mNoticeView = null;
        target.mAbstractTopIcon = null;
        target.mAbstractTopTitle = null;
        target.mAbstractView = null;
        target.mDownloadPdf = null;
        target.mDownloadEPub = null;
        target.mOpenVipHold = null;
        target.mOpenVipIcon = null;
        target.mOpenVipText = null;
        target.mOpenVipOpen = null;

        // Removing each listener detaches the anonymous listener, which captures target, from its
        // view; the six removals match the six listeners set in the constructor.
        viewCover.setOnClickListener(null);
        viewCover = null;
        viewHaveAudio.setOnClickListener(null);
        viewHaveAudio = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewFailure.setOnClickListener(null);
        viewFailure = null;
    }
}
