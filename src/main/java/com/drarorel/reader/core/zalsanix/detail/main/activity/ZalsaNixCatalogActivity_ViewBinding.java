/*
 * Connects ZalsaNixCatalogActivity to its inflated layout. The constructor looks up each view by
 * id, casts the three content views into the activity's public fields, and installs listeners on
 * the two buttons. unbind() reverses all of this, and it may run only once.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's title, tabs and pager by id, and routes back and menu taps through
 * DebouncingOnClickListener.
 */
public class ZalsaNixCatalogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses the null value to detect a second call.
     */
    public ZalsaNixCatalogActivity target;

    /**
     * The button views are kept only so unbind() can detach the listeners installed on them.
     */
    public View backView;
    public View menuView;

    public ZalsaNixCatalogActivity_ViewBinding(final ZalsaNixCatalogActivity target, View source) {
        this.target = target;
        // findRequiredView throws if source has no view with this id, and castView throws if the
        // view is not a TextView. Either way, a layout mismatch fails at bind time instead of
        // later.
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_title, "field 'mTitle'"), R.id.pin_de_catalog_title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_taber, "field 'mTabLayout'"), R.id.pin_de_catalog_taber, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_viewpager, "field 'mViewPager'"), R.id.pin_de_catalog_viewpager, "field 'mViewPager'", ViewPager.class);

        // The description string names the target method and appears only in the error message
        // when the view is missing.
        backView = Utils.findRequiredView(source, R.id.pin_de_catalog_back, "method 'onBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final constructor parameter rather than the field, so
                // it keeps the activity reachable until unbind() removes it.
                target.onBackClick();
            }
        });

        menuView = Utils.findRequiredView(source, R.id.pin_de_catalog_menu, "method 'onMenuClick'");
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClick();
            }
        });
    }

    @Override
    public void unbind() {
        final ZalsaNixCatalogActivity target = this.target;
        // Calling unbind() a second time throws IllegalStateException rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The listeners are detached before the view references are dropped, because each listener
        // holds the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.menuView.setOnClickListener(null);
        this.menuView = null;
    }
}
