/*
 * Hosts a search result screen made of a side drawer and a tab strip paired with a ViewPager2.
 * init puts a ResultTabsAdapter into the pager, lets TabLayoutMediator link the tabs to pages
 * through an ActionCallback, and registers a SearchDrawerListener on the drawer. Child fragments
 * reach the drawer through the DrawerToggleListener interface, which this activity implements with
 * toggleDrawer.
 */
package com.drarorel.reader.core.mix.main.page;

import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.mix.subs.frgm.MixSubsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.base2.StatusBarActivity;
import app.tabs.ResultTabsAdapter;
import app.search.drawer.SearchDrawerListener;
import app.callback2.ActionCallback;

public class MixSearchResultActivity extends StatusBarActivity implements MixSubsFragment.DrawerToggleListener {

    public ResultTabsAdapter pagerAdapter;

    @BindView(R.id.mix_search_drawer)
    public DrawerLayout mDrawer;
    @BindView(R.id.search_base_drawer)
    public RelativeLayout mDrawerView;

    @BindView(R.id.mix_search_taber)
    public TabLayout mTaber;
    @BindView(R.id.mix_search_pager)
    public ViewPager2 mPager;

    @Override
    public void init() {
        // The bound views must already be set when init runs, because every step here calls a
        // method on one of them.
        pagerAdapter = new ResultTabsAdapter(this);
        mDrawer.addDrawerListener(new SearchDrawerListener(this));
        mPager.setAdapter(pagerAdapter);
        // attach has to come after setAdapter, since TabLayoutMediator requires the pager to have
        // an adapter when it attaches.
        new TabLayoutMediator(mTaber, mPager, new ActionCallback(this, 21)).attach();
    }

    /**
     * Kept in step with the drawer by SearchDrawerListener.
     */
    public boolean drawerOpened;

    /**
     * Only records the drawer state and does not move the drawer itself.
     */
    public void setDrawerOpened(boolean opened) {
        this.drawerOpened = opened;
    }

    @Override
    public void toggleDrawer() {
        // Closes the drawer when it is open and opens it otherwise. The same mDrawerView is
        // passed to every call.
        if(mDrawer.isDrawerOpen(mDrawerView)) mDrawer.closeDrawer(mDrawerView);
        else mDrawer.openDrawer(mDrawerView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mix_search;
    }
}
