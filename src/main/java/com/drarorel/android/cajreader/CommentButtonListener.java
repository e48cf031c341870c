package com.drarorel.android.cajreader;

import android.view.View;

/**
 * Comment button of the bottom toolbar: closes the toolbar and opens the comments of the document.
 */
class CommentButtonListener implements View.OnClickListener {
    public final PageRender render;

    public CommentButtonListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        render.closeToolbar(false);
        PageRender.openComment(render);
    }
}
