/*
 * Data set contract that adds a highlight count to the base chart data set.
 */
package chart.data;

import chart.model.ChartEntry;

public interface BaseDataSet<T extends ChartEntry> extends DataSet<T> {

    int getHighlightCount();
}
