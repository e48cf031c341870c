/*
 * Provides two fixed coupon tabs, usable first and expired second, each backed by a fragment
 * created once in the constructor.
 */
package app.coupon2;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.core.coupon.subs.UsableCouponFragment;
import com.drarorel.reader.core.coupon.subs.UselessCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    /**
     * Indexed by the same position as fragments, so the two lists must keep the same order.
     */
    public static String[] titles = {"可使用", "已失效"};

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new UsableCouponFragment());
        fragments.add(new UselessCouponFragment());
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
