/*
 * A ScrollView that reports each change of scroll position to one optional listener, after the
 * base class has handled it.
 */
package com.drarorel.reader.core.catalog.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    public OnScrollChangedListener listener;

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scroll, int x, int y, int oldX, int oldY);
    }
}
