package com.drarorel.android.component.popupview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating row of options shown next to a selection, above it when there is room and below it
 * otherwise. The menu closes when the click listener reports a tap as handled.
 */
public class PopupMenuView extends PopupWindow {

    public final OptionMenuView menuView;
    public OptionMenuView.OnOptionMenuClickListener menuClickListener;

    public PopupMenuView(Context context) {
        super(context);
        menuView = new OptionMenuView(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xEE333333);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        menuView.setBackground(background);
        menuView.setOnOptionMenuClickListener((position, menu) -> {
            boolean handled = menuClickListener != null && menuClickListener.onOptionMenuClick(position, menu);
            if (handled) dismiss();
            return handled;
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
    }

    public void setMenuItems(List<OptionMenu> items) {
        menuView.setMenuItems(items);
    }

    public List<OptionMenu> getMenuItems() {
        return menuView.getMenuItems();
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    // Lays the entries out again, e.g. after one was hidden or shown
    public void measureContentView() {
        menuView.setMenuItems(new ArrayList<>(menuView.getMenuItems()));
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    // Centred over the rect, which is in the parent's window coordinates
    public void showAtLocation(View parent, Rect rect) {
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = menuView.getMeasuredWidth();
        int height = menuView.getMeasuredHeight();
        int x = Math.max(0, rect.centerX() - width / 2);
        int y = rect.top - height >= 0 ? rect.top - height : rect.bottom;
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }
}
