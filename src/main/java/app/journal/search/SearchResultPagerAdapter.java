/*
 * Feeds a ViewPager2 with fragment instances that already exist in the given
 * ReadingSearchResultFragment's mFragments list. Each position maps straight to a list index, and
 * the page count is the list size.
 */
package app.journal.search;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.drarorel.reader.core.reading.subs.ReadingSearchResultFragment;

public class SearchResultPagerAdapter extends FragmentStateAdapter {

    public final ReadingSearchResultFragment fragment;

    public SearchResultPagerAdapter(ReadingSearchResultFragment fragment, Fragment parent) {
        super(parent);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragment.mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragment.mFragments.size();
    }
}
