package com.drarorel.android.cajreader.pageview;

import android.graphics.Point;

/**
 * One page as a view shows it: the page number, its scale, where it starts in the content (view
 * pixels) and its size in view pixels.
 */
public class PageInfo {
    public int page;
    public float scale;
    public Point origin;
    public int width;
    public int height;

    public PageInfo(int page, float scale, Point origin, int width, int height) {
        this.page = page;
        this.scale = scale;
        this.origin = origin;
        this.width = width;
        this.height = height;
    }
}
