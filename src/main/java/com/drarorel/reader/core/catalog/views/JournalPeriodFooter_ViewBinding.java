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
        // This constructor never returns normally, so no binding instance ever keeps a target.
        MuxGridView gridView = Utils.findRequiredViewAsType(source, R.id.gv_footer_elv_journal_catalog, "field 'mGridView'", MuxGridView.class);
        // The footer has no grid view field, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
        // unbind always throws here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
