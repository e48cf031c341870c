/*
 * Maps a menu view's background colour to one of two registered themes and applies it to the view.
 * The static list is filled in id order, so each registered id equals its list index, which
 * getTheme relies on.
 */
package org.geometerplus.android.fbreader.theme;

import android.graphics.Color;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.geometerplus.fbreader.fbreader.BaseMenuView;
import org.geometerplus.zlibrary.core.util.RgbColor;

@Keep
public class ThemeManager {

    public static int T00 = 0;
    public static int T01 = 1;

    /**
     * T02 and T03 have no entry in the list, so passing them to getTheme throws
     * IndexOutOfBoundsException.
     */
    public static int T02 = 2;
    public static int T03 = 3;

    public static ArrayList<Theme> themes = new ArrayList<>();

    static {
        themes.add(new Theme(T00, Color.parseColor("#1C1C1D")));
        themes.add(new Theme(T01, Color.parseColor("#FFFFFF")));
    }

    public static Theme getTheme(int index) {
        return themes.get(index);
    }

    // a black background selects the dark theme, any other colour the light one
    public static <T extends BaseMenuView> void switchTheme(T menuView, RgbColor backgroundColor) {
        // Any exception, such as one from a null backgroundColor or from applyTheme, is printed
        // and swallowed instead of reaching the caller.
        try {
            if (backgroundColor.equals(new RgbColor(0, 0, 0))) {
                menuView.applyTheme(getTheme(ThemeManager.T00));
            } else {
                menuView.applyTheme(getTheme(ThemeManager.T01));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
