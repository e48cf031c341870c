/*
 * Extends the chart data contract with a single accessor for line data.
 */
package app.chart.data;

import uf.n_2;

public interface LineDataProvider extends ChartDataProvider {

  n_2 getLineData();
}
