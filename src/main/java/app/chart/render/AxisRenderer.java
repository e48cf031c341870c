/*
 * Turns a value range into evenly spaced axis label values on the AxisBase and holds the paints
 * that subclasses use to draw the axis. computeAxisRange may replace the given range with the
 * values at the top and bottom edges of the content area, then passes it to computeAxisValues.
 * That method picks a rounded interval, fills axis.entries and axis.entryCount, and sets
 * axis.decimals.
 */
package app.chart.render;

import android.graphics.Color;
import android.graphics.Paint;

import app.chart.base.ChartRenderer;
import app.chart.components.AxisBase;
import app.chart.utils.ChartTransformer;
import app.chart.utils.PointD;
import app.chart.utils.Utils;
import app.chart.utils.ViewPortHandler;

public abstract class AxisRenderer extends ChartRenderer {
    public Paint gridPaint;
    public Paint axisLinePaint;
    public Paint labelPaint;
    public Paint fillPaint;
    public ChartTransformer transformer;
    public AxisBase axis;

    public AxisRenderer(ViewPortHandler viewPortHandler, ChartTransformer transformer, AxisBase axis) {
        super(viewPortHandler);
        this.transformer = transformer;
        this.axis = axis;

        // The paints are created only when a ViewPortHandler is given; with a null handler every
        // paint field stays null.
        if (this.viewPortHandler != null) {
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            axisLinePaint = new Paint();
            axisLinePaint.setColor(Color.GRAY);
            axisLinePaint.setStrokeWidth(1f);
            axisLinePaint.setStyle(Paint.Style.STROKE);
            // This comes after setColor because Paint.setColor also replaces the alpha.
            axisLinePaint.setAlpha(90);

            labelPaint = new Paint();
            labelPaint.setColor(Color.BLACK);
            labelPaint.setStrokeWidth(1f);
            labelPaint.setStyle(Paint.Style.STROKE);

            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setStyle(Paint.Style.STROKE);
        }
    }

    public void computeAxisRange(float min, float max, boolean b) {
        // The visible range is used only when the content is wider than 10 pixels and the chart is
        // not fully zoomed out; otherwise min and max pass through unchanged.
        if (viewPortHandler != null && viewPortHandler.contentWidth() > 10 && !viewPortHandler.isFullyZoomedOut()) {
            PointD p1 = transformer.pixelsToValue(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top);
            PointD p2 = transformer.pixelsToValue(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom);

            // p1 is the value at the top edge and p2 the value at the bottom edge. With b false,
            // min comes from the bottom and max from the top; with b true the two are swapped.
            if (!b) {
                min = (float) p2.y;
                max = (float) p1.y;
            } else {
                min = (float) p1.y;
                max = (float) p2.y;
            }

            // Both points go back to the PointD pool here, so they must not be read after these
            // calls.
            PointD.pool.recycle(p1);
            PointD.pool.recycle(p2);
        }

        computeAxisValues(min, max);
    }

    public void computeAxisValues(float min, float max) {
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);
        // A zero label count or an empty or infinite range leaves the axis with a new empty
        // entries array and entryCount 0.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = Utils.roundToNextSignificant(rawInterval);

        // If granularity is enabled, then do not allow the interval to go below specified granularity.
        // This is used to avoid repeated values when rounding values for display.
        if (axis.granularityEnabled) {
            interval = interval < axis.granularity ? axis.granularity : interval;
        }

        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // Example: for an interval of 70 the magnitude is built from 10^1, so the leading digit is
        // 7. Because that is above 5, the interval becomes floor(10 * magnitude), which is 100
        // when the magnitude is 10.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // force label count
        if (axis.forceLabels) {
            // Forced labels split the range into labelCount - 1 equal steps starting at min, so
            // min 0, max 100 and 5 labels give 0, 25, 50, 75 and 100.
            interval = (float) range / (float) (labelCount - 1);
            axis.entryCount = labelCount;

            // The entries array only grows and never shrinks, so readers must use entryCount
            // rather than entries.length.
            if (axis.entries.length < labelCount) {
                // Ensure stops contains at least numStops elements.
                axis.entries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; ++i) {
                axis.entries[i] = v;
                v += interval;
            }

        } else {
            // first is the lowest multiple of the interval at or above min, and last is the
            // highest at or below max. With min 3, max 97 and interval 20, first is 20 and last is
            // 80, so n counts 20, 40, 60 and 80 and ends at 4.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;

            double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(max / interval) * interval);

            int n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            // Ensure stops contains at least numStops elements.
            axis.entryCount = n;
            if (axis.entries.length < n) {
                axis.entries = new float[n];
            }

            for (int i = 0; i < n; ++i) {
                if (first == 0.0) // Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                {
                    first = 0.0;
                }
                axis.entries[i] = (float) first;
                first += interval;
            }
        }

        // set decimals
        if (interval < 1) {
            // Decimals follow the final interval: 0.25 gives ceil(0.60) = 1 and 0.05 gives
            // ceil(1.30) = 2.
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }
    }
}
