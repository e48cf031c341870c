package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.cajreader.note.PageNote;

/**
 * "Cancel" of the pencil panel: ends pencil mode and drops the stroke, which is repainted away.
 */
class PencilCancelListener implements View.OnClickListener {
    public final PageRender render;

    public PencilCancelListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        if (PageRender.getPencilWindow(render) != null) {
            PageRender.getPencilWindow(render).dismiss();
            PageRender.setPencilWindow(render, null);
        }
        PageRender.setInCurveMode(render, false);
        PageNote curve = render.curveObject;
        render.curveObject = null;
        if (curve != null) {
            PageRender.refreshNoteView(render, curve);
        }
    }
}
