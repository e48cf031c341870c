/*
 * Fills a CombinedChart with one bar series and one smoothed line series, both built from the same
 * list of ComChartBean. The bars use getBarsValue against the left axis, and the line uses
 * getLineValue against a right axis fixed to 0..100. Entry i of each series sits at x = i, and a
 * StartYearFormatter built from the list labels those positions. An empty list takes the else
 * branch, which clears any data and redraws the no-data text instead of styling the chart. The
 * offset argument only sets the extra bottom space under the rotated x labels.
 */
package app.chart2;

import android.graphics.Color;

import app.ui.chart.StartYearFormatter;

import com.drarorel.reader.core.chart.bean.ComChartBean;
import com.github.mikephil.charting.charts.CombinedChart;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedChartUtil {

    public static final int LIGHT_GRAY = Color.rgb(0xF0, 0xF0, 0xF0);
    public static final int GRAY = Color.rgb(0x9b, 0x9b, 0x9b);
    public static final int BAR_COLOR = Color.rgb(0x00, 0xcf, 0xd8);
    public static final int LINE_COLOR = Color.rgb(0xff, 0x68, 0x37);
    public static final int DARK_GRAY = Color.rgb(0x33, 0x33, 0x33);


    public static void setupCombinedChart(CombinedChart chart, final float offset, List<ComChartBean> list) {
        int barColor = BAR_COLOR;
        int lineColor = LINE_COLOR;

        if (chart != null) {
            if (list.size() > 0) {
                StartYearFormatter xAxisFormatter = new StartYearFormatter(list);

                chart.getDescription().setEnabled(false);

                chart.setScaleEnabled(false);

                chart.setBackgroundColor(Color.WHITE);
                chart.setDrawGridBackground(false);
                chart.setDrawBarShadow(false);
                chart.setDrawBorders(false);
                chart.setNoDataText("暂无相关数据");
                chart.setNoDataTextColor(GRAY);
                chart.setExtraTopOffset(0f);
                chart.setExtraBottomOffset(offset);

                AxisBase leftAxis = chart.getAxisLeft();
                leftAxis.setDrawGridLines(true);
                leftAxis.setAxisMinimum(0f);
                leftAxis.setAxisLineWidth(0.5f);
                leftAxis.setGridColor(LIGHT_GRAY);

                AxisBase rightAxis = chart.getAxisRight();
                rightAxis.setDrawGridLines(false);
                rightAxis.setAxisMinimum(0f);
                // The line series is scaled against this fixed 0..100 range, whatever values
                // getLineValue returns.
                rightAxis.setAxisMaximum(100f);


                XAxis xAxis = chart.getXAxis();
                xAxis.setDrawAxisLine(true);
                xAxis.setAxisLineWidth(1f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // A granularity of 1 keeps axis labels on whole-number x positions, which is where
                // the entries sit.
                xAxis.setGranularity(1f);
                xAxis.setDrawGridLines(false);
                xAxis.setLabelRotationAngle(60f);
                // One fewer than the number of beans; with force false this is only a hint to the
                // axis.
                xAxis.setLabelCount(list.size() - 1, false);
                xAxis.setValueFormatter(xAxisFormatter);
                // Half a unit of padding on each side keeps the first and last bars fully inside
                // the axis, since they are centred on x = 0 and x = size-1. For example, four
                // beans give an axis from -0.5 to 3.5.
                xAxis.setAxisMinimum(-0.5f);
                xAxis.setAxisMaximum((float) (list.size() - 0.5));

                CombinedData data = new CombinedData();

                // 柱状图
                BarData barData = new BarData();
                BarDataSet barDataSet;
                List<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ComChartBean value = list.get(i);
                    int barsValue = value.getBarsValue();
                    // The bean is stored as entry data, so a highlight on the bar can be traced
                    // back to its ComChartBean.
                    entries.add(new BarEntry(i, barsValue, value));
                }
                BarDataSet set = new BarDataSet(entries, "Bar");
                set.setDrawValues(false);
                set.setColor(barColor);
                set.setValueTextSize(10f);
                // Replace the value colour list so it holds only the bar colour.
                set.setValueTextColor(barColor);
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                barDataSet = set;
                barData.addDataSet(barDataSet);
                // Width is a fraction of the one-unit spacing, so neighbouring bars are separated
                // by a half-unit gap.
                barData.setBarWidth(0.5f); // 柱状图宽度
                for (IDataSet dSet : barData.getDataSets()) {
                    dSet.setDrawValues(false);
                }
                // CombinedData holds one slot per chart type; setData with BarData and then with
                // LineData fills both slots before the chart receives it.
                data.setData(barData);

                // 折线图
                LineData lineData = new LineData();
                LineDataSet lineDataSet; // 折线图数据集
                List<Entry> entries2 = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ComChartBean value = list.get(i);
                    int lineValue = value.getLineValue();
                    entries2.add(new Entry(i, lineValue, value));
                }
                LineDataSet set2 = new LineDataSet(entries2, "Line");
                set2.setLineWidth(1f);
                set2.setColor(lineColor);
                // Horizontal Bezier mode smooths the curve while still passing through each entry
                // point.
                set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // 平滑曲线
                set2.setCircleColor(lineColor);
                // The hole colour equals the line colour, so with holes enabled below, the circles
                // still look solid.
                set2.setCircleHoleColor(lineColor);
                set2.setCircleRadius(3f);
                set2.setDrawValues(false);
                set2.setValueTextSize(10f);
                set2.setValueTextColor(lineColor);
                set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                // On selection, only the vertical highlight line is drawn for the line series.
                set2.setDrawHorizontalHighlightIndicator(false);
                set2.setDrawCircleHole(true);
                set2.setHighLightColor(DARK_GRAY);
                lineDataSet = set2;
                lineData.addDataSet(lineDataSet);
                data.setData(lineData);

                chart.setData(data);

                // The data is set before animating; animateY replays the drawing upward over 1.4
                // seconds with ease-in-out timing.
                chart.animateY(1400, Easing.EaseInOutQuad);
                chart.getLegend().setEnabled(false);
            } else {
                chart.setNoDataText("暂无相关数据");
                chart.setNoDataTextColor(GRAY);
                // Removing the data drops any series from an earlier call, and invalidate forces a
                // redraw so the no-data text appears at once.
                chart.setData(null); // 清空图表
                chart.invalidate(); // 刷新绘制图表
            }
        }
    }
}
