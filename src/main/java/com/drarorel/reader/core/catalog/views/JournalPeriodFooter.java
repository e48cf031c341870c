/*
 * A LinearLayout that can be registered as an AdapterView item click listener. Its onItemClick
 * takes no action, so clicks passed to it change nothing.
 */
package com.drarorel.reader.core.catalog.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public class JournalPeriodFooter extends LinearLayout implements AdapterView.OnItemClickListener {

    protected JournalPeriodFooter() {
        super(null);
    }

    public JournalPeriodFooter(Context context) {
        super(context);
    }

    public JournalPeriodFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
