/*
 * Extends the base provider with per-axis inversion and transformer lookup, plus the lowest and
 * highest visible x values.
 */
package app.chart.data;

import bg.f_2;
import tf.i_2;
import uf.d_2;

public interface ChartDataProvider extends ChartProvider {

    d_2 getData();

    boolean isInverted(i_2.a_2 axis);

    f_2 getTransformer(i_2.a_2 axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

}
