// Stand-in for the CAJ reader library's text selection result: how many characters were found, their
// text and the boxes (page units) covering them.
package com.drarorel.android.cajreader;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class SelectTextObject {
    public int Found;
    public String FoundText = "";
    public List<Rect> Rects = new ArrayList<>();
}
