/*
 * Presents three ranking lists as swipeable pages under a tab strip. init fills the fragments list
 * before building the adapter, which reads its count and its pages straight from that list. It
 * then attaches the pager to the tabs so each tab takes its label from getPageTitle. The back
 * control finishes the activity with a slide-out.
 */
package com.drarorel.reader.core.rank.mian;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.rank.subs.BookRankFragment;
import com.drarorel.reader.core.rank.subs.CorpRankFragment;
import com.drarorel.reader.core.rank.subs.JourRankFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WeekRankActivity extends StatusBarActivity {
    @BindView(R.id.week_rank_taber)
    public TabLayout taber;
    @BindView(R.id.week_rank_pager)
    public ViewPager pager;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_week_rank;
    }

    @Override
    public void init() {
        fragments.add(new BookRankFragment());
        fragments.add(new JourRankFragment());
        fragments.add(new CorpRankFragment());
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        // A limit of 3 with only three pages keeps every page alive while swiping, so no page's
        // view is destroyed and rebuilt.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        taber.setupWithViewPager(pager);
    }

    public class RankPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are looked up by page position, so they must stay in the same order as the
         * fragments added in init and be at least as many.
         */
        public final String[] titles = new String[]{"图书", "期刊", "文集"};

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @OnClick(R.id.week_rank_back)
    public void onClick(View v) {
        ActivityFinisher.finishWithSlideOut(this);
    }

}
