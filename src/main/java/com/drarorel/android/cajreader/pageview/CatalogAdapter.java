/*
 * Adapts a CatalogSource's catalog items to a ListView row layout. Each row shows the item's
 * title, indented by its level, with its page number, and marks the selected item.
 */
package com.drarorel.android.cajreader.pageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.android.cajreader.R;

import java.util.List;

public class CatalogAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public CatalogSource source;
	/**
	 * getView compares it by reference, so it must be the same object the source returns.
	 */
	public CatalogItem selectedItem;

	public CatalogAdapter(Context context, CatalogSource source) {
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
		
		this.source = source;
	}
	public void setSelectedItem(CatalogItem item) {
		selectedItem = item;
	}
	public interface CatalogSource {
		List<CatalogItem> getItems();
		void selectItem(int page);
	}

	public int getCount() {
		// With no source the list is empty.
		if (source == null)
			return 0;
		return source.getItems().size();
	}

	public Object getItem(int position) {
		if (source == null)
			return null;
		return source.getItems().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View view, ViewGroup group) {
		// Reuses the recycled row when one is given; new rows inflate without a parent.
		if (view == null)
			view = inflater.inflate(R.layout.cajreader_cataloglist_row, null);
		TextView catText = (TextView) view.findViewById(R.id.tv_text);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) catText
				.getLayoutParams();
		if (source != null) {
			CatalogItem item  = source.getItems().get(position);
			// The indent grows 30 px per level, so level 2 is indented 60.
			params.leftMargin = item.level * 30;
			catText.setSelected(item == selectedItem);
			catText.setText(item.title);	
			TextView catPageText = (TextView) view.findViewById(R.id.tv_page);
			catPageText.setText(String.valueOf(item.page));
			catPageText.setSelected(item == selectedItem);
		}
		return view;
	}
}
