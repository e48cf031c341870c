/*
 * Connects HomeFragment to its layout. Each required view is looked up by id, cast and stored in
 * the fragment's fields. Scanner, account, search and failure clicks all go to the single
 * onClick(View), which tells them apart by id. The four clickable views are kept so unbind can
 * remove their listeners; unbind also nulls the seven view fields, works only once, and throws on
 * a second call.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can clear the click listener on each of these views.
   */
  public View viewAccount;

  public View viewScanner;

  public View viewSearch;

  public View viewFailure;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredView or castView throw
    // IllegalStateException naming the quoted field.
    target.mAppBar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBar'"), R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_layout, "field 'mToolBar'"), R.id.toolbar_layout, "field 'mToolBar'", CollapsingToolbarLayout.class);
    // Scanner and account are both fields and click sources, so a single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.home_scanner, "field 'mScanner' and method 'onClick'");
    target.mScanner = Utils.castView(view, R.id.home_scanner, "field 'mScanner'", AppCompatImageView.class);
    viewScanner = view;
    // The clicked view is passed on because onClick chooses its action from v.getId(); the
    // debouncing listener ignores repeat taps that come before the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_account, "field 'mAccount' and method 'onClick'");
    target.mAccount = Utils.castView(view, R.id.home_account, "field 'mAccount'", ShapeableImageView.class);
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnimator = Utils.castView(Utils.findRequiredView(source, R.id.home_switcher, "field 'mAnimator'"), R.id.home_switcher, "field 'mAnimator'", ViewAnimator.class);
    target.mSwipe = Utils.castView(Utils.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipe'"), R.id.swipeToLoadLayout, "field 'mSwipe'", SwipeToLoadLayout.class);
    // MonitorView is cast by its raw class, since its type parameters are erased at runtime.
    target.mMonitor = Utils.castView(Utils.findRequiredView(source, R.id.swipe_target, "field 'mMonitor'"), R.id.swipe_target, "field 'mMonitor'", MonitorView.class);
    // Search and failure are click sources only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_failure, "method 'onClick'");
    viewFailure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on mSwipe and mAnimator depend on these fields being null after
    // unbind.
    target.mAppBar = null;
    target.mToolBar = null;
    target.mScanner = null;
    target.mAccount = null;
    target.mAnimator = null;
    target.mSwipe = null;
    target.mMonitor = null;

    viewScanner.setOnClickListener(null);
    viewScanner = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFailure.setOnClickListener(null);
    viewFailure = null;
  }
}
