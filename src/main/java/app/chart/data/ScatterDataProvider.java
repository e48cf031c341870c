/*
 * Extends the chart data contract with a single accessor for scatter data.
 */
package app.chart.data;

import uf.v_2;

public interface ScatterDataProvider extends ChartDataProvider {
  
  v_2 getScatterData();
}
