/*
 * Supplies a two-page tabbed pager for one organization. Page 0 is an OrgLiteratureFragment and
 * page 1 is an OrgAuthorFragment, and each gets the same OrgBean in its arguments under the key
 * "data". The page count and the tab titles both come from the titles array, so its length must
 * match the cases in getItem.
 */
package app.organize;

import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.organize.subs.fragment.OrgAuthorFragment;
import com.drarorel.reader.core.organize.subs.fragment.OrgLiteratureFragment;

public class OrgPagerAdapter extends FragmentPagerAdapter {
    public OrgBean org;
    /**
     * Its length sets getCount. An entry with no matching case in getItem would make getItem
     * return null for that page.
     */
    public CharSequence[] titles = {"", ""};

    public OrgPagerAdapter(FragmentManager fm, OrgBean orgBean) {
        super(fm);
        this.org = orgBean;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and each one gets its own Bundle that refers to
        // the shared org.
        switch (position) {
            case 0: {
                Fragment fragment = new OrgLiteratureFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", org);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new OrgAuthorFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", org);
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check: a position outside titles throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
