/*
 * Keeps the purchase activity's tab strip in step with the pager; the tab layout is read on every
 * call, so one assigned after construction is still used.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.core.purchase.main.PurchaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Swiping between the purchase record pages keeps the matching tab selected.
 */
public class PurchasePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final PurchaseActivity activity;

    public PurchasePageChangeListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Page changes before the tab layout exists are dropped.
        if (activity.mTaberLayout == null) return;
        TabLayout.Tab tab = activity.mTaberLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) tab.select();
    }
}
