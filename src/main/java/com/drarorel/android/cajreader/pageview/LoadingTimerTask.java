package com.drarorel.android.cajreader.pageview;

import java.util.TimerTask;

/**
 * Steps the loading icon of a page that is not drawn yet through its 12 frames and asks for a
 * redraw. It runs on the timer's thread.
 */
public class LoadingTimerTask extends TimerTask {
    public final TiledView view;

    public LoadingTimerTask(TiledView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadingFrame = (view.loadingFrame + 1) % 12;
        view.postInvalidate();
    }
}
