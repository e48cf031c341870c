/*
 * Draws bar data sets onto a Canvas. initBuffers creates one BarBatch per data set; drawDataSet
 * fills each batch through buildBars, maps it to pixels and paints it; drawValues later reads the
 * same batches to place labels. Each bar takes four floats in the batch's vertices (left, top,
 * right, bottom), so bar index equals vertex index divided by 4. initBuffers must run before any
 * drawing, because barBuffers is indexed by data set position. barRect and barRectBuffer are
 * reused for every bar rather than allocated per bar.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.interpolator.AnimatorUpdateHolder;
import app.chart3.BarBatch;
import app.chart.data.BarDataProvider;
import app.chart.highlight.Highlight;
import app.chart.model.BarData;
import app.chart.model.BarEntry;
import app.chart.model.BaseChartData;
import app.chart.utils.ChartTransformer;
import app.chart.utils.PointF;
import app.chart.utils.Utils;
import app.chart.utils.ViewPortHandler;
import chart.data.BarDataSet;

import java.util.List;

public class BarChartRenderer extends DataRenderer {
    public BarDataProvider chartProvider;
    public Paint barPaint;
    public Paint borderPaint;
    public BarBatch[] barBuffers;
    public RectF barRect = new RectF();
    public RectF barRectBuffer = new RectF();

    public BarChartRenderer(BarDataProvider p, AnimatorUpdateHolder animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chartProvider = p;

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.FILL);
        // setColor also replaces the alpha, which is why the 120 alpha is applied after it.
        highlightPaint.setColor(Color.rgb(0, 0, 0));
        // set alpha after color
        highlightPaint.setAlpha(120);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BaseChartData barData = chartProvider.getBarData();
        barBuffers = new BarBatch[barData.getDataSetCount()];

        for (int i = 0; i < barBuffers.length; ++i) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            // The batch holds getCircleHoleColor() * 4 floats, multiplied by getBarBorderWidth()
            // when isDrawIcons() is true. For example, a value of 10 with isDrawIcons() false
            // gives room for 40 floats.
            barBuffers[i] = new BarBatch(
                    set.getCircleHoleColor() * 4
                            * (set.isDrawIcons() ? set.getBarBorderWidth() : 1),
                    barData.getDataSetCount(), set.isDrawIcons());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BaseChartData barData = chartProvider.getBarData();

        for (int i = 0; i < barData.getDataSetCount(); ++i) {
            BarDataSet set = (BarDataSet) barData.getDataSetByIndex(i);
            // Hidden sets are skipped but keep their index, so barBuffers[i] still lines up with
            // data set i.
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    public void drawDataSet(Canvas c, BarDataSet dataSet, final int index) {
        final ChartTransformer trans = chartProvider.getTransformer(dataSet.getAxisDependency());
        borderPaint.setColor(dataSet.getBarShadowColor());
        // The shared borderPaint gets its color and width once per set. The width is getBarSpace()
        // converted from dp to pixels, and no border is drawn when that value is 0 or less.
        borderPaint.setStrokeWidth(Utils.dpToPx(dataSet.getBarSpace()));

        final boolean drawBorder = dataSet.getBarSpace() > 0.f;

        // Both phases are fixed at 1, so the shadow count equals getCircleHoleColor() and the
        // batch is not scaled.
        final float phaseX = 1.0f;
        final float phaseY = 1.0f;

        // draw the bar shadow before the values
        if (chartProvider.isDrawBarShadowEnabled()) {
            barPaint.setColor(dataSet.getFillAlpha());

            BarData barData = chartProvider.getBarData();

            final float barWidth = barData.barWidth;
            final float barWidthHalf = barWidth / 2.0f;

            int count = (int) Math.ceil(
                    (dataSet.getCircleHoleColor()) * phaseX);

            count = Math.min(count, dataSet.getCircleHoleColor());
            // Each shadow takes the entry's x, widens it by half a bar width on each side, and
            // maps it through the value, touch and offset matrices in that order. It then
            // stretches over the full content height.
            for (int i = 0; i < count; i++) {
                float x = ((BarEntry) dataSet.getEntryForIndex(i)).x;
                barRectBuffer.left = x - barWidthHalf;
                barRectBuffer.right = x + barWidthHalf;

                trans.valueMatrix.mapRect(barRectBuffer);
                trans.viewPortHandler.touchMatrix.mapRect(barRectBuffer);
                trans.offsetMatrix.mapRect(barRectBuffer);

                // Bars whose right edge lies left of the content are skipped. The first bar whose
                // left edge is past the right side ends the loop, which relies on entries coming
                // in ascending x.
                if (!viewPortHandler.isInBoundsLeft(this.barRectBuffer.right)) {
                    continue;
                }

                if (!viewPortHandler.isInBoundsRight(this.barRectBuffer.left)) {
                    break;
                }

                this.barRectBuffer.top = viewPortHandler.contentRect.top;
                this.barRectBuffer.bottom = viewPortHandler.contentRect.bottom;

                c.drawRect(barRectBuffer, barPaint);
            }
        }

        // initialize the buffer
        BarBatch buffer = barBuffers[index];
        buffer.scale = phaseX;
        buffer.yScale = phaseY;
        // reversed follows the inversion of the set's axis. buildBars then fills vertices in value
        // space, and valuesToPixels converts them in place.
        buffer.reversed = chartProvider.isInverted(dataSet.getAxisDependency());
        buffer.barWidth = chartProvider.getBarData().barWidth;
        buffer.buildBars(dataSet);

        trans.valuesToPixels(buffer.vertices);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        // A single-color set sets renderPaint once; otherwise each bar takes the color at j / 4.
        if (isSingleColor) {
            renderPaint.setColor(dataSet.getCircleCount());
        }

        // The same skip-left, stop-right rule applies, tested on vertices[j + 2] (right edge) and
        // vertices[j] (left edge).
        for (int j = 0; j < buffer.vertices.length; j += 4) {
            if (!viewPortHandler.isInBoundsLeft(buffer.vertices[j + 2])) {
                continue;
            }

            if (!viewPortHandler.isInBoundsRight(buffer.vertices[j])) {
                break;
            }

            if (!isSingleColor) {
                renderPaint.setColor(dataSet.getColorAtIndex(j / 4));
            }

            c.drawRect(
                    buffer.vertices[j],
                    buffer.vertices[j + 1],
                    buffer.vertices[j + 2],
                    buffer.vertices[j + 3],
                    renderPaint);

            // The border is drawn after the fill with the same rectangle, so it lies on top of the
            // fill.
            if (drawBorder) {
                c.drawRect(
                        buffer.vertices[j],
                        buffer.vertices[j + 1],
                        buffer.vertices[j + 2],
                        buffer.vertices[j + 3],
                        borderPaint);
            }
        }
    }

    /**
     * Builds barRect from value-space x, y1, y2 and half the bar width, then maps it to pixels
     * with the same three matrices as the shadows. drawHighlighted passes the entry's y and 0, so
     * the rectangle spans from the value to zero.
     */
    public void prepareBarRect(float x, float y1, float y2, float barWidthHalf, ChartTransformer trans) {
        // set the bar rectangle dimensions
        barRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);

        // scale by the animation phase, then map the rectangle to pixels
        barRect.top *= 1.0f;
        barRect.bottom *= 1.0f;
        trans.valueMatrix.mapRect(barRect);
        trans.viewPortHandler.touchMatrix.mapRect(barRect);
        trans.offsetMatrix.mapRect(barRect);
    }

    @Override
    public void drawValues(Canvas c) {
        if (isDrawingValuesAllowed(chartProvider)) {
            List<BarDataSet> dataSets = chartProvider.getBarData().dataSets;

            float posMarginOffset;
            float negMarginOffset;

            // This is the gap between the bar edge and its label, 4.5 dp in pixels.
            final float valueOffsetPercent = Utils.dpToPx(4.5f);
            final boolean isHighlightFullBar = chartProvider.isHighlightFullBarEnabled();

            for (int d = 0; d < chartProvider.getBarData().getDataSetCount(); d++) {

                BarDataSet dataSet = dataSets.get(d);

                if (!shouldDrawValues(dataSet)) {
                    continue;
                }

                applyValueTextStyle(dataSet);

                boolean isInverted = chartProvider.isInverted(dataSet.getAxisDependency());

                // This is the text height of one digit with the value paint as styled for this
                // set.
                final float halfTextHeight = Utils.textHeight(valuePaint, "8");

                // Example: with a 9 px gap and a 20 px text height, positive values add +29 px to
                // the bar's top edge and negative values add -9 px to its bottom edge. With
                // isHighlightFullBarEnabled() true, these become -9 and +29.
                posMarginOffset = isHighlightFullBar ? -valueOffsetPercent : (halfTextHeight + valueOffsetPercent);
                negMarginOffset = isHighlightFullBar ? (halfTextHeight + valueOffsetPercent) : -valueOffsetPercent;

                if (isInverted) {
                    // On an inverted axis each offset is negated and then reduced by the text
                    // height, so +29 and -9 become -49 and -11.
                    posMarginOffset = -posMarginOffset - halfTextHeight;
                    negMarginOffset = -negMarginOffset - halfTextHeight;
                }
                final BarBatch buffer = barBuffers[d];

                final float phaseX = 1.0f;
                final float phaseY = 1.0f;

                PointF iconsOffset = PointF.getInstance(dataSet.getFillFormatter());
                iconsOffset.x = Utils.dpToPx(iconsOffset.x);
                iconsOffset.y = Utils.dpToPx(iconsOffset.y);

                // With isDrawIcons() false, labels are walked by vertex. The other branch walks
                // entries by index j and keeps a separate vertex index vi that advances by 4.
                if (!dataSet.isDrawIcons()) {

                    // if only single values are drawn
                    for (int j = 0; j < buffer.vertices.length * phaseY; j += 4) {

                        float x = (buffer.vertices[j] + buffer.vertices[j + 2]) / 2f;

                        if (!viewPortHandler.isInBoundsRight(x)) {
                            break;
                        }

                        // A bar whose top is outside the vertical bounds, or whose center is left
                        // of the content, gets no label; the loop goes on to the next one.
                        if (!viewPortHandler.isInBoundsY(buffer.vertices[j + 1])
                                || !viewPortHandler.isInBoundsLeft(x)) {
                            continue;
                        }

                        BarEntry entry = dataSet.getEntryForIndex(j / 4);
                        float val = entry.y;

                        // A label is drawn only when isHighlightEnabled() is true, and its color
                        // comes from getCircleColor for the bar's index.
                        if (dataSet.isHighlightEnabled()) {
                            drawValue(c, dataSet.getValueFormatter(), val, entry, d, x,
                                    val >= 0 ? (buffer.vertices[j + 1] + posMarginOffset) : (buffer.vertices[j + 3] + negMarginOffset),
                                    dataSet.getCircleColor(j / 4));
                        }
                    }

                } else {

                    chartProvider.getTransformer(dataSet.getAxisDependency());

                    int j = 0;
                    int vi = 0;
                    while (j < dataSet.getCircleHoleColor() * phaseX) {

                        BarEntry entry = dataSet.getEntryForIndex(j);

                        float rawVal = entry.y;

                        int color = dataSet.getCircleColor(j);
                        float x = (buffer.vertices[vi] + buffer.vertices[vi + 2]) / 2f;

                        if (!viewPortHandler.isInBoundsRight(x)) {
                            break;
                        }

                        // In this branch the label y always starts from the top vertex, for
                        // negative values as well.
                        if (viewPortHandler.isInBoundsY(buffer.vertices[vi + 1])
                                && viewPortHandler.isInBoundsLeft(x)) {
                            if (dataSet.isHighlightEnabled()) {
                                drawValue(c, dataSet.getValueFormatter(), rawVal, entry, d, x,
                                        buffer.vertices[vi + 1] + (rawVal >= 0 ? posMarginOffset : negMarginOffset), color);
                            }
                        }
                        vi += 4;
                        j++;
                    }
                }
                // iconsOffset is taken from the PointF pool once per data set and returned here.
                PointF.pool.recycle(iconsOffset);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    public void setHighlightPosition(Highlight highlight, RectF rectF) {
        // Stores the horizontal center and top edge of the highlighted rectangle as the
        // highlight's pixel position.
        highlight.drawX = rectF.centerX();
        highlight.drawY = rectF.top;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = chartProvider.getBarData();

        for (Highlight high : indices) {

            BarDataSet set = barData.getDataSetByIndex(high.dataSetIndex);

            // A set that is missing or has isDrawCircles() false gets no highlight, and an entry
            // failing isInBoundsX is skipped.
            if (set == null || !set.isDrawCircles()) {
                continue;
            }

            BarEntry e = set.getEntryForXY(high.x, high.y);

            if (!isInBoundsX(e, set)) {
                continue;
            }

            ChartTransformer trans = chartProvider.getTransformer(set.getAxisDependency());

            highlightPaint.setColor(set.getHighlightCount());
            // The alpha from getStackCount() must follow setColor, which would otherwise overwrite
            // it.
            highlightPaint.setAlpha(set.getStackCount());

            float y = e.y;

            prepareBarRect(e.x, y, 0, barData.barWidth / 2f, trans);

            // drawX and drawY are written into the Highlight before painting, so they are
            // available once this method returns.
            setHighlightPosition(high, barRect);

            c.drawRect(barRect, highlightPaint);
        }
    }
}
