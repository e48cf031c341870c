package com.drarorel.android.cajreader.pageview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws its view on the UI thread whenever a message arrives.
 */
public class TiledViewHandler extends Handler {
    public final TiledView view;

    public TiledViewHandler(TiledView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.invalidate();
    }
}
