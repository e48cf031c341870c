package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds the activity's title, tabs and pager by id, and routes back and menu taps through
 * DebouncedClickListener.
 */
public class ZalsaNixCatalogActivity_ViewBinding implements Unbinder {
    public ZalsaNixCatalogActivity target;

    public View backView;
    public View menuView;

    public ZalsaNixCatalogActivity_ViewBinding(final ZalsaNixCatalogActivity target, View source) {
        this.target = target;
        target.mTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pin_de_catalog_title, "field 'mTitle'"), R.id.pin_de_catalog_title, "field 'mTitle'", TextView.class);
        target.mTabLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pin_de_catalog_taber, "field 'mTabLayout'"), R.id.pin_de_catalog_taber, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.pin_de_catalog_viewpager, "field 'mViewPager'"), R.id.pin_de_catalog_viewpager, "field 'mViewPager'", ViewPager.class);

        // The description string names the handler that the view is bound to.
        backView = ViewFinder.findRequiredView(source, R.id.pin_de_catalog_back, "method 'onBackClick'");
        backView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onBackClick();
            }
        });

        menuView = ViewFinder.findRequiredView(source, R.id.pin_de_catalog_menu, "method 'onMenuClick'");
        menuView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onMenuClick();
            }
        });
    }

    @Override
    public void unbind() {
        final ZalsaNixCatalogActivity target = this.target;
        // target is nulled on the first call, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Clearing the listeners removes the views' references to the activity before the fields
        // are dropped.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.menuView.setOnClickListener(null);
        this.menuView = null;
    }
}
