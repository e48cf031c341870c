/*
 * Keeps the custom tab views of PeriodOptionDialog in step with its ViewPager2. On each page
 * selection it recolours every tab's name label to mark the selected one, sets the owner's
 * next-button text by whether the first page is shown, and asks the owner to update its summary
 * for that page. The scroll callbacks only pass through to the superclass.
 */
package pay.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class TabPageListener extends ViewPager2.OnPageChangeCallback {

    public final TabLayout tabs;
    /**
     * The owner's context, nextText and updateSummary are used on every page change, so the owner
     * must still be attached when pages change.
     */
    public final PeriodOptionDialog owner;

    public TabPageListener(PeriodOptionDialog owner, TabLayout tabs) {
        this.owner = owner;
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every tab is recoloured, not just the old and new ones, so the colours stay right after
        // jumps across several pages.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            View custom = tab.getCustomView();
            // Tabs without a custom view are skipped.
            if (custom != null) {
                AppCompatTextView name = (AppCompatTextView) custom.findViewById(R.id.item_opt_period_taber_name);
                boolean selected = position == i;
                name.setTextColor(owner.getContext().getColor(selected ? com.drarorel.base.R.color.C00B51D : R.color.C999999));
            }
        }

        owner.nextText.setText(position == 0 ? "" : "");
        // This runs after the tab colours and button text are updated, so the summary refresh
        // comes last for the new position.
        owner.updateSummary(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }
}
