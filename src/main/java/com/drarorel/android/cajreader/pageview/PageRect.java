package com.drarorel.android.cajreader.pageview;

import android.graphics.Rect;

/**
 * Where a page lies in the content, in view pixels, with the scale it is drawn at. scaleF is the
 * scale times the device DPI, which turns page units (1/7200 inch) into pixels: pixels = units *
 * scaleF / 7200.
 */
public class PageRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float scale;
    public float scaleF;

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    /** Moves the rect so its top-left corner is at left, top, keeping its size. */
    public void offsetTo(int left, int top) {
        right += left - this.left;
        bottom += top - this.top;
        this.left = left;
        this.top = top;
    }

    public boolean contains(int x, int y) {
        return x >= left && x < right && y >= top && y < bottom;
    }

    public Rect toRect() {
        return new Rect(left, top, right, bottom);
    }

    public int getOffsetX() {
        return left;
    }

    public int getOffsetY() {
        return top;
    }
}
