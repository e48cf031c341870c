/*
 * List adapter that shows each SearchResult as a page label plus its text, with the marked part
 * colored. Rows are recycled through a ViewHolder stored as the row's tag. The adapter reads the
 * same list object it was given, so items added to that list appear after notifyDataSetChanged.
 */
package com.drarorel.android.cajreader;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class TextSearchResultAdapter extends BaseAdapter
{

	public TextSearchResultAdapter(Context context, List<SearchResult> items)
	{
		this.context = context;
		inflater = LayoutInflater.from(context);
		results = items;
	}

	public int getCount()
	{
		return results.size();
	}

	public Object getItem(int position)
	{
		return results.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View contentView;
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder saved in
		// the row's tag is reused, which avoids further findViewById calls.
		if(convertView == null)
		{
			contentView = inflater.inflate(R.layout.cajreader_text_search_result_item, null);
			holder = new ViewHolder();
			holder.pageLabel = (TextView)contentView.findViewById(R.id.tv_search_result);
			holder.contentText = (TextView)contentView.findViewById(R.id.tv_result_text);
			contentView.setTag(holder);
		} else
		{
			contentView = convertView;
			holder = (ViewHolder)contentView.getTag();
		}
		holder.pageLabel.setText(String.format(context.getResources().getString(R.string.text_search_result_page), new Object[] {
			Integer.valueOf(results.get(position).page)
		}));
		String orig = results.get(position).text;
		// first is found in the original text and last after <H> is removed, so both are offsets
		// in the final, marker-free string. For ab<H>cd</H>e, first is 2, last is 4 in abcd</H>e,
		// and the span covers cd in abcde. The text is expected to hold one such pair.
		int first = orig.indexOf("<H>");
		String tmp = orig.replace("<H>", "");
		int last = tmp.indexOf("</H>");
		tmp = tmp.replace("</H>", "");
		SpannableString spanString = new SpannableString(tmp);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CC0000"));
		spanString.setSpan(foregroundColorSpan, first, last, 0);
		holder.contentText.setText(spanString);
		return contentView;
	}

	public class ViewHolder
	{

		public TextView pageLabel;
		public TextView contentText;
	}

	public Context context;
	public LayoutInflater inflater;
	public List<SearchResult> results;
}
