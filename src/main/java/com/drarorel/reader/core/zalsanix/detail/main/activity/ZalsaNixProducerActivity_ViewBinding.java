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

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class ZalsaNixProducerActivity_ViewBinding implements Unbinder {

    public ZalsaNixProducerActivity target;

    public View orderClickView,
            finishClickView,
            shareClickView,
            failureClickView;

    public ZalsaNixProducerActivity_ViewBinding(ZalsaNixProducerActivity target, View source) {
        this.target = target;

        View v;

        v = ViewFinder.findRequiredView(source, R.id.producer_bg, "field 'mProducerBgView'");
        target.mProducerBgView = ViewFinder.findRequiredViewAsType(v, R.id.producer_bg, "field 'mProducerBgView'", ImageView.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_title, "field 'mTitleView'");
        target.mTitleView = ViewFinder.findRequiredViewAsType(v, R.id.producer_title, "field 'mTitleView'", TextView.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_switcher, "field 'mSwitcherView'");
        target.mSwitcherView = ViewFinder.findRequiredViewAsType(v, R.id.producer_switcher, "field 'mSwitcherView'", ViewAnimator.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_name, "field 'mNameView'");
        target.mNameView = ViewFinder.findRequiredViewAsType(v, R.id.producer_name, "field 'mNameView'", TextView.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_nums, "field 'mNumsView'");
        target.mNumsView = ViewFinder.findRequiredViewAsType(v, R.id.producer_nums, "field 'mNumsView'", TextView.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_abstract, "field 'mAbstractView'");
        target.mAbstractView = ViewFinder.findRequiredViewAsType(v, R.id.producer_abstract, "field 'mAbstractView'", ExpandableTextView.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_order, "field 'mOrderView' and method 'OnClick'");
        target.mOrderView = ViewFinder.findRequiredViewAsType(v, R.id.producer_order, "field 'mOrderView'", TextView.class);
        orderClickView = v;
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.OnClick(v);
            }
        });

        v = ViewFinder.findRequiredView(source, R.id.producer_appBar, "field 'mAppBarLayout'");
        target.mAppBarLayout = ViewFinder.findRequiredViewAsType(v, R.id.producer_appBar, "field 'mAppBarLayout'", AppBarLayout.class);

        v = ViewFinder.findRequiredView(source, R.id.flow_content, "field 'mFowView'");
        target.mFowView = ViewFinder.findRequiredViewAsType(v, R.id.flow_content, "field 'mFowView'", TagFlowLayout.class);

        v = ViewFinder.findRequiredView(source, R.id.producer_finish, "method 'OnClick'");
        finishClickView = v;
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.OnClick(v);
            }
        });

        v = ViewFinder.findRequiredView(source, R.id.producer_share, "method 'OnClick'");
        shareClickView = v;
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.OnClick(v);
            }
        });

        v = ViewFinder.findRequiredView(source, R.id.producer_failure, "method 'OnClick'");
        failureClickView = v;
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixProducerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProducerBgView = null;
        target.mTitleView = null;
        target.mSwitcherView = null;
        target.mNameView = null;
        target.mNumsView = null;
        target.mAbstractView = null;
        target.mOrderView = null;
        target.mAppBarLayout = null;
        target.mFowView = null;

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
