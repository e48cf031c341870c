package com.drarorel.android.cajreader;

import android.view.View;

/**
 * Auto-layout button of the top toolbar: switches the reflowed (auto XML) reading on or off.
 */
class AutoModeClickListener implements View.OnClickListener {
    public final PageRender render;

    public AutoModeClickListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onClick(View v) {
        PageRender.toggleShowNote(render, v);
    }
}
