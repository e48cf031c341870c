/*
 * Mutable holder for one font row: display text, icon, family and local file, plus the download
 * state and progress that the font list adapter reads and writes.
 */
package app.adapter2;

import java.io.File;
import java.util.Objects;

public class FontItem implements Comparable {

    public int state;
    public float progress;
    public File file;
    public String title;
    public String fontName;
    public String defaultSize;
    public String family;
    public int iconRes;

    public FontItem(String title, String fontName, int iconRes, String defaultSize, String family) {
        this.title = title;
        this.fontName = fontName;
        this.iconRes = iconRes;
        this.defaultSize = defaultSize;
        this.family = family;
    }

    @Override
    public int compareTo(Object other) {
        // Null throws NullPointerException and a non-FontItem throws ClassCastException; every
        // other pair compares equal, so a stable sort keeps list order.
        Objects.requireNonNull((FontItem) other);
        return 0;
    }
}
