/*
 * Feeds a ViewPager2 with four result tabs. The article, entry, book and journal fragments are
 * created by position, in the same order as the titles array, and the length of that array sets
 * the page count.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarorel.reader.core.mix.subs.frgm.ArticleMainFragment;

import app.mix.fragments.BooksMainFragment;
import app.mix.fragments.EntriesMainFragment;
import app.mix.fragments.JournalMainFragment;

public class ResultTabsAdapter extends FragmentStateAdapter {

    /**
     * getItemCount reads this length, so every index here needs a matching case in createFragment,
     * kept in the same order.
     */
    public static final String[] titles = new String[]{"文献", "词条", "图书", "期刊"};

    public ResultTabsAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new fragment; FragmentStateAdapter decides when to call it and keeps
        // the instances it creates.
        switch (position) {
            case 0:
                return new ArticleMainFragment();
            case 1:
                return new EntriesMainFragment();
            case 2:
                return new BooksMainFragment();
            case 3:
                return new JournalMainFragment();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
