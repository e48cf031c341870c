/*
 * Extends the chart data contract with bar data and two bar display switches.
 */
package app.chart.data;

import uf.a_2;

public interface BarDataProvider extends ChartDataProvider{

    a_2 getBarData();

    boolean isDrawBarShadowEnabled();

    boolean isHighlightFullBarEnabled();
}
