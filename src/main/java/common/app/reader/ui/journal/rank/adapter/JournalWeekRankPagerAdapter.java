/*
 * Feeds a ViewPager three rank tabs: position i shows a JournalWeekRankFragment for channels[i],
 * under the tab title titles[i].
 */
package common.app.reader.ui.journal.rank.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarorel.reader.bean.REQ.REQ0000;
import com.drarorel.reader.core.catalog.subs.fragment.JournalWeekRankFragment;

/**
 * The tabs of the journal week rank, one list channel each; titles and channels by the same position.
 */
public class JournalWeekRankPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match channels in length and order. getCount counts channels, so a shorter titles array
     * would throw in getPageTitle.
     */
    public final String[] titles = {"本周排行", "人气榜", "热读榜"};
    public final String[] channels = {REQ0000.本周排行榜, REQ0000.人气榜, REQ0000.热读榜单};

    public JournalWeekRankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return channels.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment, which FragmentPagerAdapter requests only when no fragment is
        // stored for that position.
        return JournalWeekRankFragment.newInstance(channels[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
