/*
 * Lays out option entries as a horizontal row of text views built from OptionMenu data.
 * setMenuItems copies the given list, drops the old views and creates one centred entry per
 * visible item, each wired to report its tap to whatever listener is set; the listener's return
 * value is not used here.
 */
package com.drarorel.android.component.popupview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of option entries. A tap on an entry goes to the click listener with the entry's place in
 * the list.
 */
public class OptionMenuView extends LinearLayout {

    public interface OnOptionMenuClickListener {
        // True when the tap was handled and the menu may close
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    /**
     * Hidden entries stay in this list, so positions given to the listener index this list, not
     * the row's children.
     */
    public final List<OptionMenu> menuItems = new ArrayList<>();
    public OnOptionMenuClickListener onOptionMenuClickListener;

    public OptionMenuView(Context context) {
        this(context, null);
    }

    public OptionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.onOptionMenuClickListener = listener;
    }

    public List<OptionMenu> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<OptionMenu> items) {
        menuItems.clear();
        menuItems.addAll(items);
        removeAllViews();
        // 10 dp in pixels, rounded, applied to all four sides of every entry.
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menuItems.size(); i++) {
            final OptionMenu menu = menuItems.get(i);
            // A hidden entry gets no view but keeps its index: with A, hidden B and C, the row
            // shows A and C and a tap on C reports position 2.
            if (!menu.isVisible()) continue;
            TextView entry = new TextView(getContext());
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(padding, padding, padding, padding);
            entry.setTextColor(Color.WHITE);
            entry.setTextSize(13);
            if (menu.getTitleRes() != 0) entry.setText(menu.getTitleRes());
            // The icon sits above the title as a top compound drawable.
            if (menu.getImage() != 0) entry.setCompoundDrawablesWithIntrinsicBounds(0, menu.getImage(), 0, 0);
            final int position = i;
            entry.setOnClickListener(v -> {
                // The listener field is read at tap time, so a listener set after setMenuItems
                // still receives taps.
                if (onOptionMenuClickListener != null) onOptionMenuClickListener.onOptionMenuClick(position, menu);
            });
            addView(entry);
        }
    }
}
