/*
 * Gives a ViewPager2 a new fragment for each tab position; getItemCount fixes the count at three
 * and createFragment maps each position to its holder.
 */
package app.tabs2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.BookshelfAdapterHolder;
import app.data.BooksHolder;
import bookpage.BksPageHolder;

/**
 * The three tabs of the organisation bookshelf, in the order of MyBookshelfActivity.tabTitles:
 * books, journals, literature.
 */
public class MyBookshelfPagerAdapter extends FragmentStateAdapter {

    public MyBookshelfPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 and 1 falls to default, so position 2 gets the literature
        // holder.
        switch (position) {
            case 0:
                return new BooksHolder();
            case 1:
                return new BksPageHolder();
            default:
                return new BookshelfAdapterHolder();
        }
    }

    @Override
    public int getItemCount() {
        // Positions 0 to 2, all covered by createFragment.
        return 3;
    }
}
