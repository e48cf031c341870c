/*
 * Contract for turning a chart entry's value into display text.
 */
package app.format;

import app.option.Option;

import app.entry.ChartEntry;

public interface FloatFormatter {
    String formatValue(float value, ChartEntry entry, int dataSet, Option viewPortHandler);
}
