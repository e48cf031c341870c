package app.ui.chart;

import java.util.Locale;

public class FixedYearFormatter implements vf.b_2 {

    public int startYear = 2009;

    /**
     * Throws NumberFormatException unless year parses as an integer.
     */
    public FixedYearFormatter(String year) {
        startYear = Integer.valueOf(year);
    }

    @Override
    public String a(float value, tf.a_2 axis) {
        // The value is an offset: 2009 plus 2.0 prints "2011".
        return String.format(Locale.getDefault(), "%.0f", startYear+value);
    }
}
