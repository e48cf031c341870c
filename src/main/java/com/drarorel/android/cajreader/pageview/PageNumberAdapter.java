package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The rows of the page-number popup: one label a page, white on the popup's black; the selected
 * page's row is marked.
 */
public class PageNumberAdapter extends ArrayAdapter<String> {
	public int selectedPosition = -1;

	public PageNumberAdapter(Context context, String[] numbers, int count) {
		super(context, android.R.layout.simple_list_item_1, numbers);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		TextView row = (TextView) super.getView(position, view, group);
		row.setTextColor(0xffffffff);
		row.setBackgroundColor(position == selectedPosition ? 0xff1e6fd9 : 0);
		return row;
	}
}
