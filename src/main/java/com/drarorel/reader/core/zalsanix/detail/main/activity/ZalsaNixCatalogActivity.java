/*
 * Shows one catalog as tabbed pages. The serialized catalog arrives in the "DATA" extra and feeds
 * a CatalogPagerAdapter. The TabLayout builds its tabs from that pager. The activity also listens
 * to page changes so it can toggle swipe-back, and the menu button opens the catalog holder with
 * this catalog's code.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;
import com.google.android.material.tabs.TabLayout;

import app.ui.base2.StatusBarActivity;
import reader.catalog.CatalogPagerAdapter;
import app.launcher.ActivityLauncher;

public class ZalsaNixCatalogActivity extends StatusBarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.pin_de_catalog_title)
    public TextView mTitle;
    @BindView(R.id.pin_de_catalog_taber)
    public TabLayout mTabLayout;
    @BindView(R.id.pin_de_catalog_viewpager)
    public ViewPager mViewPager;

    public TST0001 catalogData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pin_de_catalog;
    }

    @Override
    public void init() {
        // The cast assumes the extra is a TST0001. If the extra is absent, catalogData is null and
        // the getNAME() call below throws NullPointerException.
        catalogData = (TST0001) getIntent().getSerializableExtra("DATA");
        mViewPager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), catalogData));
        mViewPager.addOnPageChangeListener(this);
        // Runs after setAdapter so the tabs are created from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
        // catalog Title
        mTitle.setText(catalogData.getNAME());
    }

    @OnClick(R.id.pin_de_catalog_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.pin_de_catalog_menu)
    public void onMenuClick() {
        ActivityLauncher.launchZalsaNixCatalogHolder(this, catalogData.getCODE());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in init(), so the pager keeps no reference to this destroyed
        // activity.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Swipe-back is enabled only while the first tab is showing: selecting position 2 turns it
        // off, and returning to 0 turns it on again.
        setSwipeBackEnable(position == 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
