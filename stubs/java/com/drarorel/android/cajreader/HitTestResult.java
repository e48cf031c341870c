// Stand-in for the CAJ reader library's text hit: the character of a page's text layer under a
// point, in page units (1/7200 inch).
package com.drarorel.android.cajreader;

import android.graphics.Rect;

public class HitTestResult {
    public final int page;
    /** Index of the character hit, -1 when no text is there. */
    public final int index;
    public final Rect rect;

    public HitTestResult(int page, int index, Rect rect) {
        this.page = page;
        this.index = index;
        this.rect = rect;
    }

    public boolean isHit() {
        return index >= 0;
    }
}
