/*
 * Shows one catalog passed in the launching Intent as a titled set of tab pages. init reads the
 * serialized catalog stored under "DATA", gives it to a pager adapter, ties the tab strip to the
 * pager and puts the catalog name in the title. The activity listens to page changes so that
 * swipe-back works only while the first page is showing, and it drops that listener in onDestroy.
 */
package com.drarorel.reader.core.think.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TST0001;
import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseActivity;
import modules.reader.app.ui.think.data.adapter.CatalogPagerAdapter;

public class ThinkCatalogActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.action_think_catalog_title)
    public TextView mTitle;
    @BindView(R.id.action_think_catalog_taber)
    public TabLayout mTabLayout;
    @BindView(R.id.action_think_catalog_viewpager)
    public ViewPager mViewPager;

    /**
     * Set once in init and also read by the binding class when the menu view is clicked, which
     * passes its code on. It stays null if the Intent carries no "DATA" extra, and init then fails
     * when it reads the name.
     */
    public TST0001 catalog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_think_catalog;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        catalog = (TST0001) intent.getSerializableExtra("DATA");
        StatService.onEvent(this, "A00203", "图书分类详情");
        mViewPager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), catalog));
        mViewPager.addOnPageChangeListener(this);
        // Tabs are built from the adapter's pages, so this call must come after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mTitle.setText(catalog.getNAME());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addOnPageChangeListener call in init.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Swipe-back is allowed only on the first page.
        setSwipeBackEnable(i==0);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
