// Stand-in for MPAndroidChart's BarLineChartBase: a chart on x/y axes; bar sets are drawn as bars,
// the other sets as lines with circles, all scaled to the data's range (or the axes' custom range).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These four flags are only stored, because this stub has no pinch or double-tap zoom and
     * draws no grid background or borders; MPAndroidChart does all of these.
     */
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    private float minX;
    private float maxX;
    private float maxY;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** The bar width in x units, when this chart holds bars. */
    protected float barWidth() {
        return 0.85f;
    }

    /**
     * Y always runs from 0 up to the largest y, or 1 when none is positive, and the axes' custom
     * minimum and maximum are never read; MPAndroidChart honours those custom limits.
     */
    private void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float half = barWidth() / 2f;
        minX -= half;
        maxX += half;
        if (maxY <= 0f) maxY = 1f;
    }

    private float left() {
        return getPaddingLeft() + 8f * mDensity;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 8f * mDensity;
    }

    private float top() {
        return getPaddingTop() + 8f * mDensity + mExtraTopOffset;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - 8f * mDensity - mExtraBottomOffset;
    }

    private float px(float x) {
        return left() + (x - minX) / (maxX - minX) * (right() - left());
    }

    private float py(float y) {
        return bottom() - y / maxY * (bottom() - top()) * mPhase;
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRange();
        mPaint.setStrokeWidth(1f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffcccccc);
        // This grey baseline is all that stands for the axes: no axis labels or grid lines are
        // drawn, unlike MPAndroidChart.
        canvas.drawLine(left(), bottom(), right(), bottom(), mPaint);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof BarDataSet) {
                mPaint.setStyle(Paint.Style.FILL);
                float half = barWidth() / 2f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(px(e.getX() - half), py(e.getY()), px(e.getX() + half), bottom(), mPaint);
                }
            } else if (set.getEntryCount() > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getColor(0));
                mPaint.setStrokeWidth((set instanceof ILineDataSet ? ((ILineDataSet) set).getLineWidth() : 1f) * mDensity);
                Path path = new Path();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                    else path.lineTo(px(e.getX()), py(e.getY()));
                }
                canvas.drawPath(path, mPaint);
                if (set instanceof ILineDataSet) {
                    mPaint.setStyle(Paint.Style.FILL);
                    float r = ((ILineDataSet) set).getCircleRadius() * mDensity;
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        Entry e = set.getEntryForIndex(i);
                        canvas.drawCircle(px(e.getX()), py(e.getY()), r, mPaint);
                    }
                }
            }
        }
    }

    @Override
    protected int[] entryAt(float x, float y) {
        computeRange();
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float distance = Math.abs(px(set.getEntryForIndex(i).getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new int[] {s, i};
                }
            }
        }
        return best;
    }

    static float barWidthOf(BarData data) {
        return data != null ? data.getBarWidth() : 0.85f;
    }
}
