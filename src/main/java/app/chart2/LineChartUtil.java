/*
 * Draws up to two smoothed line series on a LineChart, each from a list of LineChartBean: the
 * first list in blue and the second in orange. setupLineChart and setupLineChartWithListener are
 * presets over setupLineChartFull. That method styles the chart and axes, turns each list into
 * entries with toLineEntries, wraps them in a styled set with createLineDataSet, then sets the
 * data and animates. The number of lists chooses the draw style: one list is drawn filled below
 * its line, and two lists are drawn as plain lines. The x axis is labelled by a FixedYearFormatter
 * seeded with the year of the first bean in the first list.
 */
package app.chart2;

import android.graphics.Color;

import app.ui.chart.FixedYearFormatter;

import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChartUtil {

    public static final int LIGHT_GRAY = Color.rgb(0xF0, 0xF0, 0xF0);
    public static final int GRAY = Color.rgb(0x9b, 0x9b, 0x9b);
    public static final int DARK_GRAY = Color.rgb(0x33, 0x33, 0x33);
    public static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    /**
     * Ordered as line, circle and fill colours for createLineDataSet; the first two are equal, so
     * the circles share the line colour.
     */
    public static final int[] BLUE_LINE_COLORS = new int[] {
            Color.rgb(0x00, 0xd0, 0xd8),
            Color.rgb(0x00, 0xd0, 0xd8),
            Color.rgb(0xba, 0xfc, 0xff)
    };
    public static final int[] ORANGE_LINE_COLORS = new int[] {
            Color.rgb(0xff, 0x68, 0x37),
            Color.rgb(0xff, 0x68, 0x37),
            Color.rgb(0xbd, 0xb7, 0x6b)
    };

    /**
     * Maps each bean to an entry with x = its list index and y = getNums, and attaches the bean as
     * entry data. For example, three beans give x values 0, 1 and 2; an empty list gives an empty
     * result.
     */
    public static ArrayList<Entry> toLineEntries(List<LineChartBean> beans) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < beans.size(); i++) {
            values.add(new Entry(i, beans.get(i).getNums(), beans.get(i)));
        }
        return values;
    }

    /**
     * colors must hold at least three values: line, circle and fill, in that order. drawStyle 1
     * and 2 style the set the same way except for the fill flag; any other value returns an unstyled
     * set.
     */
    public static LineDataSet createLineDataSet(List<Entry> entries, String label, int[] colors, int drawStyle, boolean drawCircleHole) {
        LineDataSet set = null;
        int linecolor = colors[0];
        int circleColor = colors[1];
        int fillColor = colors[2];
        switch (drawStyle) {
            case 1:
                set = new LineDataSet(entries, label);
                set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set.setLineWidth(1f);
                set.setColor(linecolor);
                set.setCircleRadius(3f);
                set.setCircleColor(circleColor);
                set.setFillColor(fillColor);
                // Style 1 fills the area under the curve with fillColor; style 2 is the same in
                // every other setting.
                set.setDrawFilled(true);
                set.setDrawValues(false);
                set.setHighLightColor(DARK_GRAY);
                set.setDrawHorizontalHighlightIndicator(false);
                set.setDrawCircleHole(drawCircleHole);
                break;
            case 2:
                set = new LineDataSet(entries, label);
                set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set.setLineWidth(1f);
                set.setColor(linecolor);
                set.setCircleRadius(3f);
                set.setCircleColor(circleColor);
                set.setFillColor(fillColor);
                set.setDrawFilled(false);
                set.setDrawValues(false);
                set.setHighLightColor(DARK_GRAY);
                set.setDrawHorizontalHighlightIndicator(false);
                set.setDrawCircleHole(drawCircleHole);
                break;
            default:
                // Only the entries and label are passed here, so the set keeps the library's
                // default colours, circles and value labels.
                set = new LineDataSet(entries, label);
                break;
        }
        return set;
    }

    /**
     * Read-only preset: touch disabled, circle holes off and no listener.
     */
    public static void setupLineChart(LineChart chart, float offset, List<List<LineChartBean>> lines) {
        setupLineChartFull(chart, offset, lines, false, false, null);
    }

    /**
     * Interactive preset: touch enabled, circle holes on and the given listener attached.
     */
    public static void setupLineChartWithListener(LineChart chart, float offset, List<List<LineChartBean>> lines, OnChartValueSelectedListener listener) {
        setupLineChartFull(chart, offset, lines, true, true, listener);
    }

    public static void setupLineChartFull(LineChart chart, float offset, List<List<LineChartBean>> lines, boolean touchEnabled, boolean drawCircleHole, OnChartValueSelectedListener listener) {
        if (chart == null) return;
        // Returns before touching the chart when there are no lists or the first list is null or
        // empty, so the chart keeps whatever data and styling it already had. This check also
        // guarantees that the get(0).get(0) call below finds a bean.
        if (lines == null || lines.size() <= 0 || lines.get(0) == null || lines.get(0).size() <= 0) {
            return;
        }
        // Only the first bean of the first list supplies the year; the years of later beans are
        // not read here.
        FixedYearFormatter formatter = new FixedYearFormatter(lines.get(0).get(0).getYear());

        chart.setOnChartValueSelectedListener(listener);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(touchEnabled);
        chart.setBackgroundColor(Color.WHITE);
        chart.setNoDataText("暂无相关数据");
        chart.setNoDataTextColor(GRAY);
        chart.setExtraTopOffset(0f);
        chart.setExtraBottomOffset(offset);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(TEXT_COLOR);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setYOffset(10f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(LIGHT_GRAY);
        xAxis.setValueFormatter(formatter);
        // With fewer than ten points, the forced label count equals the number of points, so one
        // label lands on each point. For example, six points give six labels at x 0..5. With ten
        // or more points, the library chooses the count.
        if (lines.size() > 0 && lines.get(0).size() < 10) {
            xAxis.setLabelCount(lines.get(0).size(), true);
        }

        YAxis left = chart.getAxisLeft();
        left.setAxisMinimum(0f);
        // The left axis is fixed to 0..70 whatever the data values are.
        left.setAxisMaximum(70f);
        left.setDrawZeroLine(false);
        left.setDrawAxisLine(true);
        left.setAxisLineWidth(1f);
        left.setDrawGridLines(true);
        left.setGridColor(LIGHT_GRAY);
        left.setTextColor(TEXT_COLOR);

        AxisBase right = chart.getAxisRight();
        right.setDrawAxisLine(false);
        right.setDrawGridLines(false);
        right.setDrawLabels(false);

        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        // Only indexes 0 and 1 produce series, so lists from the third onward are skipped. Because
        // lines.size() is passed as drawStyle, one list gives style 1 (filled), two give style 2,
        // and three or more give default unstyled sets for the first two.
        for (int k = 0; k < lines.size(); k++) {
        	switch (k) {
        	case 0:
        		List<LineChartBean> beans = lines.get(0);
                List<Entry> entries1 = toLineEntries(beans);
                LineDataSet setChild1 = createLineDataSet(entries1, String.valueOf(k), BLUE_LINE_COLORS, lines.size(), drawCircleHole);
                sets.add(setChild1);
				break;
			case 1:	
				beans = lines.get(1);
				List<Entry> entries2 = toLineEntries(beans);
				LineDataSet setChild2 = createLineDataSet(entries2, String.valueOf(k), ORANGE_LINE_COLORS, lines.size(), drawCircleHole);
				sets.add(setChild2);
				break;
			default:
				break;
			}
        }

        // The sets are kept in list order, so the blue series is drawn before the orange one.
        LineData data = new LineData(sets);
        chart.setData(data);
        // animateX reveals the lines from left to right over 1.5 seconds.
        chart.animateX(1500);
        chart.getLegend().setEnabled(false);
    }

}
