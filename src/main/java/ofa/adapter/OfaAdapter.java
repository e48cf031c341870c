/*
 * Footer-capable list adapter for OFA0000 items. It picks a holder by layout resource id: line
 * chart, article, bar chart or author. Each holder receives the adapter itself, so the org,
 * visualParam and chart lists stored on the adapter are reachable from the holders as shared
 * state.
 */
package ofa.adapter;

import android.view.View;

import app.ofa.holders.ArticleHolder;
import app.ofa.holders.AuthorHolder;
import app.ofa.holders.BarChartHolder;
import app.ofa.holders.LineChartHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OFA.OFA0000;
import com.drarorel.reader.bean.ORG.OrgBean;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.bean.LineChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;

import adapter.FooterAdapter;
import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OfaAdapter extends FooterAdapter<OFA0000> {

    public OrgBean org;
    public VisualParam visualParam;

    public ArrayList<BarChartBean> barCharts;
    public List<List<LineChartBean>> lineCharts;

    public OfaAdapter(List<OFA0000> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View itemView) {
        switch (resId) {
            case R.layout.item_ofa_0100:
                return new LineChartHolder(itemView, this);
            case R.layout.item_ofa_0200:
                return new ArticleHolder(itemView, this);
            case R.layout.item_ofa_0300:
                return new BarChartHolder(itemView, this);
            case R.layout.item_ofa_0400:
                return new AuthorHolder(itemView, this);
        }
        // Any other layout id yields null, because no holder is created for it here.
        return null;
    }

}
