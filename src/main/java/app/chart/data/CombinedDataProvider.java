/*
 * Joins the line, bar, candle and scatter provider contracts and adds accessors for combined and
 * bubble data.
 */
package app.chart.data;

import uf.h_2;
import uf.k_2;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider,
    CandleDataProvider, ScatterDataProvider, ChartDataProvider {

  k_2 getCombinedData();

  h_2 getBubbleData();
}
