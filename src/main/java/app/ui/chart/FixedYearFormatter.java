/*
 * Labels chart axis values as years by adding each value to a start year parsed from a string. For
 * example, start "2015" and value 3 give "2018".
 */
package app.ui.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import java.util.Locale;

public class FixedYearFormatter implements IAxisValueFormatter {

    public int startYear = 2009;

    public FixedYearFormatter(String year) {
        // Integer.valueOf throws NumberFormatException for non-numeric text, so construction fails
        // for such input.
        startYear = Integer.valueOf(year);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // %.0f rounds the sum. For example, 2015 + 2.6 prints "2018".
        return String.format(Locale.getDefault(), "%.0f", startYear+value);
    }
}
