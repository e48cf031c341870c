package com.drarorel.reader.core.catalog.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;

public class JournalPeriodFooter_ViewBinding implements Unbinder {
    public JournalPeriodFooter target;

    public JournalPeriodFooter_ViewBinding(JournalPeriodFooter footer, View source) {
        this.target = footer;
        // The footer has no grid view field, so the grid is only required to be there.
        MuxGridView gridView = Utils.findRequiredViewAsType(source, R.id.gv_footer_elv_journal_catalog, "field 'mGridView'", MuxGridView.class);
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so only a second unbind throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
