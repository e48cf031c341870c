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

    /** The word (run of characters between spaces) whose box holds the point; null when none does. */
    public HitTestResult hitTest(int x, int y) {
        for (int i = 0; i < rects.size(); i++) {
            if (rects.get(i).contains(x, y) && !Character.isWhitespace(text.charAt(i))) {
                int start = i;
                while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) {
                    start--;
                }
                int end = i + 1;
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) {
                    end++;
                }
                Rect box = new Rect(rects.get(start));
                for (int j = start + 1; j < end; j++) {
                    box.union(rects.get(j));
                }
                return new HitTestResult(page, i, box, text.substring(start, end));
            }
        }
        return null;
    }
}
