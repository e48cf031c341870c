/*
 * Hosts the purchase screen, a tabbed pager of eight pages with a login gate and a back button.
 * init builds the fragment list once. The inner adapter then serves pages and tab titles from that
 * shared list by index, so the list and the titles array must stay the same length and in the same
 * order. The pager gets its adapter before the tab layout is linked to it, and that order is what
 * lets the tabs read their labels.
 */
package com.drarorel.reader.core.purchase.main;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0100;
import com.drarorel.reader.bean.PCF.PCF0200;
import com.drarorel.reader.bean.PCF.PCF0300;
import com.drarorel.reader.bean.PCF.PCF0400;
import com.drarorel.reader.bean.PCF.PCF0500;
import com.drarorel.reader.bean.PCF.PCF0600;
import com.drarorel.reader.bean.PCF.PCF0700;
import com.drarorel.reader.core.purchase.subs.fragment.PurchaseFragment;
import com.google.android.material.tabs.TabLayout;

import app.ui.base2.StatusBarActivity;
import app.cardsearch.CardBagFragment;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import pager.PurchasePageChangeListener;
import app.session.UserPrefs;

import java.util.ArrayList;

public class PurchaseActivity extends StatusBarActivity {

    @BindView(R.id.purchase_tabs)
    public TabLayout mTaberLayout;

    @BindView(R.id.purchase_fragment_vp)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments;

    public int initialLocation;

    @Override
    public void init() {
        // Without a login, the login screen is opened and this activity is finished.
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(this);
            finish();
        }

        // Index of the page to open first, taken from the LOCATION extra; it is 0, the first tab,
        // when the extra is absent.
        initialLocation = getIntent().getIntExtra("LOCATION", 0);

        // Order here is the tab order: index 1 is the card bag, and every other entry is a
        // purchase list given a filter string and a bean class.
        fragments = new ArrayList<>();
        fragments.add(PurchaseFragment.newInstance("文献", PCF0100.class));
        // The card bag gets a VALUE argument of false before it joins the list.
        Fragment cardBag = new CardBagFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("VALUE", false);
        cardBag.setArguments(bundle);
        fragments.add(cardBag);
        fragments.add(PurchaseFragment.newInstance("1,2", PCF0200.class));
        fragments.add(PurchaseFragment.newInstance("5", PCF0300.class));
        fragments.add(PurchaseFragment.newInstance("4", PCF0400.class));
        fragments.add(PurchaseFragment.newInstance("文集", PCF0500.class));
        fragments.add(PurchaseFragment.newInstance("20", PCF0600.class));
        fragments.add(PurchaseFragment.newInstance("22", PCF0700.class));

        mViewPager.setAdapter(new PurchasePagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count, 8, keeps every page alive off screen, since no page is
        // more than 7 away from the current one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new PurchasePageChangeListener(this));
        // false switches to the start page without the scroll animation.
        mViewPager.setCurrentItem(initialLocation, false);

        // Runs after setAdapter so the tabs are created from getPageTitle.
        mTaberLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.purchase_back)
    public void onClick(View sender) {
        if (sender.getId() == R.id.purchase_back)
            ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_shelf_purchase;
    }

    public class PurchasePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One title per entry in fragments, by the same index; a ninth fragment would make
         * getPageTitle throw ArrayIndexOutOfBoundsException.
         */
        public final String[] titles = {"文献", "卡包", "期刊", "图书", "工具书", "文集", "有声书", "课程"};

        public PurchasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init rather than making new ones.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
