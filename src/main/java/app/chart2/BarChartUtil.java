/*
 * Configures an MPAndroidChart BarChart with fixed styling and fills it with exactly ten bars
 * built from a list of BarChartBean values. setupBarChart is a shortcut that turns on touch and
 * highlighting. setupBarChartFull does all the work: it styles the chart and all three axes first,
 * then builds the data. Because of that order, a null or empty list still leaves a styled chart,
 * whose data is cleared so it shows the no-data text. The offset argument becomes extra bottom
 * space, which leaves room for the x-axis labels rotated by 60 degrees.
 */
package app.chart2;

import android.graphics.Color;

import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ColorTemplate;

import formatter.BarNameFormatter;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChartUtil {

    public static final int LIGHT_GRAY = Color.rgb(0xF0, 0xF0, 0xF0);
    public static final int GRAY = Color.rgb(0x9b, 0x9b, 0x9b);
    public static final int DARK_GRAY = Color.rgb(0x33, 0x33, 0x33);
    public static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    /**
     * Ten colours, one per bar slot. The data set always holds ten entries, so bar i is drawn in
     * BAR_COLORS[i].
     */
    public static final int[] BAR_COLORS = new int[] {
            Color.rgb(0xea, 0x43, 0x00), // 红--1
            Color.rgb(0xf1, 0x73, 0), // 橙--2
            Color.rgb(0xea, 0xb5, 0x27), // 黄--3
            Color.rgb(0xb7, 0xd7, 0x1a), // 淡绿--4
            Color.rgb(0x44, 0xaf, 0x2e), // 绿---5
            Color.rgb(0x01, 0x9b, 0x45), // 绿----6
            Color.rgb(0x10, 0x82, 0x51), // 深绿----7
            Color.rgb(0x19, 0x93, 0x9e), // 淡蓝深---8
            Color.rgb(0x19, 0x6e, 0xaa), // 蓝---
            Color.rgb(0x3d, 0x3d, 0xbf), // 紫
    };

    /**
     * Delegates to setupBarChartFull with touch and highlighting both enabled.
     */
    public static void setupBarChart(BarChart barChart, float offset, List<BarChartBean> list, OnChartValueSelectedListener listener) {
        setupBarChartFull(barChart, offset, list, true, true, listener);
    }

    public static void setupBarChartFull(BarChart barChart, float offset, List<BarChartBean> list, boolean touchEnabled, boolean highlightEnabled, OnChartValueSelectedListener listener) {
        // A null chart is ignored and nothing else runs, so the listener and styling are only
        // applied to a real view.
        if (barChart == null) return;
        barChart.setOnChartValueSelectedListener(listener);
        barChart.getDescription().setEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        // 设置是否可以触摸，如为false，不能拖动，缩放等
        barChart.setTouchEnabled(touchEnabled);
        // 是否可以缩放
        barChart.setScaleEnabled(false);
        barChart.setNoDataText("暂无相关数据");
        barChart.setNoDataTextColor(GRAY);
        barChart.setExtraBottomOffset(offset);

        // x axis
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        // With force set to false, ten is only an upper hint and the axis may place fewer labels.
        xAxis.setLabelCount(10, false);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setYOffset(5.0f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(60.0f);
        xAxis.setValueFormatter(new BarNameFormatter(list));

        // left axis
        YAxis left = barChart.getAxisLeft();
        left.setLabelCount(5, false);
        // Bars start from zero. The right axis is given the same floor even though its line and
        // labels are hidden below.
        left.setAxisMinimum(0f);
        left.setDrawAxisLine(true);
        left.setDrawGridLines(true);
        left.setGridColor(LIGHT_GRAY);
        left.setTextColor(TEXT_COLOR);

        // right axis
        AxisBase right = barChart.getAxisRight();
        right.setLabelCount(5, false);
        right.setAxisMinimum(0f);
        right.setDrawGridLines(false);
        right.setDrawAxisLine(false);
        right.setDrawLabels(false);

        ArrayList<BarEntry> yVals1;
        BarData data = null;
        // Without at least one bean, data stays null, and setData(null) below leaves the chart
        // showing its no-data text.
        if (list != null && list.size() != 0) {
            yVals1 = new ArrayList<>();
            // Always builds ten entries at x = 0..9: beans past the tenth are dropped and missing
            // slots are padded with zero-height placeholder beans. For example, three beans fill x
            // 0..2 and x 3..9 get placeholders, so bar width and spacing stay the same whatever
            // the list length.
            for (int i = 0; i < 10; i++) {
                if (i < list.size()) {
                    BarChartBean e = list.get(i);
                    // The bean is attached as entry data, so the selection listener can read it
                    // back from the selected entry.
                    yVals1.add(new BarEntry(i, e.getNums(), e));
                } else {
                    BarChartBean e = new BarChartBean("", "·", 0);
                    yVals1.add(new BarEntry(i, e.getNums(), e));
                }
            }
            BarDataSet set1 = new BarDataSet(yVals1, "作者数据");
            set1.setDrawValues(false);
            int ignored = ColorTemplate.COLOR_NONE;
            ArrayList<Integer> colors = new ArrayList<>();
            for (int color : BAR_COLORS) {
                colors.add(color);
            }
            set1.setColors(colors);
            set1.setHighLightColor(DARK_GRAY);
            set1.setHighLightAlpha(130);
            set1.setHighlightEnabled(highlightEnabled);
            data = new BarData(set1);
            // Bar width is a fraction of the one-unit x spacing, which leaves a 0.4-unit gap
            // between neighbouring bars.
            data.setBarWidth(0.6f);
        }

        barChart.setData(data);
        // Fitting pads the x range by half a bar width, so the first and last bars are not clipped
        // at the chart edges.
        barChart.setFitBars(true);
        barChart.animateX(1500);
        barChart.getLegend().setEnabled(false);
    }
}
