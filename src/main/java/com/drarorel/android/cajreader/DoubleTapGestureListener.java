/*
 * Forwards confirmed gestures to the page view. A double tap passes its coordinates to doubleTap.
 * A single tap is handled as a click at that point, unless select mode is on, in which case it
 * only turns select mode off. Every callback consumes the event.
 */
package com.drarorel.android.cajreader;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapGestureListener implements GestureDetector.OnDoubleTapListener {

    public final PageRender.MyView view;

    public DoubleTapGestureListener(PageRender.MyView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        view.doubleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!PageRender.MyView.isSelectMode(view))
            view.onClick(e.getX(), e.getY());
        else
            PageRender.MyView.setSelectMode(view, false);
        return true;
    }

}
