/*
 * Mirrors the pager's selected page onto the activity's tab layout.
 */
package app.organize.listener;

import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.core.organize.main.activity.OrgActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Swiping between an organisation's pages keeps the matching tab selected.
 */
public class OrgPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final OrgActivity activity;

    public OrgPageChangeListener(OrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // mTabLayout is read on each call and skipped while null. The isSelected check avoids
        // calling select() on a tab that is already current.
        if (activity.mTabLayout == null) return;
        TabLayout.Tab tab = activity.mTabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) tab.select();
    }
}
