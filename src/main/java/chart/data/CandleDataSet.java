/*
 * Contract for candle-style data sets that adds shadow, bar spacing and border settings to the
 * base data set.
 */
package chart.data;

import android.graphics.DashPathEffect;

import chart.model.ChartEntry;

public interface CandleDataSet<T extends ChartEntry> extends BaseDataSet<T> {

    boolean isShadowEnabled();

    DashPathEffect getShadowColor();

    float getBarSpacing();

    boolean isDrawBorders();
}
