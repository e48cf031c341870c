/*
 * Mirrors the pager's page changes onto the activity's tab strip, reading the tab layout on every
 * call.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.core.collection.main.CollectionActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Swiping between the collection pages keeps the matching tab selected.
 */
public class CollectionPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final CollectionActivity activity;

    public CollectionPageListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.mTabLayout == null) return;
        TabLayout.Tab tab = activity.mTabLayout.getTabAt(position);
        // A position past the last tab gives null and changes nothing; a tab that is already
        // selected is left as is.
        if (tab != null && !tab.isSelected()) tab.select();
    }
}
