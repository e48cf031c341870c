/*
 * Fills the name, nums and rate TextView fields of a VisualChartCourseAdapter row holder from its
 * row view, and nulls them on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by name, so these ids must match the holder's @BindView ids.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class VisualChartCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VisualChartCourseAdapter.ViewHolder target;

    public VisualChartCourseAdapter$ViewHolder_ViewBinding(VisualChartCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from the layout
        // or is not a TextView.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_visual_chart_course_name, "field 'name'"), R.id.item_visual_chart_course_name, "field 'name'", TextView.class);
        target.nums = Utils.castView(Utils.findRequiredView(source, R.id.item_visual_chart_course_nums, "field 'nums'"), R.id.item_visual_chart_course_nums, "field 'nums'", TextView.class);
        target.rate = Utils.castView(Utils.findRequiredView(source, R.id.item_visual_chart_course_rate, "field 'rate'"), R.id.item_visual_chart_course_rate, "field 'rate'", TextView.class);
    }

    @Override
    public void unbind() {
        VisualChartCourseAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.nums = null;
        target.rate = null;
    }
}
