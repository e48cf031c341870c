/*
 * Binds nine view fields of ZalsaNixProducerActivity and sends clicks on the order, finish, share
 * and failure views to its single OnClick method. unbind nulls those fields and removes the four
 * listeners. It may run only once.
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

public class ZalsaNixProducerActivity_ViewBinding implements Unbinder {

    public ZalsaNixProducerActivity target;

    public View orderClickView,
            finishClickView,
            shareClickView,
            failureClickView;

    public ZalsaNixProducerActivity_ViewBinding(ZalsaNixProducerActivity target, View source) {
        this.target = target;

        View v;

        // Each field takes two lookups. The second starts at v, which itself has the id, and
        // returns it cast to the field's type, failing if the type does not match.
        v = Utils.findRequiredView(source, R.id.producer_bg, "field 'mProducerBgView'");
        target.mProducerBgView = Utils.findRequiredViewAsType(v, R.id.producer_bg, "field 'mProducerBgView'", ImageView.class);

        v = Utils.findRequiredView(source, R.id.producer_title, "field 'mTitleView'");
        target.mTitleView = Utils.findRequiredViewAsType(v, R.id.producer_title, "field 'mTitleView'", TextView.class);

        v = Utils.findRequiredView(source, R.id.producer_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.findRequiredViewAsType(v, R.id.producer_switcher, "field 'mSwitcherView'", ViewAnimator.class);

        v = Utils.findRequiredView(source, R.id.producer_name, "field 'mNameView'");
        target.mNameView = Utils.findRequiredViewAsType(v, R.id.producer_name, "field 'mNameView'", TextView.class);

        v = Utils.findRequiredView(source, R.id.producer_nums, "field 'mNumsView'");
        target.mNumsView = Utils.findRequiredViewAsType(v, R.id.producer_nums, "field 'mNumsView'", TextView.class);

        v = Utils.findRequiredView(source, R.id.producer_abstract, "field 'mAbstractView'");
        target.mAbstractView = Utils.findRequiredViewAsType(v, R.id.producer_abstract, "field 'mAbstractView'", ExpandableTextView.class);

        // The order view is both a bound field and a click target, so its description names both.
        v = Utils.findRequiredView(source, R.id.producer_order, "field 'mOrderView' and method 'OnClick'");
        target.mOrderView = Utils.findRequiredViewAsType(v, R.id.producer_order, "field 'mOrderView'", TextView.class);
        orderClickView = v;
        // The debouncing base class drops rapid repeat clicks before doClick runs.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so OnClick can switch on its id.
                target.OnClick(v);
            }
        });

        v = Utils.findRequiredView(source, R.id.producer_appBar, "field 'mAppBarLayout'");
        target.mAppBarLayout = Utils.findRequiredViewAsType(v, R.id.producer_appBar, "field 'mAppBarLayout'", AppBarLayout.class);

        v = Utils.findRequiredView(source, R.id.flow_content, "field 'mFowView'");
        target.mFowView = Utils.findRequiredViewAsType(v, R.id.flow_content, "field 'mFowView'", TagFlowLayout.class);

        // Finish, share and failure are click-only: they are kept here for unbind but not stored
        // in the activity.
        v = Utils.findRequiredView(source, R.id.producer_finish, "method 'OnClick'");
        finishClickView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        v = Utils.findRequiredView(source, R.id.producer_share, "method 'OnClick'");
        shareClickView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        v = Utils.findRequiredView(source, R.id.producer_failure, "method 'OnClick'");
        failureClickView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // nulled. A second call throws.
        ZalsaNixProducerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references. Its null checks on mTitleView and
        // mSwitcherView cover callbacks that arrive later.
        target.mProducerBgView = null;
        target.mTitleView = null;
        target.mSwitcherView = null;
        target.mNameView = null;
        target.mNumsView = null;
        target.mAbstractView = null;
        target.mOrderView = null;
        target.mAppBarLayout = null;
        target.mFowView = null;

        // The anonymous listeners captured the constructor's target parameter, so removing them is
        // what stops clicks from reaching the activity after unbind.
        orderClickView.setOnClickListener(null);
        orderClickView = null;

        finishClickView.setOnClickListener(null);
        finishClickView = null;

        shareClickView.setOnClickListener(null);
        shareClickView = null;

        failureClickView.setOnClickListener(null);
        failureClickView = null;
    }
}
