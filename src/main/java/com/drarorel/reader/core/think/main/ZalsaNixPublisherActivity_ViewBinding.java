/*
 * Binds ZalsaNixPublisherActivity's nine view fields by id and hooks four click targets to its
 * OnClick through debounced listeners. The order view is both a field and a click target: it is
 * found once, cast to TextView for mOrderView, and kept in orderClickView. unbind clears all nine
 * fields, detaches the four listeners and throws IllegalStateException on a second call. After
 * unbind, the activity's null checks on mSwitcherView and mTitleView keep late callbacks away from
 * the views.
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

public class ZalsaNixPublisherActivity_ViewBinding implements Unbinder {
  public ZalsaNixPublisherActivity target;

  public View orderClickView;

  public View finishClickView;

  public View shareClickView;

  public View failureClickView;

  /**
   * Each lookup is required, so any id missing from the layout throws here and the activity is
   * left partly bound.
   */
  public ZalsaNixPublisherActivity_ViewBinding(final ZalsaNixPublisherActivity target, View source) {
    this.target = target;

    View view;
    target.mPublisherBgView = Utils.findRequiredViewAsType(source, R.id.publisher_bg, "field 'mPublisherBgView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.publisher_title, "field 'mTitleView'", TextView.class);
    target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.publisher_switcher, "field 'mSwitcherView'", ViewAnimator.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.publisher_name, "field 'mNameView'", TextView.class);
    target.mNumsView = Utils.findRequiredViewAsType(source, R.id.publisher_nums, "field 'mNumsView'", TextView.class);
    target.mAbstractView = Utils.findRequiredViewAsType(source, R.id.publisher_abstract, "field 'mAbstractView'", ExpandableTextView.class);
    // One lookup serves both the field and the click handler. The description names both so that a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.publisher_order, "field 'mOrderView' and method 'OnClick'");
    // castView throws if the view under this id is not a TextView.
    target.mOrderView = Utils.castView(view, R.id.publisher_order, "field 'mOrderView'", TextView.class);
    orderClickView = view;
    // The debounced listener drops a fast second tap, so the order popup is not opened twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These lookups do not depend on each other, so their order among the listener setups does not
    // matter.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.publisher_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFowView = Utils.findRequiredViewAsType(source, R.id.flow_content, "field 'mFowView'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.publisher_finish, "method 'OnClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_share, "method 'OnClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_failure, "method 'OnClick'");
    failureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the binding's own reference is nulled next.
    ZalsaNixPublisherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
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

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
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
