/*
 * Draws a line chart from the adapter's lineCharts, a list of series lists. Like the bar chart, it
 * is set up once in the constructor and bind does not redraw it. A DispatchClickListener built
 * with the adapter and the code 13 handles taps anywhere on the row.
 */
package app.ofa.holders;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0100;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.github.mikephil.charting.charts.LineChart;

import adapter.FooterAdapter;
import app.chart2.LineChartUtil;
import app.dialog2.DispatchClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import ofa.adapter.OfaAdapter;

import java.util.List;

public class LineChartHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public LineChartHolder(View itemView, OfaAdapter context) {
        super(itemView);

        LineChart chart = itemView.findViewById(R.id.ofa_0100_line_chat);

        List<List<LineChartBean>> lineCharts = context.lineCharts;
        // A null lineCharts at construction leaves the chart empty for the life of this holder.
        if (lineCharts != null) {
            LineChartUtil.setupLineChart(chart, 20f, lineCharts);
        }

        // Unlike the other holders, this listener is given only the adapter and a code, not the
        // holder.
        itemView.setOnClickListener(new DispatchClickListener(context, 13));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        OFA0100 entity = (OFA0100) item;
        OfaAdapter context = (OfaAdapter) adapter;
    }
}
