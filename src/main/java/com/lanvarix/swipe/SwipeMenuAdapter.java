/*
 * Wraps a list adapter so each row appears inside a SwipeItemLayout, with a swipe-out menu behind
 * the row content. Every ListAdapter call except getView goes straight to the wrapped adapter.
 * getView builds the row, its menu and the SwipeMenuLayout on first use. On reuse it resets the
 * recycled row and then lets the wrapped adapter rebind the content view. The adapter also serves
 * as the menu layout's click listener, which lets SwipeMenuLayout reach the list through
 * getListView.
 */
package com.lanvarix.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.core.chart.subs.fragment.VisualSearchHistoryFragment;

import creator.HistoryMenuCreator;

import swipemenu.SwipeItemLayout;
import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;

public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuLayout.OnSwipeItemClickListener {

    public ListAdapter wrappedAdapter;
    public Context context;

    public SwipeMenuAdapter(Context context, ListAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
    }

    // The list view that wraps this adapter supplies itself here
    SwipeMenuListView getListView() {
        // This is the base value only. The subclass created in SwipeMenuListView.setAdapter
        // returns the owning list, whose creator and listener createMenu and
        // SwipeMenuLayout.onClick read.
        return null;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeItemLayout layout;
        // A null convertView means a fresh row. parent is cast to SwipeMenuListView, so this
        // adapter works only when attached to that list.
        if (convertView == null) {
            View contentView = wrappedAdapter.getView(position, convertView, parent);
            SwipeMenu menu = new SwipeMenu(context);
            int type = wrappedAdapter.getItemViewType(position);
            createMenu(menu, type);
            SwipeMenuListView listView = (SwipeMenuListView) parent;
            SwipeMenuLayout menuLayout = new SwipeMenuLayout(menu, listView);
            menuLayout.setOnSwipeItemClickListener(this);
            layout = new SwipeItemLayout(contentView, menuLayout, listView.getCloseInterpolator(), listView.getOpenInterpolator());
            layout.setPosition(position);
        } else {
            layout = (SwipeItemLayout) convertView;
            // Stop a running close animation and reset an opened menu before reuse
            if (layout.closeScroller.computeScrollOffset()) {
                layout.closeScroller.scroller.abortAnimation();
            }
            if (layout.state == 1) {
                layout.state = 0;
                layout.swipe(0);
            }
            layout.setPosition(position);
            // The recycled content view is passed in so the wrapped adapter rebinds it in place.
            // Its return value is ignored, so the wrapped adapter must reuse that view rather than
            // return a new one.
            wrappedAdapter.getView(position, layout.getContentView(), parent);
        }
        return layout;
    }

    /**
     * Ignores the view type and adds one red delete item whenever the list has a menu creator. The
     * casts require that creator to be a HistoryMenuCreator whose fragment is a
     * VisualSearchHistoryFragment. With no creator the menu stays empty.
     */
    private void createMenu(SwipeMenu menu, int type) {
        SwipeMenuCreator creator = getListView().menuCreator;
        if (creator != null) {
            Fragment fragment = (VisualSearchHistoryFragment) ((HistoryMenuCreator) creator).fragment;
            // 删除按钮
            SwipeMenuItem item = new SwipeMenuItem(fragment.getActivity());
            item.background = new ColorDrawable(Color.rgb(255, 59, 47));
            // Converts 80 dp with the fragment's display density, e.g. 240 px at density 3.
            item.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, fragment.getResources().getDisplayMetrics());
            item.title = "删除";
            item.titleSize = 17;
            item.titleColor = Color.WHITE;
            menu.items.add(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

}
