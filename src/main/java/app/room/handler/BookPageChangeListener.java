/*
 * Keeps the book activity's currentTabIndex equal to the page that ViewPager2 reports as selected.
 * The two scroll callbacks only pass through to the base class.
 */
package app.room.handler;

import androidx.viewpager2.widget.ViewPager2;

import com.drarorel.reader.core.room.main.RoomBookActivity;

public class BookPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final RoomBookActivity activity;

    public BookPageChangeListener(RoomBookActivity roomBookActivity) {
        super();
        this.activity = roomBookActivity;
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
        // Recorded on every selection, so currentTabIndex follows the visible page whether the
        // change came from a swipe or from code.
        activity.currentTabIndex = position;
    }
}
