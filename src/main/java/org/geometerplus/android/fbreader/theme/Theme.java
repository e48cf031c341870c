/*
 * Pairs a theme id with a packed colour int; ThemeManager stores instances in a list indexed by
 * id.
 */
package org.geometerplus.android.fbreader.theme;

public class Theme {

    private int id;
    private int color;

    public Theme(int id, int color) {
        this.id = id;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

}
