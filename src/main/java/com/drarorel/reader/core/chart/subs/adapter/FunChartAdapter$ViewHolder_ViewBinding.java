/*
 * Fills the four TextView fields of a FunChartAdapter row holder from the inflated row view, and
 * nulls them again on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by its name and runs this constructor. The ids here therefore have to match the holder's
 * @BindView ids.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class FunChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by the first unbind call.
     */
    public FunChartAdapter.ViewHolder target;

    public FunChartAdapter$ViewHolder_ViewBinding(FunChartAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or the view is not a TextView.
        target.year = Utils.castView(Utils.findRequiredView(source, R.id.item_com_chart_year, "field 'year'"), R.id.item_com_chart_year, "field 'year'", TextView.class);
        target.nums = Utils.castView(Utils.findRequiredView(source, R.id.item_com_chart_nums, "field 'nums'"), R.id.item_com_chart_nums, "field 'nums'", TextView.class);
        target.prec = Utils.castView(Utils.findRequiredView(source, R.id.item_com_chart_perc, "field 'prec'"), R.id.item_com_chart_perc, "field 'prec'", TextView.class);
        target.rate = Utils.castView(Utils.findRequiredView(source, R.id.item_com_chart_rate, "field 'rate'"), R.id.item_com_chart_rate, "field 'rate'", TextView.class);
    }

    @Override
    public void unbind() {
        FunChartAdapter.ViewHolder target = this.target;
        // A binding can be cleared once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.year = null;
        target.nums = null;
        target.prec = null;
        target.rate = null;
    }
}
