/*
 * Contract for line and radar style data sets that adds a fill drawable, fill and highlight
 * colors, and a line width to the candle contract.
 */
package chart.data;

import android.graphics.drawable.Drawable;

import chart.model.ChartEntry;

public interface LineRadarDataSet<T extends ChartEntry> extends CandleDataSet<T> {

    Drawable getFillDrawable();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getHighLightColor();

    float getLineWidthValue();
}
