/*
 * Connects the publisher screen's views to fields of ZalsaNixPublisherActivity and routes clicks
 * on four of them to its OnClick(View). The constructor looks up each view by id in source, casts
 * it to the field's type and stores it on the target. The four clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the target reference, nulls the nine view
 * fields on the activity and removes the click listeners; a second call throws.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixPublisherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    public ZalsaNixPublisherActivity target;

    /**
     * Held only so unbind can remove the click listener; only the order view also has a field on
     * the target, and the other three have none.
     */
    public View finishView;
    public View orderView;
    public View shareView;
    public View failureView;

    public ZalsaNixPublisherActivity_ViewBinding(ZalsaNixPublisherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field when the id is
        // absent from source, and castView throws when the view is not an ImageView, so a layout
        // mismatch fails here rather than at first use.
        target.mPublisherBgView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_bg, "field 'mPublisherBgView'"), R.id.publisher_bg, "field 'mPublisherBgView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_title, "field 'mTitleView'"), R.id.publisher_title, "field 'mTitleView'", TextView.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_switcher, "field 'mSwitcherView'"), R.id.publisher_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_name, "field 'mNameView'"), R.id.publisher_name, "field 'mNameView'", TextView.class);
        target.mNumsView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_nums, "field 'mNumsView'"), R.id.publisher_nums, "field 'mNumsView'", TextView.class);
        target.mAbstractView = Utils.castView(Utils.findRequiredView(source, R.id.publisher_abstract, "field 'mAbstractView'"), R.id.publisher_abstract, "field 'mAbstractView'", ExpandableTextView.class);
        // The order button is both a field and a click target, so the one looked-up view serves
        // the cast, the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.publisher_order, "field 'mOrderView' and method 'OnClick'");
        target.mOrderView = Utils.castView(view, R.id.publisher_order, "field 'mOrderView'", TextView.class);
        orderView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread, so a fast double tap reaches OnClick once; the activity tells the four
        // buttons apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.publisher_appBar, "field 'mAppBarLayout'"), R.id.publisher_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mFowView = Utils.castView(Utils.findRequiredView(source, R.id.flow_content, "field 'mFowView'"), R.id.flow_content, "field 'mFowView'", TagFlowLayout.class);
        // The finish, share and failure views are bound only for clicks, so no field of the target
        // is assigned for them.
        view = Utils.findRequiredView(source, R.id.publisher_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publisher_share, "method 'OnClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publisher_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixPublisherActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail here instead of touching
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPublisherBgView = null;
        target.mTitleView = null;
        target.mSwitcherView = null;
        target.mNameView = null;
        target.mNumsView = null;
        target.mAbstractView = null;
        target.mOrderView = null;
        target.mAppBarLayout = null;
        target.mFowView = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity, since each
        // one captured target.
        orderView.setOnClickListener(null);
        orderView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
