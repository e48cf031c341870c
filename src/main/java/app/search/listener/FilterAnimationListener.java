/*
 * Once a slide-up animation finishes, reads the selected filter's code as a "start-end" year range
 * and opens a range picker seeded with those years. The picker's result goes to a
 * PublishTimeSelectListener created for the same index.
 */
package app.search.listener;

import android.view.animation.Animation;

import com.drarorel.reader.bean.TEM.SearchFilterBean;
import com.drarorel.reader.core.search.main.activity.GeneralSearchBaseActivity;

import picker.RangePicker;

public class FilterAnimationListener implements Animation.AnimationListener {
    public final GeneralSearchBaseActivity activity;
    public final int index;

    public FilterAnimationListener(GeneralSearchBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches itself first, so later runs of the shared slideUpAnim do not open the picker
        // again.
        activity.slideUpAnim.setAnimationListener(null);
        //弹出拉框
        SearchFilterBean filter = activity.selectedCursor;
        int selectedPosition = this.index;
        // The code must be two integers joined by a dash, such as "2000-2010", which gives 2000
        // and 2010; any other form makes the parsing below throw.
        String[] split = filter.getCode().split("-");
        int startYear = Integer.valueOf(split[0]);
        int endYear = Integer.valueOf(split[1]);
        final PublishTimeSelectListener callback = new PublishTimeSelectListener(activity, selectedPosition);
        // The fixed 1915 argument is passed through unchanged, and the parsed years preset the
        // picker's range.
        RangePicker.show(activity, 1915, startYear, endYear, callback);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
