/*
 * Wires ThinkCatalogActivity to its inflated layout. The three view fields are found by id and
 * cast. The back view and the menu view each get a debounced listener: back calls onBackPressed,
 * and menu opens another screen with the current catalog's code. unbind undoes this by clearing
 * the activity's fields and both listeners, and a second unbind throws.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import app.launcher.ActivityLauncher;

public class ThinkCatalogActivity_ViewBinding implements Unbinder {
  public ThinkCatalogActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  public View backClickView;

  public View menuClickView;

  public ThinkCatalogActivity_ViewBinding(final ThinkCatalogActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_think_catalog_title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.action_think_catalog_taber, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.action_think_catalog_viewpager, "field 'mViewPager'", ViewPager.class);
    // The quoted text is used only in the error raised when the id is missing from the layout,
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.action_think_catalog_back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_think_catalog_menu, "method 'onMenuClick'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.catalog is read when the click happens, not at bind time, so init must have set
        // it by then. A null catalog would throw here.
        ActivityLauncher.launchZalsaNixCatalogHolder(target, target.catalog.getCODE());
      }
    });
  }

  @Override
  public void unbind() {
    ThinkCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
