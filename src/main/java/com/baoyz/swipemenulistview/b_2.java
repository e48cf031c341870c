/*
 * Lays out one clickable vertical cell per SwipeMenuItem, sized to the item's width and filled
 * with its background, with a centered title when one is set. Each cell's id is its index in
 * menu.items. A click is forwarded to the list view's j listener with the row position, the menu
 * and that index, and then the list view's g layout is closed.
 */
package com.baoyz.swipemenulistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import swipemenu.SwipeItemLayout;
import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuItem;

public class b_2 extends LinearLayout implements View.OnClickListener {

	public interface a_2 {
	}

	/**
	 * The row layout; onClick calls a.isOpen(), so it must be set through setLayout before any
	 * click.
	 */
	public SwipeItemLayout a;
	public a_2 c;
	/**
	 * The row position reported with each click, which the owner updates when the row is reused.
	 */
	public int d;
	public SwipeMenu b;
	// the list view whose click listener and open row handle menu clicks
	private SwipeMenuListView listView;

	public b_2(SwipeMenu menu, SwipeMenuListView listView) {

		super(menu.context);

		this.b = menu;
		this.listView = listView;

		int i = 0;
		
		for (SwipeMenuItem item : menu.items) {
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					item.width, LayoutParams.FILL_PARENT);

			LinearLayout parent = new LinearLayout(getContext());
			// The index becomes the view id, which is how onClick tells which menu item was
			// tapped.
			parent.setId(i);
			parent.setGravity(Gravity.CENTER);
			parent.setOrientation(LinearLayout.VERTICAL);
			parent.setLayoutParams(params);

			parent.setBackgroundDrawable(item.background);
			parent.setOnClickListener(this);
			addView(parent);

			if (!TextUtils.isEmpty(item.title)) {
				TextView tv = new TextView(getContext());
				tv.setText(item.title);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(item.titleSize);
				tv.setTextColor(item.titleColor);
				parent.addView(tv);
			}
			i++;
		}
	}

	public void setLayout(SwipeItemLayout view) {
		this.a = view;
	}

	public a_2 getOnSwipeItemClickListener() {
		return c;
	}

	public void setOnSwipeItemClickListener(
			a_2 onSwipeItemClickListener) {
		this.c = onSwipeItemClickListener;
	}

	public int getPosition() {
		return d;
	}

	public void setPosition(int position) {
		this.d = position;
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing until some listener is set in c and the row is open. Note that c
		// itself is not called; listView.j receives the event.
		if (c != null && a.isOpen()) {
			SwipeMenuListView.b_2 menuListener = listView.j;
			if (menuListener != null) {
				menuListener.g(getPosition(), b, v.getId());
			}
			SwipeItemLayout openLayout = listView.g;
			if (openLayout != null) {
				openLayout.close();
			}
		}
	}
}
