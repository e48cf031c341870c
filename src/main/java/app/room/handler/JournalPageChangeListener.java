/*
 * Mirrors the ViewPager2 selection into the journal activity's selectedIndex. The scroll callbacks
 * only pass through to the base class.
 */
package app.room.handler;

import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.core.room.main.RoomJournalActivity;

public class JournalPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final RoomJournalActivity activity;

    public JournalPageChangeListener(RoomJournalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Updated on every selection, so selectedIndex always names the page last reported as
        // selected.
        activity.selectedIndex = position;
    }
}
