/*
 * Wraps a ListAdapter and delegates every call to it except getView. getView places each row's
 * content view inside a SwipeItemLayout together with a b_2 menu strip. A new row gets a menu
 * filled by the list view's creator when one is set. A recycled row has its scroll animation
 * stopped and an open menu snapped shut, and then the wrapped adapter rebinds the existing content
 * view. The parent must be a SwipeMenuListView.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import swipemenu.SwipeItemLayout;
import swipemenu.SwipeMenu;

/**
 * Wraps a {@link ListAdapter} and puts every row into a swipeable layout with a menu.
 */
public class a_2 implements WrapperListAdapter,
		b_2.a_2 {

	/**
	 * The wrapped adapter, which supplies all counts, ids, view types and observers.
	 */
	public ListAdapter a;
	public Context b;

	public a_2(Context context, ListAdapter adapter) {
		a = adapter;
		b = context;
	}

	@Override
	public int getCount() {
		return a.getCount();
	}

	@Override
	public Object getItem(int position) {
		return a.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return a.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeItemLayout layout = null;
		if (convertView == null) {
			View contentView = a.getView(position, convertView, parent);
			a.getItemViewType(position);
			SwipeMenu menu = new SwipeMenu(b);
			// The cast means this adapter only works inside a SwipeMenuListView; any other parent
			// throws ClassCastException.
			SwipeMenuListView parent_ = (SwipeMenuListView) parent;
			// Without a creator, no items are added here, so the strip has no buttons.
			if (parent_.i != null) {
				parent_.i.create(menu);
			}
			b_2 menuLayout = new b_2(menu, parent_);
			menuLayout.setOnSwipeItemClickListener(this);
			layout = new SwipeItemLayout(contentView, menuLayout, parent_.getCloseInterpolator(),
							parent_.getOpenInterpolator());
			layout.setPosition(position);
		} else {
			layout = (SwipeItemLayout) convertView;
			// a recycled row goes back to its closed state
			if (layout.scrollHelper.isScrolling()) {
				layout.scrollHelper.scroller.abortAnimation();
			}
			// State 1 is treated as open: it is reset to 0 and scrolled back to 0, so a reused row
			// never shows a stale menu.
			if (layout.state == 1) {
				layout.state = 0;
				layout.scrollMenu(0);
			}
			layout.setPosition(position);
			// The returned view is ignored, so the wrapped adapter must rebind the content view it
			// is given rather than return a new one.
			a.getView(position, layout.getContentView(),
					parent);
		}
		return layout;
	}

	@Override
	public int getViewTypeCount() {
		return a.getViewTypeCount();
	}

	@Override
	public boolean hasStableIds() {
		return a.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		return a.isEmpty();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		a.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		a.unregisterDataSetObserver(observer);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return a.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return a.isEnabled(position);
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return a;
	}

	@Override
	public int getItemViewType(int position) {
		return a.getItemViewType(position);
	}
}
