package com.drarorel.android.cajreader;

import android.view.View;

/**
 * Catalog button of the bottom toolbar: opens the table of contents and notes panel.
 */
class CatalogButtonListener implements View.OnClickListener {
    public final PageRender render;

    public CatalogButtonListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        PageRender.showNavigationDialog(render);
    }
}
