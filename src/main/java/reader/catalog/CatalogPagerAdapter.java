/*
 * Supplies a two-tab pager. Both pages are ZalsaNixCatalogFragment instances built once in the
 * constructor for the same category, and they differ only in their TYPE argument. getItem returns
 * the prebuilt fragment, while the tab count and titles come from TAB_TITLES, so TAB_TITLES and
 * fragments must stay the same length.
 */
package reader.catalog;

import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixCatalogFragment;

public class CatalogPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order matches the fragments: page 0 is built with TYPE 0 and page 1 with TYPE 1.
     */
    public static final String[] TAB_TITLES = new String[]{"热门推荐", "新书上架"};
    public Fragment[] fragments = new Fragment[2];


    public CatalogPagerAdapter(@NonNull FragmentManager fm, TST0001 category) {
        super(fm);
        Fragment fragment;
        Bundle bundle;
        fragment = new ZalsaNixCatalogFragment();
        bundle = new Bundle();
        // The fragment receives the category under the key "DATA" and the page kind under "TYPE".
        bundle.putSerializable("DATA", category);
        bundle.putInt("TYPE", 0);
        fragment.setArguments(bundle);
        fragments[0] = fragment;

        fragment = new ZalsaNixCatalogFragment();
        bundle = new Bundle();
        bundle.putSerializable("DATA", category);
        bundle.putInt("TYPE", 1);
        fragment.setArguments(bundle);
        fragments[1] = fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }
}
