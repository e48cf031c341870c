/*
 * Feeds a ViewPager2 two membership-offer pages: an OpenNormVipJouFragment at position 0 and an
 * OpenNormVipBosFragment at position 1. The static titles array fixes the page count at two.
 */
package app.vip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarorel.reader.core.vip.subs.OpenNormVipBosFragment;
import com.drarorel.reader.core.vip.subs.OpenNormVipJouFragment;

public class JournalVipPagerAdapter extends FragmentStateAdapter {
    public static final String[] titles = {"“知+”期刊会员", "“知+”博硕会员"};

    public JournalVipPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created for each requested position. Positions past 1 return null.
        switch (position) {
            case 0:
                return new OpenNormVipJouFragment();
            case 1:
                return new OpenNormVipBosFragment();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // The page count follows titles, so a new title needs a matching case in createFragment.
        return titles.length;
    }

}
