/*
 * Binds views for a JournalPeriodFooter. The constructor looks up the required grid view by id in
 * the source view and casts it. unbind clears the target reference once.
 */
package com.drarorel.reader.core.journal.detail.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;

public class JournalPeriodFooter_ViewBinding implements Unbinder {
    public JournalPeriodFooter target;

    public JournalPeriodFooter_ViewBinding(JournalPeriodFooter target, View source) {
        this.target = target;
        MuxGridView gridView = Utils.castView(Utils.findRequiredView(source, R.id.gv_footer_elv_journal_catalog,
            "field 'mGridView'"), R.id.gv_footer_elv_journal_catalog, "field 'mGridView'", MuxGridView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because the first one set target to null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
