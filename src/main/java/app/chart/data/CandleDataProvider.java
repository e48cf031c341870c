/*
 * Extends the chart data contract with a single accessor for candle data.
 */
package app.chart.data;

import uf.i_2;

public interface CandleDataProvider extends ChartDataProvider {

    i_2 getCandleData();
}
