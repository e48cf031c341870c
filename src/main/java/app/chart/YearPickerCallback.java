/*
 * Turns a picked year range into a new year filter, writes the years into the activity's query
 * parameters, and reloads the chart only when the selection actually changed. Cancelling the
 * picker changes nothing.
 */
package app.chart;

import picker.RangePicker;

import com.drarorel.reader.core.chart.base.main.VisualChartSubsBaseActivity;
import com.drarorel.reader.core.chart.bean.ChartFilterBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;

import app.util.AppUtils;

public class YearPickerCallback implements RangePicker.PublishTimeCallback {
    public final VisualChartSubsBaseActivity activity;
    /**
     * Adapter position of the year filter item, whose name the new filter bean copies.
     */
    public final int yearIndex;

    public YearPickerCallback(VisualChartSubsBaseActivity activity, int yearIndex) {
        this.activity = activity;
        this.yearIndex = yearIndex;
    }

    /**
     * Cancelling leaves the previous filter, parameters and chart untouched.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onRangeSelected(int startYear, int endYear) {
        ChartFilterBean yearFilter = new ChartFilterBean();
        yearFilter.setName(activity.filterAdapter.getItemAt(yearIndex).getName());
        // The value holds the range as text, for example 2001 and 2010 become "2001-2010"; the
        // second check below compares this value.
        yearFilter.setValue(startYear + "-" + endYear);
        yearFilter.setStartYear(startYear);
        yearFilter.setEndYear(endYear);
        VisualParam param = activity.param;
        // Parameters are updated on every selection, even when no reload follows.
        AppUtils.withYears(param, yearFilter.getStartYear(), yearFilter.getEndYear());
        activity.param = param;
        // First case: the year item was not the selected filter, so the year label, the selected
        // bean and the data are all switched to it.
        if (!yearFilter.getName().equals(activity.filterAdapter.getSelectedName())) {
            activity.mYearView.setText(yearFilter.getName());
            activity.filterAdapter.selectedBean = yearFilter;
            activity.loadData();
        }
        // Second case: the year item is already selected but its range text differs; a missing or
        // blank stored value counts as "". For example, picking 2001-2010 again while "2001-2010"
        // is stored triggers no reload.
        if (yearFilter.getName().equals(activity.filterAdapter.getSelectedName())
                && !yearFilter.getValue().equals(
                activity.filterAdapter.selectedBean != null ? AppUtils.defaultIfBlank(activity.filterAdapter.selectedBean
                        .getValue(), "") : "")) {
            activity.mYearView.setText(yearFilter.getName());
            activity.filterAdapter.selectedBean = yearFilter;
            activity.loadData();
        }
    }
}
