/*
 * Feeds a ViewPager2 three membership-tier pages, one fragment per position: OpenNormVipFragment
 * at 0, OpenPlusVipFragment at 1 and OpenSuperVipFragment at 2. The static titles array fixes the
 * page count at three.
 */
package app.vip;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarorel.reader.core.vip.subs.OpenNormVipFragment;
import com.drarorel.reader.core.vip.subs.OpenPlusVipFragment;
import com.drarorel.reader.core.vip.subs.OpenSuperVipFragment;

public class VipTierPagerAdapter extends FragmentStateAdapter {
    public final static String[] titles = {"", "", ""};

    public VipTierPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new fragment. Positions outside 0 to 2 return null.
        switch (position) {
            case 0:
                return new OpenNormVipFragment();
            case 1:
                return new OpenPlusVipFragment();
            case 2:
                return new OpenSuperVipFragment();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // The count is taken from titles, so adding a tier means adding both a title and a case in
        // createFragment.
        return titles.length;
    }

}
