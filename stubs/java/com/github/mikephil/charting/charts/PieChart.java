// Stand-in for MPAndroidChart's PieChart: one set of slices drawn round a hole, clockwise from the
// rotation angle; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    /**
     * Percent values, entry labels, center text and slices under the hole are only stored: this
     * stub draws no text on the pie, unlike MPAndroidChart.
     */
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawSlicesUnderHole;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Only stored: there is no drag rotation here, while MPAndroidChart turns the pie by touch
        // when this is on.
        mRotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    private PieDataSet set() {
        return mData.getDataSets().get(0);
    }

    private float total() {
        float total = 0f;
        for (int i = 0; i < set().getEntryCount(); i++) total += set().getEntryForIndex(i).getY();
        return total;
    }

    private RectF circle() {
        float cx = getWidth() / 2f;
        float cy = (getHeight() + mExtraTopOffset - mExtraBottomOffset) / 2f;
        float radius = Math.min(getWidth(), getHeight() - mExtraTopOffset - mExtraBottomOffset) / 2f - 8f * mDensity;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF oval = circle();
        float total = total();
        if (total <= 0f) return;
        float start = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set().getEntryCount(); i++) {
            float sweep = set().getEntryForIndex(i).getY() / total * 360f * mPhase;
            mPaint.setColor(set().getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            start += sweep;
        }
        if (mDrawHole) {
            float radius = oval.width() / 2f;
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }

    @Override
    protected int[] entryAt(float x, float y) {
        RectF oval = circle();
        double dx = x - oval.centerX();
        double dy = y - oval.centerY();
        if (Math.hypot(dx, dy) > oval.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float total = total();
        float start = 0f;
        for (int i = 0; i < set().getEntryCount(); i++) {
            start += set().getEntryForIndex(i).getY() / total * 360f;
            if (angle < start) return new int[] {0, i};
        }
        return null;
    }
}
