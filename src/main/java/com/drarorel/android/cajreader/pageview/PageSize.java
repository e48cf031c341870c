package com.drarorel.android.cajreader.pageview;

/**
 * A width and a height: page sizes in page units (1/7200 inch), margins and content sizes in view
 * pixels.
 */
public class PageSize {
    public int width;
    public int height;

    public PageSize() {
    }

    public PageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
