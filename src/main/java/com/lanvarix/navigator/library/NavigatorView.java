package com.lanvarix.navigator.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The bottom navigation bar: each child is one item, in the order of the tabs. A click on the
 * child at index i asks the listener to switch to tab i; the owner then checks the item.
 */
public class NavigatorView extends LinearLayout {

    public NavigatorItemClickListener listener;

    public NavigatorView(Context context) {
        this(context, null);
    }

    public NavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNavigatorItemClickListener(NavigatorItemClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (this.listener != null) this.listener.switchNavigator(position);
            });
        }
    }

    /**
     * A checked item shows selected (its icon and text take their checked colours).
     */
    public void setItemChecked(View item, boolean checked) {
        item.setSelected(checked);
    }

    public interface NavigatorItemClickListener {

        void switchNavigator(int position);
    }
}
