/*
 * On a tap on a search result row, the index is first checked against the results list. The hit's
 * page is then passed to jumpToResult, with the left and top of its getRect() as x and y, which
 * finishes the activity with that position.
 */
package com.drarorel.android.cajreader;

import android.graphics.Rect;
import android.view.View;

class SearchResultClickListener implements android.widget.AdapterView.OnItemClickListener
{
	public SearchResultClickListener(TextSearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id)
	{
		if (position >= 0 && position < TextSearchActivity.getResults(activity).size())
		{
			Rect rect = ((SearchResult) TextSearchActivity.getResults(activity).get(position)).getRect();
			TextSearchActivity.jumpToResult(activity,
					((SearchResult) TextSearchActivity.getResults(activity).get(position)).page, rect.left, rect.top);
		}
	}
	private final TextSearchActivity activity;
}
