/*
 * Binds the five fields of NewsPaperFilterDaysAdapter.ViewHolder to views in a day row: two
 * article titles, two divider lines and one time label. unbind nulls them all again.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class NewsPaperFilterDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewsPaperFilterDaysAdapter.ViewHolder target;

    public NewsPaperFilterDaysAdapter$ViewHolder_ViewBinding(NewsPaperFilterDaysAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row, naming the field in the message.
        // castView then checks the view's type.
        target.titleOne = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_filterday_listview_item_title_one, "field 'titleOne'"), R.id.newspaper_filterday_listview_item_title_one, "field 'titleOne'", TextView.class);
        target.titleTwo = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_filterday_listview_item_title_two, "field 'titleTwo'"), R.id.newspaper_filterday_listview_item_title_two, "field 'titleTwo'", TextView.class);
        // The divider lines stay plain Views with no cast, because the adapter only changes their
        // visibility.
        target.lineOne = Utils.findRequiredView(source, R.id.newspaper_filterday_listview_item_line_one, "field 'lineOne'");
        target.lineTwo = Utils.findRequiredView(source, R.id.newspaper_filterday_listview_item_line_two, "field 'lineTwo'");
        target.time = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_filterday_listview_item_time, "field 'time'"), R.id.newspaper_filterday_listview_item_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsPaperFilterDaysAdapter.ViewHolder target = this.target;
        // Clearing target first means that unbinding twice throws IllegalStateException rather
        // than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleOne = null;
        target.titleTwo = null;
        target.lineOne = null;
        target.lineTwo = null;
        target.time = null;
    }
}
