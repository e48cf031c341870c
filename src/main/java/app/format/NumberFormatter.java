/*
 * Contract for turning a value on an axis into label text.
 */
package app.format;

import app.axis.AxisBase;

public interface NumberFormatter {

    String format(float value, AxisBase axis);
}
