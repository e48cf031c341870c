/*
 * Contract for data sets of pie entries, with color, radius, hole, highlight, size and label text
 * settings. It extends the base data set directly, not the candle one.
 */
package chart.data;

import chart.model.PieEntry;

public interface CandleEntryDataSet extends DataSet<PieEntry> {

    int getValueCount();

    boolean isVisibleEntries();

    int getColorSelected();

    float getRadius();

    float getHoleRadius();

    int getHoleColor();

    boolean isHighlightVertical();

    float getBubbleSize();

    float getAlpha();

    float getTextSize();

    float getLabelOffset();

}
