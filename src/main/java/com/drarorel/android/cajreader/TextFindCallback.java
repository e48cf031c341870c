/*
 * Bridges the text finder and the activity. newResult posts each hit to the UI handler as a
 * SearchResultAddTask, and stop() returns the activity's searching flag, which waitForSearchThread
 * sets true to request a stop.
 */
package com.drarorel.android.cajreader;

class TextFindCallback implements TextFindListener
{
	public TextFindCallback(TextSearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void newResult(String text, int page)
	{
		TextSearchActivity.getHandler(activity).post(new SearchResultAddTask(this, page, text));
	}
	
	@Override
	public boolean stop()
	{
		return TextSearchActivity.isSearching(activity);
	}
	final TextSearchActivity activity;
}
