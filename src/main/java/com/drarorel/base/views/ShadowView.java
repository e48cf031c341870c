package com.drarorel.base.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The dimmed layer laid over a screen while a menu or filter is open. It takes every touch, so
 * nothing beneath reacts, and tells its listener when it is touched so the menu can close.
 */
public class ShadowView extends FrameLayout {

    public interface OnShadowTouchListener {
        void onShadowTouch();
    }

    public OnShadowTouchListener shadowTouchListener;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0x66000000);
    }

    public void setOnTouchListener(OnShadowTouchListener listener) {
        this.shadowTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && shadowTouchListener != null) {
            shadowTouchListener.onShadowTouch();
        }
        return true;
    }
}
