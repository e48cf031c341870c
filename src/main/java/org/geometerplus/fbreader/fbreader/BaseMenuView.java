package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvarix.reader.store.FaceStore;

import org.geometerplus.android.fbreader.theme.Theme;
import org.geometerplus.android.fbreader.theme.ThemeManager;

/**
 * Base of the reader's menu panels: a frame the panel layout is inflated into, coloured by a
 * Theme (see ThemeManager).
 */
public abstract class BaseMenuView extends FrameLayout {

    private final int dayTextColor = Color.parseColor("#212832");
    private final int nightTextColor = Color.parseColor("#878787");

    public BaseMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Colours the panel's backgrounds for the theme.
     */
    public abstract void applyTheme(Theme theme);

    /**
     * The stored theme id, ThemeManager.T00 or T01.
     */
    public int getThemeId() {
        return FaceStore.getTheme(getContext());
    }

    /**
     * Gives every text item of the panel the text colour of the theme: light grey on the dark
     * theme T00, dark on any other.
     */
    public void applyItemTheme(Theme theme) {
        applyTextColor(this, theme.getId() == ThemeManager.T00 ? nightTextColor : dayTextColor);
    }

    private static void applyTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i), color);
            }
        }
    }
}
