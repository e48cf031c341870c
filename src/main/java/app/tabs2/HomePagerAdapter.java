/*
 * Supplies the two fragments of a ViewPager2 home screen: position 0 gets PrimaryTabFragment and
 * position 1 gets BookshelfAdapterHolderV2. getItemCount fixes the count at two, so the pager asks
 * only for those positions. Adding a page means raising the count and adding a case together.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.BookshelfAdapterHolderV2;
import app.data.PrimaryTabFragment;

public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PrimaryTabFragment();
            case 1:
                return new BookshelfAdapterHolderV2();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
