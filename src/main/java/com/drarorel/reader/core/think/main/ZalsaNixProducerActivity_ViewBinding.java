/*
 * Binds ZalsaNixProducerActivity's annotated fields to views found under the given root and sends
 * clicks on the order, finish, share and failure views to target.OnClick. Each Butterknife
 * findRequired... lookup throws if the id is missing or the view has the wrong type, naming the
 * field or method in the message. unbind reverses all of it and may be called only once.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.epandview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.yc.library.TagFlowLayout;

public class ZalsaNixProducerActivity_ViewBinding implements Unbinder {
    public ZalsaNixProducerActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    public View orderButton;
    public View finishButton;
    public View shareButton;
    public View failureButton;

    public ZalsaNixProducerActivity_ViewBinding(final ZalsaNixProducerActivity target, View source) {
        this.target = target;
        target.mProducerBgView = Utils.findRequiredViewAsType(source, R.id.producer_bg, "field 'mProducerBgView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.producer_title, "field 'mTitleView'", TextView.class);
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.producer_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.producer_name, "field 'mNameView'", TextView.class);
        target.mNumsView = Utils.findRequiredViewAsType(source, R.id.producer_nums, "field 'mNumsView'", TextView.class);
        target.mAbstractView = Utils.findRequiredViewAsType(source, R.id.producer_abstract, "field 'mAbstractView'", ExpandableTextView.class);
        // producer_order is both a bound field and a click target, so it is found once and then
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.producer_order, "field 'mOrderView' and method 'OnClick'");
        target.mOrderView = Utils.castView(view, R.id.producer_order, "field 'mOrderView'", TextView.class);
        orderButton = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a quick double
        // tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.producer_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mFowView = Utils.findRequiredViewAsType(source, R.id.flow_content, "field 'mFowView'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.producer_finish, "method 'OnClick'");
        finishButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.producer_share, "method 'OnClick'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.producer_failure, "method 'OnClick'");
        failureButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixProducerActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, onOffsetChanged's null check on mTitleView makes late offset events
        // harmless.
        target.mProducerBgView = null;
        target.mTitleView = null;
        target.mSwitcherView = null;
        target.mNameView = null;
        target.mNumsView = null;
        target.mAbstractView = null;
        target.mOrderView = null;
        target.mAppBarLayout = null;
        target.mFowView = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        orderButton.setOnClickListener(null);
        orderButton = null;
        finishButton.setOnClickListener(null);
        finishButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;
        failureButton.setOnClickListener(null);
        failureButton = null;
    }
}
