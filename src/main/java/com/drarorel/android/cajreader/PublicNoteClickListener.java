/*
 * Click handler that opens the public notes for this document through the PublicNoteListener
 * singleton, passing the render, its root view and its fileId.
 */
package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.component.listener.PublicNoteListener;

class PublicNoteClickListener implements View.OnClickListener {
    public final PageRender render;

    public PublicNoteClickListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        PublicNoteListener.getInstance().show(this.render, PageRender.getRootView(this.render), this.render.fileId, null);
    }
}
