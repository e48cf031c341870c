/*
 * Connects the detail fragment to its layout: 21 view fields are looked up by id and assigned into
 * the fragment, and six views forward their taps to the fragment's single OnCLick method. Two of
 * those six, the cover and the audio sign, are both fields and click sources; the other four are
 * click sources only and are held here. unbind nulls all 21 fragment fields, detaches all six
 * listeners, and throws if run a second time.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixDetailFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; the click listeners use the constructor parameter instead, so they stay
     * tied to the fragment until they are removed.
     */
    public ZalsaNixDetailFragment target;

    public ZalsaNixDetailFragment_ViewBinding(ZalsaNixDetailFragment target, View source) {
        this.target = target;
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.pin_de_detail_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mBgView = Utils.findRequiredViewAsType(source, R.id.pin_de_detail_bg, "field 'mBgView'", ImageView.class);
        target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.pin_de_top_title, "field 'mTopTitleView'", TextView.class);
        target.mCollectIconView = Utils.findRequiredViewAsType(source, R.id.pin_de_collect_icon, "field 'mCollectIconView'", ImageView.class);
        target.mShareIconView = Utils.findRequiredViewAsType(source, R.id.pin_de_share_icon, "field 'mShareIconView'", ImageView.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.pin_de_appBar, "field 'mBarLayout'", AppBarLayout.class);
        // The view is fetched untyped first so the same reference can get a listener, then cast
        // for the field; the description string only appears in the error raised when the id is
        // missing or of the wrong type.
        View view = Utils.findRequiredView(source, R.id.pin_de_cover, "field 'mCoverView' and method 'OnCLick'");
        target.mCoverView = Utils.castView(view, R.id.pin_de_cover, "field 'mCoverView'", ImageView.class);
        // Stored so unbind can remove the listener even after the fragment's mCoverView is nulled.
        coverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // OnCLick gets the tapped view itself, so the fragment must tell the six sources
                // apart by the view, for example by its id.
                target.OnCLick(p0);
            }
        });

        // Reassigning the local view does not lose the cover, which was already saved in
        // coverClickView.
        view = Utils.findRequiredView(source, R.id.pin_de_have_audio, "field 'mHaveAudioSign' and method 'OnCLick'");
        target.mHaveAudioSign = Utils.castView(view, R.id.pin_de_have_audio, "field 'mHaveAudioSign'", ImageView.class);
        audioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.pin_de_content, "field 'mContent'", MonitorView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.pin_de_title, "field 'mTitleView'", TextView.class);
        target.mClassicView = Utils.findRequiredViewAsType(source, R.id.pin_de_classic, "field 'mClassicView'", TextView.class);
        // This divider is bound as a TextView, so the layout element with this id must be one.
        target.mClassicDividerView = Utils.findRequiredViewAsType(source, R.id.pin_de_classic_divide, "field 'mClassicDividerView'", TextView.class);
        target.mAuthorView = Utils.findRequiredViewAsType(source, R.id.pin_de_author, "field 'mAuthorView'", TextView.class);
        target.mRealPriceView = Utils.findRequiredViewAsType(source, R.id.pin_de_real_price, "field 'mRealPriceView'", TextView.class);
        target.mOriginalPriceView = Utils.findRequiredViewAsType(source, R.id.pin_de_original_price, "field 'mOriginalPriceView'", TextView.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.pin_de_notice, "field 'mNoticeView'", TextView.class);
        target.mAbstractTopIcon = Utils.findRequiredViewAsType(source, R.id.pin_de_info_icon, "field 'mAbstractTopIcon'", ImageView.class);
        target.mAbstractTopTitle = Utils.findRequiredViewAsType(source, R.id.pin_de_info, "field 'mAbstractTopTitle'", TextView.class);
        target.mAbstractView = Utils.findRequiredViewAsType(source, R.id.pin_de_abstract_content, "field 'mAbstractView'", ExpandableTextView.class);
        target.mDownloadPdf = Utils.findRequiredViewAsType(source, R.id.pin_de_download_pdf, "field 'mDownloadPdf'", DownloadProgressButton.class);
        target.mDownloadEPub = Utils.findRequiredViewAsType(source, R.id.pin_de_download_epub, "field 'mDownloadEPub'", DownloadProgressButton.class);
        // Finish, collect, share and failure have no field on the fragment, so they are fetched
        // without a cast and kept only in this binding.
        finishView = Utils.findRequiredView(source, R.id.pin_de_finish, "method 'OnCLick'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
        collectView = Utils.findRequiredView(source, R.id.pin_de_collect, "method 'OnCLick'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.pin_de_share, "method 'OnCLick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
        failureView = Utils.findRequiredView(source, R.id.pin_de_detail_failure, "method 'OnCLick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnCLick(p0);
            }
        });
    }

    /**
     * The six views below are held only to detach their listeners in unbind; views that are
     * fragment fields are cleared separately.
     */
    public View coverClickView;

    public View audioClickView;

    public View finishView;

    public View collectView;

    public View shareView;

    public View failureView;

    @Override
    public void unbind() {
        ZalsaNixDetailFragment target = this.target;
        // A second call fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // These 21 assignments mirror every field set in the constructor; a field added there must
        // be cleared here too.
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
        target.mRealPriceView = null;
        target.mOriginalPriceView = null;
        target.mNoticeView = null;
        target.mAbstractTopIcon = null;
        target.mAbstractTopTitle = null;
        target.mAbstractView = null;
        target.mDownloadPdf = null;
        target.mDownloadEPub = null;
        // Without this, a later tap would still call OnCLick on the fragment, whose view fields
        // are now null.
        coverClickView.setOnClickListener(null);
        coverClickView = null;
        audioClickView.setOnClickListener(null);
        audioClickView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
