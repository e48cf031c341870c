/*
 * Keeps the dictionary search activity's controls in step with the selected pager tab. It reads
 * that tab's filter to set the sort tab and the screen marker, and starts the activity's show or
 * hide animators for the term view and the term count.
 */
package galbevik;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;

import app.galbevik.filter.DsrContainerFragment;

public class DictPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final DsrBaseActivity activity;

    public DictPageChangeListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Every page that pagerAdapter returns must be a DsrContainerFragment, or this cast
        // throws.
        Filter filter = ((DsrContainerFragment) activity.pagerAdapter.getItem(position)).filter;
        activity.selectSortTab(filter.getOrder().getMode());
        activity.mScreenHolder.setSelected(filter.getKeywords().size() > 1);
        activity.mEntryConditionText.setText(position == 2 ? "" : "");
        // The term view belongs to page 0 only; checking for GONE, which TermViewHideListener sets
        // when its animation ends, avoids replaying an animator for a view already in that state.
        if (position == 0 && activity.mTermView.getVisibility() == View.GONE) {
            activity.termViewShowAnimator.start();
        }
        if (position != 0 && activity.mTermView.getVisibility() != View.GONE) {
            activity.termViewHideAnimator.start();
        }
        if (position == 1) {
            // Page 1 hides the term count, and every other page shows it.
            this.activity.termNumHideAnimator.start();
        } else {
            activity.termNumShowAnimator.start();
        }
    }

}
