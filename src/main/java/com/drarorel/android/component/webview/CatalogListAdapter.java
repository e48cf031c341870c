/*
 * Adapts a list of navigation elements to list-view rows, each showing the element's title
 * indented by its nesting level times a dimension-resource width (level 2 with a 16px width gives
 * 32px of left padding). Rows are recycled through a holder kept in each view's tag, so the text
 * view is looked up only once per inflated row.
 */
package com.drarorel.android.component.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.android.component.R;

import java.util.List;

public class CatalogListAdapter extends BaseAdapter
{
	/**
	 * Left padding in pixels per nesting level, read once from resources in the constructor.
	 */
	public int indentation_width;
	public LayoutInflater mInflater;

	public List<NavigationElement> elements;

	public CatalogListAdapter(Context context, List<NavigationElement> elements)
	{
		if (context != null)
			mInflater = LayoutInflater.from(context);		
		
		this.elements = elements;
		
		indentation_width = context.getResources().getDimensionPixelSize(R.dimen.html_catalog_indentation_width);
	}

	@Override
	public int getCount()
	{
		return elements.size();
	}

	@Override
	public Object getItem(int position)
	{
		return elements.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row position doubles as the item id.
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view;
		ViewHolder holder;
		// Inflate and attach a holder only when there is no recycled row; a recycled row must
		// carry the holder set here in its tag.
		if (convertView == null)
		{
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.html_cataloglist_row, null);
			holder.text = (TextView)view.findViewById(R.id.tv_text);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder)view.getTag();
		}

		// indent each entry according to its nesting level
		holder.text.setPadding(indentation_width * elements.get(position).level, 0, 0, 0);
		holder.text.setText(elements.get(position).title);

		return view;
	}

	/**
	 * Caches the row's title view so recycled rows skip findViewById.
	 */
	public final class ViewHolder
	{
		public TextView text;
	}

}
