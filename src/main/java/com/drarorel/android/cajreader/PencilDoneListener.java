package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.cajreader.note.PageNote;

/**
 * "Done" of the pencil panel: ends pencil mode and keeps the stroke drawn as a curve note, when it
 * has at least two points.
 */
class PencilDoneListener implements View.OnClickListener {
    public final PageRender render;

    public PencilDoneListener(PageRender render) {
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
        if (curve != null && curve.getPage() != 0 && curve.getPointCount() > 1) {
            curve.finish();
            render.addNoteObject(curve);
        } else if (curve != null) {
            PageRender.refreshNoteView(render, curve);
        }
    }
}
