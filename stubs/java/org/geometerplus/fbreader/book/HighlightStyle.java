// Stand-in for FBReaderJ's highlight style: an id and the colour marks of that style are drawn in.
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.core.util.RgbColor;

public class HighlightStyle {
    public final int id;
    public final String name;
    public final RgbColor color;

    public HighlightStyle(int id, String name, RgbColor color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }
}
