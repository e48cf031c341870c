/*
 * Draws a bar chart from the adapter's barCharts list. The chart is configured only once, in the
 * constructor, and bind does not touch it, so the chart shows whatever data the adapter held when
 * the holder was created.
 */
package app.ofa.holders;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0300;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.github.mikephil.charting.charts.BarChart;

import adapter.FooterAdapter;
import app.chart2.BarChartUtil;
import holder.BaseViewHolder;
import model.ListItem;
import ofa.adapter.OfaAdapter;

import java.util.ArrayList;

public class BarChartHolder extends BaseViewHolder {

    public BarChartHolder(View itemView, OfaAdapter context) {
        super(itemView);

        BarChart chart = itemView.findViewById(R.id.ofa_0300_bar_chat);
        ArrayList<BarChartBean> maps = context.barCharts;
        // When barCharts is null at construction the chart stays unconfigured, and later binds
        // never retry.
        if (maps != null) {
            BarChartUtil.setupBarChartFull(chart, 20f, maps, false, false, null);
        }
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        // The cast throws ClassCastException for any item that is not OFA0300; nothing from the
        // item reaches the chart.
        OFA0300 entity = (OFA0300) item;
        OfaAdapter context = (OfaAdapter) adapter;
    }
}
