/*
 * Opens a year-range picker once a slide-up animation on the chart activity ends. The picker
 * starts from the currently selected filter's start and end years, and its result goes to a
 * YearPickerCallback bound to the filter adapter's last position.
 */
package app.chart;

import android.view.animation.Animation;

import picker.RangePicker;

import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.bean.ChartFilterBean;

public class ChartAnimationListener implements Animation.AnimationListener {
    public final VisualChartSubsBaseActivity activity;

    public ChartAnimationListener(VisualChartSubsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches the listener from slideUpAnim so later runs of that animation do not open the
        // picker again.
        activity.slideUpAnim.setAnimationListener(null);
        // The year filter is taken to be the adapter's last item; with 5 items, yearIndex is 4.
        final int yearIndex = activity.filterAdapter.getCount() - 1;
        ChartFilterBean yearFilter = activity.filterAdapter.selectedBean;
        // selectedBean must be set before the animation ends, because its years seed the picker's
        // initial range.
        RangePicker.show(activity, 1995, yearFilter.getStartYear(), yearFilter.getEndYear(), new YearPickerCallback(activity, yearIndex));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
