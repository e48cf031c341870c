/*
 * Footer layout for the journal detail page that also acts as the item-click listener for an
 * adapter view, such as a grid.
 */
package com.drarorel.reader.core.journal.detail.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * 期刊详情页页脚控件
 */

public class JournalPeriodFooter extends LinearLayout implements AdapterView.OnItemClickListener {

    protected JournalPeriodFooter() {
        super(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
