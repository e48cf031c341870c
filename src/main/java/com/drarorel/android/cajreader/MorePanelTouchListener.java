/*
 * Reacts only to ACTION_OUTSIDE events; every other touch goes on to the panel's own views.
 */
package com.drarorel.android.cajreader;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the "more" panel closes it.
 */
class MorePanelTouchListener implements View.OnTouchListener {
    public final PageRender render;

    public MorePanelTouchListener(PageRender render) {
        this.render = render;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            render.closeMoreMenu();
            // Returning true consumes the outside touch once the menu is closed.
            return true;
        }
        return false;
    }
}
