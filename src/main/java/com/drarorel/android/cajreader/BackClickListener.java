package com.drarorel.android.cajreader;

import android.view.View;

/**
 * Back button of the top toolbar: closes the toolbar and leaves the reader. onPause saves the
 * reading state on the way out.
 */
class BackClickListener implements View.OnClickListener {
    public final PageRender render;

    public BackClickListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        render.closeToolbar(false);
        render.finish();
    }
}
