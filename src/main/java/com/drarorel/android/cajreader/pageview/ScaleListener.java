package com.drarorel.android.cajreader.pageview;

import android.view.ScaleGestureDetector;

/**
 * Passes pinch zoom on to the page view. Each step's factor is relative to the step before, so the
 * view's scale follows the fingers.
 */
public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final MyLinearLayout layout;

    public ScaleListener(MyLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (layout.pageView != null) {
            layout.pageView.onScale(detector.getScaleFactor());
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return layout.pageView != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
