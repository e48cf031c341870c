/*
 * Formats float values with thousands grouping and a count of decimal places fixed at
 * construction.
 */
package app.format;

import java.text.DecimalFormat;

import app.axis.AxisBase;

public class DecimalNumberFormatter implements NumberFormatter {

    public DecimalFormat format;
    public int digits = 0;

    public DecimalNumberFormatter(int digits) {
        this.digits = digits;
        StringBuffer buff = new StringBuffer();
        // digits 2 gives ".00", so 1234.5 prints 1,234.50 with comma grouping; digits 0 or less
        // gives no fraction.
        for (int i = 0; i < digits; i += 1) {
            if (i == 0) {
                buff.append(".");
            }
            buff.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + buff.toString());
    }

    @Override
    public String format(float value, AxisBase axis) {
        return format.format(value);
    }
}
