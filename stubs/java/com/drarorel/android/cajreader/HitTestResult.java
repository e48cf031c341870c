// Stand-in for the CAJ reader library's text hit: the word of a page's text layer under a point,
// with its text and its box, in page units (1/7200 inch).
package com.drarorel.android.cajreader;

import android.graphics.Point;
import android.graphics.Rect;

public class HitTestResult {
    public final int page;
    /** Index of the character hit. */
    public final int index;
    public final Rect rect;
    /** The word hit. */
    public final String text;

    public HitTestResult(int page, int index, Rect rect, String text) {
        this.page = page;
        this.index = index;
        this.rect = rect;
        this.text = text;
    }

    public Rect getRect() {
        return rect;
    }

    /** The end of the word nearer the point: its top-left corner, or its bottom-right one. */
    public Point anchorAt(int x, int y) {
        return x < rect.centerX() ? new Point(rect.left, rect.top) : new Point(rect.right, rect.bottom);
    }
}
