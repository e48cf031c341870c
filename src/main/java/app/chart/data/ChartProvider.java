/*
 * Root chart contract giving y bounds, a visible count limit, data and a maximum highlight
 * distance.
 */
package app.chart.data;

import uf.j_2;

public interface ChartProvider {

  float getYChartMax();

  float getYChartMin();

  int getMaxVisibleCount();
  
  j_2 getData();

  float getMaxHighlightDistance();
}
