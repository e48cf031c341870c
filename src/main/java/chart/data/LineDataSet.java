/*
 * Line chart data set contract that adds drawing mode, cubic intensity, circle, dash, fill and
 * gradient settings to the line-radar contract.
 */
package chart.data;

import android.graphics.DashPathEffect;

import chart.line.Mode;
import chart.model.ChartEntry;

public interface LineDataSet extends LineRadarDataSet<ChartEntry> {

    Mode getMode();

    float getCubicIntensity();

    int getCircleRadius();

    int getCircleSize();

    float getLineWidthDashed();

    /**
     * Marked deprecated, so compilers warn callers that use it.
     */
    @Deprecated
    boolean isDrawStepped();

    DashPathEffect getDashPathEffectLine();

    int getLineStyle();

    int getColorForIndex(int index);

    float getFillAlphaLine();

    boolean isDrawFilled();

    boolean isDrawCubic();

    boolean isDrawLineWithGradient();
}
