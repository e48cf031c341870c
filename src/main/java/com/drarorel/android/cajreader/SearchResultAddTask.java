/*
 * Runs on the UI thread through the activity's handler for one search hit. It appends a
 * SearchResult with that page and text, sets the count label to the new list size, and notifies
 * the adapter so the list redraws.
 */
package com.drarorel.android.cajreader;

import android.widget.BaseAdapter;

class SearchResultAddTask implements Runnable
{
	public SearchResultAddTask(TextFindCallback callback, int page, String text)
	{
		this.callback = callback;
		this.page = page;
		this.text = text;
	}
	
	@Override
	public void run()
	{
		TextSearchActivity.getResults(callback.activity).add(new SearchResult(page, new String(text)));
		TextSearchActivity.getResultCountView(callback.activity).setText(String.format(callback.activity
				.getResources().getString(R.string.text_search_result_count), TextSearchActivity.getResults(callback.activity)
				.size()));
		((BaseAdapter) TextSearchActivity.getResultList(callback.activity).getAdapter()).notifyDataSetChanged();
	}
	private final int page;
	private final String text;
	private final TextFindCallback callback;
}
