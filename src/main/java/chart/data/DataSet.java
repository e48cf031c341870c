/*
 * Base contract for every chart data set, typed by its entry kind. It exposes the value range,
 * entry lookup, per-index colors, value drawing and formatting, highlight settings and axis side.
 * Entries can be found by index, by x value, by an x-y pair or by a touch point.
 */
package chart.data;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import app.format.FloatFormatter;
import chart.axis.Axis;
import chart.formatter.FillFormatter;
import chart.model.ChartEntry;
import chart.model.EntrySet;

/**
 * Base interface of all chart data sets.
 */
public interface DataSet<T extends ChartEntry> {

    float getYMin();

    FloatFormatter getValueFormatter();

    float getXOffset();

    float getYOffset();

    T getEntryForIndex(int index);

    int getIndexOfEntry(T e);

    float getYMax();

    int getColorAtIndex(int index);

    Typeface getTypeface();

    boolean isDrawValues();

    int getCircleColor(int index);

    void setDrawValues(boolean enabled);

    void setLineWidth(float width);

    int getColorCount();

    List<Integer> getColors();

    void setYRange(float yMin, float yMax);

    /**
     * More than one entry can share an x value, so this returns a list, while getEntryForXY
     * returns a single entry.
     */
    List<T> getEntriesForXValue(float xValue);

    boolean isVisible();

    float getFormLineWidth();

    DashPathEffect getDashPathEffect();

    float getFormSize();

    float getValueTextSize();

    boolean isDashedLine();

    int getCircleHoleColor();

    T getEntryForXY(float x, float y);

    Axis.AxisDependency getAxisDependency();

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();

    void setColor(int color);

    void setValueFormatter(FloatFormatter f);

    /**
     * Touch lookup also takes an EntrySet.HighlightCallback along with the coordinates.
     */
    T getEntryByTouchPoint(float x, float y, EntrySet.HighlightCallback callback);

    FillFormatter getFillFormatter();

    int getCircleCount();

    String getLabel();

    boolean isDrawCircles();
}
