// Stand-in for the CAJ reader library's text layer of one page: its characters and their boxes in
// page units (1/7200 inch). A page without a text layer has no characters.
package com.drarorel.android.cajreader;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class PageTextObject {
    public final int page;
    public final StringBuilder text = new StringBuilder();
    public final List<Rect> rects = new ArrayList<>();

    public PageTextObject(int page) {
        this.page = page;
    }

    public void addChar(char c, Rect rect) {
        text.append(c);
        rects.add(rect);
    }

    /** The character whose box holds the point; a miss when none does. */
    public HitTestResult hitTest(int x, int y) {
        for (int i = 0; i < rects.size(); i++) {
            if (rects.get(i).contains(x, y)) {
                return new HitTestResult(page, i, rects.get(i));
            }
        }
        return new HitTestResult(page, -1, null);
    }
}
