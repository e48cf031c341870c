package app.chart2;

import android.graphics.Color;

import app.ui.chart.StartYearFormatter;

import com.drarorel.reader.core.chart.bean.ComChartBean;
import com.github.mikephil.charting.charts.CombinedChart;

import java.util.ArrayList;
import java.util.List;

import tf.AxisBase;
import tf.XAxis;
import tf.YAxis;

import uf.BarData;
import uf.BarDataSet;
import uf.BarEntry;
import uf.CombinedData;
import uf.Entry;
import uf.LineData;
import uf.LineDataSet;
import uf.f_2;

import chart.data.IDataSet;

/**
 * Draws one bar series and one line series over the same index-based x axis.
 */
public class CombinedChartUtil {

    public static final int LIGHT_GRAY = Color.rgb(0xF0, 0xF0, 0xF0);
    public static final int GRAY = Color.rgb(0x9b, 0x9b, 0x9b);
    public static final int BAR_COLOR = Color.rgb(0x00, 0xcf, 0xd8);
    public static final int LINE_COLOR = Color.rgb(0xff, 0x68, 0x37);
    public static final int DARK_GRAY = Color.rgb(0x33, 0x33, 0x33);


    /**
     * A null chart is ignored. The list must not be null; an empty list clears the data and
     * redraws, so the no-data text appears.
     */
    public static void setupCombinedChart(CombinedChart chart, final float offset, List<ComChartBean> list) {
        int barColor = BAR_COLOR;
        int lineColor = LINE_COLOR;

        if (chart != null) {
            if (list.size() > 0) {
                StartYearFormatter xAxisFormatter = new StartYearFormatter(list);

                chart.getDescription().a = false;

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
                leftAxis.r = true;
                leftAxis.g(0f);
                leftAxis.e(0.5f);
                leftAxis.g = LIGHT_GRAY;

                AxisBase rightAxis = chart.getAxisRight();
                rightAxis.r = false;
                rightAxis.g(0f);
                rightAxis.f(100f);


                XAxis xAxis = chart.getXAxis();
                xAxis.s = true;
                xAxis.e(1f);
                xAxis.F = 2;
                xAxis.o = 1f;
                xAxis.p = true;
                xAxis.r = false;
                xAxis.E = 60f;
                xAxis.h(list.size() - 1, false);
                xAxis.f = xAxisFormatter;
                // The x range runs from -0.5 to size - 0.5, leaving half a unit on each side of
                // the bars at 0 and size - 1. With 4 items the axis runs from -0.5 to 3.5.
                xAxis.g(-0.5f);
                xAxis.f((float) (list.size() - 0.5));

                CombinedData data = new CombinedData();

                // 柱状图
                BarData barData = new BarData();
                f_2 barDataSet;
                List<BarEntry> entries = new ArrayList<>();
                // Bar x is the list index, matching the axis range above, and the bean is attached
                // as entry data.
                for (int i = 0; i < list.size(); i++) {
                    ComChartBean value = list.get(i);
                    int barsValue = value.getBarsValue();
                    entries.add(new BarEntry(i, barsValue, value));
                }
                f_2 set = new BarDataSet(entries, "Bar");
                set.j = false;
                set.G0(barColor);
                set.b0(10f);
                // Replace the colour list so it holds only the bar colour.
                set.b.clear();
                set.b.add(barColor);
                // Bars are measured against the left axis; the line set below uses the right one.
                set.d = YAxis.AxisDependency.LEFT;
                barDataSet = set;
                barData.b(barDataSet);
                ((List) barData.i).add(barDataSet);
                barData.j = 0.5f; // 柱状图宽度
                for (IDataSet dSet : barData.i) {
                    dSet.a(false);
                }
                data.k = barData;
                data.j();

                // 折线图
                LineData lineData = new LineData();
                LineDataSet lineDataSet; // 折线图数据集
                List<Entry> entries2 = new ArrayList<>();
                // The line uses the same indexes as the bars, so each point sits over its bar.
                for (int i = 0; i < list.size(); i++) {
                    ComChartBean value = list.get(i);
                    int lineValue = value.getLineValue();
                    entries2.add(new Entry(i, lineValue, value));
                }
                LineDataSet set2 = new LineDataSet(entries2, "Line");
                set2.L0(1f);
                set2.G0(lineColor);
                set2.B = 4; // 平滑曲线
                set2.M0(lineColor);
                set2.D = lineColor;
                set2.N0(3f);
                set2.j = false;
                set2.b0(10f);
                // As for the bars, leave only the line colour in this list.
                set2.b.clear();
                set2.b.add(lineColor);
                set2.d = YAxis.AxisDependency.RIGHT;
                set2.v = false;
                set2.u = true;
                set2.t = DARK_GRAY;
                lineDataSet = set2;
                lineData.b(lineDataSet);
                lineData.i.add(lineDataSet);
                data.j = lineData;
                data.j();

                chart.setData(data);

                chart.f(1400, 4);
                chart.getLegend().a = false;
            } else {
                chart.setNoDataText("暂无相关数据");
                chart.setNoDataTextColor(GRAY);
                chart.setData(null); // 清空图表
                chart.invalidate(); // 刷新绘制图表
            }
        }
    }
}
