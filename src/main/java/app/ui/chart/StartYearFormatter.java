/*
 * Labels chart axis values as years counted from the year of the first chart entry. With an empty
 * list the start year stays 2009. For example, a first year of "2012" and value 4 give "2016".
 */
package app.ui.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.drarorel.reader.core.chart.bean.ComChartBean;

import java.util.List;
import java.util.Locale;

public class StartYearFormatter implements IAxisValueFormatter {

    public int startYear = 2009;

    public StartYearFormatter(List<ComChartBean> chartDatas) {
        // Only the first entry is read, and its year string must parse as an integer, or
        // NumberFormatException is thrown.
        if (chartDatas.size() > 0)
            startYear = Integer.valueOf(chartDatas.get(0).getYear());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is an offset added to the start year and rounded to a whole number.
        return String.format(Locale.getDefault(), "%.0f", startYear + value);
    }
}
