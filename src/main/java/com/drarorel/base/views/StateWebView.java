/*
 * Forwards every scroll change of the WebView, after the platform has handled it, to the single
 * listener set through setOnScrollChangeListener; setting a new listener replaces the old one.
 */
package com.drarorel.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling to one listener, e.g. to hide a top bar while the page
 * scrolls down.
 */
public class StateWebView extends WebView {

    public interface Listener {
        /**
         * The empty default lets a listener skip this callback without overriding it.
         */
        default void onScrollChanged(StateWebView view, int left, int top, int oldLeft, int oldTop) {
        }
    }

    public Listener listener;

    public StateWebView(Context context) {
        super(context);
    }

    public StateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // Passes this view so one listener shared by several views can tell them apart.
        if (listener != null) listener.onScrollChanged(this, left, top, oldLeft, oldTop);
    }
}
