// Stand-in for MPAndroidChart's CombinedChart: bar and line series on the same x/y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    private boolean mDrawBarShadow;

    public CombinedChart(Context context) {
        super(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; no bar shadow is drawn, unlike MPAndroidChart.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected float barWidth() {
        return barWidthOf(mData != null ? mData.getBarData() : null);
    }
}
