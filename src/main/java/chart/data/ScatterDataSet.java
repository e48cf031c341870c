/*
 * Scatter chart data set contract that adds a shape size and a shape hole color.
 */
package chart.data;

import chart.model.ChartEntry;

public interface ScatterDataSet extends CandleDataSet<ChartEntry> {

    int getScatterShapeSize();

    int getScatterShapeHoleColor();
}
