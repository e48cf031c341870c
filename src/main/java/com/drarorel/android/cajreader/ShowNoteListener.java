package com.drarorel.android.cajreader;

import android.view.View;

/**
 * Note button of the reading-mode panel: shows or hides the notes on the pages.
 */
class ShowNoteListener implements View.OnClickListener {
    public final PageRender render;

    public ShowNoteListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        PageRender.toggleAutoXml(render, v);
    }
}
