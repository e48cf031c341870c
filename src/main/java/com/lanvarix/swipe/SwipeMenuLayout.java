/*
 * Builds the strip of menu buttons shown behind a swiped row and handles taps on them. Each
 * SwipeMenuItem becomes a centred child LinearLayout with an optional title TextView. The child's
 * view id is the item's index, and onClick maps that id back to an action and then closes the open
 * row. The owning row, the open flag and the position arrive through the setters.
 */
package com.lanvarix.swipe;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.reader.core.chart.subs.fragment.VisualSearchHistoryFragment;

import swipemenu.SwipeItemLayout;
import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuItem;

public class SwipeMenuLayout extends LinearLayout implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public int position;

    public interface OnSwipeItemClickListener {

    }

    public SwipeItemLayout swipeLayout;
    public boolean menuOpen = false;
    public OnSwipeItemClickListener itemClickListener;

    public SwipeMenuLayout(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.context);
        // Ids start at 0 and rise by one per item, and onClick relies on each id equalling its
        // item's index in the menu.
        int id = 0;
        // 加载菜单
        for (SwipeMenuItem item : menu.items) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout parent = new LinearLayout(getContext());
            parent.setId(id++);
            parent.setGravity(Gravity.CENTER);
            parent.setOrientation(VERTICAL);
            parent.setLayoutParams(params);
            parent.setBackground(item.background);
            parent.setOnClickListener(this);
            this.addView(parent);
            // 加载标题
            if (!TextUtils.isEmpty(item.title)) {
                TextView tv_title = new TextView(getContext());
                tv_title.setText(item.title);
                tv_title.setGravity(Gravity.CENTER);
                tv_title.setTextSize(item.titleSize);
                tv_title.setTextColor(item.titleColor);
                parent.addView(tv_title);
            }
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return itemClickListener;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        // Taps count only while a listener is set and the owning row is open, and swipeLayout must
        // already have been given through setLayout. The casts require the listener to be a
        // SwipeMenuAdapter and the list's menu-item listener to be a VisualSearchHistoryFragment.
        if (itemClickListener != null && swipeLayout.isOpen()) {
            int id = v.getId();
            SwipeMenuListView listView = ((SwipeMenuAdapter) itemClickListener).getListView();
            SwipeMenuListView.OnMenuItemClickListener i = listView.onMenuItemClickListener;
            if (null != i) {
                int position = getPosition();
                VisualSearchHistoryFragment fragment = (VisualSearchHistoryFragment) i;
                // The first menu item deletes the entry
                if (id == 0) {
                    fragment.historyHelper.remove(position);
                }
            }
            // Any tap on an open menu closes the row, whether or not an action ran.
            if (listView.openItem != null) {
                listView.openItem.smoothCloseMenu();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the menu is marked closed, this layout takes every touch so the buttons never
        // receive it. Normal dispatch resumes after setMenuStatus(true).
        if (!menuOpen) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setLayout(SwipeItemLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public void setMenuStatus(boolean is) {
        this.menuOpen = is;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
