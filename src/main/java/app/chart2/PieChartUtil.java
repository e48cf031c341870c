/*
 * Configures a PieChart as a ring that shows at most the first ten PieChartBean values as
 * percentage slices. Each slice's value is drawn outside the ring with a connector line.
 * Chart-level appearance is set first, and the data set is built only when the list has beans;
 * otherwise the chart receives null data and shows its no-data text. Each entry carries its bean,
 * so the listener passed in can read it from a selected slice.
 */
package app.chart2;

import android.graphics.Color;

import com.drarorel.reader.core.chart.bean.PieChartBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChartUtil {

    public static final int GRAY = Color.rgb(0x9b, 0x9b, 0x9b);

    /**
     * Ten colours for at most ten slices, so slice i is drawn in PIE_COLORS[i].
     */
    public static final int[] PIE_COLORS = new int[] {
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


    public static void setupPieChart(PieChart mChart, List<PieChartBean> list, OnChartValueSelectedListener listener) {
        if (mChart == null) return;
        mChart.setOnChartValueSelectedListener(listener);
        // Each slice value is shown as its share of the total; for example, nums 1, 1 and 2
        // display as 25, 25 and 50.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);
        // A coefficient close to 1 keeps the ring spinning for a while after a fling before it
        // slows to a stop.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setNoDataText("暂无相关数据");
        mChart.setNoDataTextColor(GRAY);
        mChart.setExtraTopOffset(20f);
        mChart.setExtraBottomOffset(20f);

        mChart.setDrawEntryLabels(false); // 是否显示区域中的名称
        mChart
                .setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(10f);


        mChart.setDrawHoleEnabled(true);
        // A 57% hole inside a 61% transparent circle leaves a 4% translucent white band around the
        // hole.
        mChart.setHoleRadius(57f);
        mChart.setHoleColor(Color.WHITE);
        mChart.setDrawSlicesUnderHole(true);

        mChart.setTransparentCircleRadius(61f);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setDrawCenterText(false);

        PieData data = null;
        if(list.size() == 0){

        }else{
            ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
            int count;
            // Caps the slice count at ten, so beans beyond the tenth are ignored and the
            // percentages cover only the first ten. For example, twelve beans use indexes 0..9.
            if(list.size() > 10){ // 最多显示前10条数据
                count = 10;
            }else{
                count = list.size();
            }
            int num = 0;
            for (int i = 0; i < Math.min(10, count); i++) {
                PieChartBean ePie = list.get(i);
                num = ePie.getNums();
                // The bean is stored as the entry's data for the selection listener.
                yVals1.add(new PieEntry(num, ePie));
            }

            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (int c : PIE_COLORS){
                colors.add(c);
            }

            PieDataSet dataSet = new PieDataSet(yVals1, "PieChart");
            dataSet.setSliceSpace(0f);
            // A highlighted slice moves outward by 5 units.
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            dataSet.setDrawValues(true);
            dataSet.setValueLineColor(Color.RED);
            //x，y轴点到value的距离
            dataSet.setValueLineWidth(0.5f);
            //设置最大允许的sliceSpace百分比大小
            dataSet.setValueLinePart1OffsetPercentage(99.9f);
            //值线1(从值到切片)的长度
            dataSet.setValueLinePart1Length(0.4f);
            //值线2(从扇形切片到标签的水平线)的长度
            dataSet.setValueLinePart2Length(0.4f);
            // Values are placed outside the slice, at the end of the two-part connector line
            // configured above.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


            data = new PieData(dataSet);
            for (IDataSet set : data.getDataSets())
                set.setDrawValues(true);

            for (IDataSet set : data.getDataSets())
                set.setValueTextSize(11f);

            for (IDataSet set : data.getDataSets())
                set.setValueTextColor(Color.BLACK);

            // Value labels show three decimal digits, for example 33.333 for one of three equal
            // slices.
            DefaultValueFormatter formatter = new DefaultValueFormatter(3);

            for (IDataSet set : data.getDataSets())
                set.setValueFormatter(formatter);
        }

        // When the list is empty, data is null here, which clears the chart and leaves the no-data
        // text.
        mChart.setData(data);
        mChart.animateY(1400, Easing.EaseInOutQuad);
        mChart.getLegend().setEnabled(false);
    }
}
