/*
 * Runnable posted to the UI handler as a search thread's last step. It restores the search button
 * label and stops the progress bar.
 */
package com.drarorel.android.cajreader;

class SearchFinishTask implements java.lang.Runnable
{
	public SearchFinishTask(TextSearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		TextSearchActivity.getSearchButton(activity).setText(R.string.text_search);
		TextSearchActivity.getProgressBar(activity).stop();
	}
	final TextSearchActivity activity;
}
