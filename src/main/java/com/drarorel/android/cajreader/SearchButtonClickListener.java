/*
 * The search button both starts and stops a search. While a search thread is alive, a click stops
 * the search and waits for the thread to end. Otherwise the click checks that the query is not
 * blank, shows the stop label, clears the stop flag, resets the count, starts a new SearchThread,
 * hides the keyboard and starts the progress bar.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.Toast;

import com.drarorel.android.component.GeneralUtil;

class SearchButtonClickListener implements android.view.View.OnClickListener
{
	public SearchButtonClickListener(TextSearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (TextSearchActivity.getSearchThread(activity) != null && TextSearchActivity.getSearchThread(activity).isAlive())
		{
			// This blocks the UI thread until the search thread has finished; SearchFinishTask,
			// posted by that thread, restores the button label.
			TextSearchActivity.stopSearchAndWait(activity);
		}
		else
		{
			//搜索
			//确保输入了搜索关键字
			if (TextSearchActivity.getSearchInput(activity).getText().toString().trim().length() == 0)
			{
				Toast.makeText(TextSearchActivity.getContext(activity), R.string.text_input_keyword, Toast.LENGTH_SHORT).show();
				return;
			}
			
			//修改按钮文字为“停止”
			TextSearchActivity.getSearchButton(activity).setText(R.string.text_stop);
			//清除停止标记
			TextSearchActivity.setSearching(activity, false);
			//结果数清零
			TextSearchActivity.getResultCountView(activity).setText(String.format(activity.getResources().getString(R.string.text_search_result_count), 0));
			// activity.new creates an inner SearchThread bound to this activity, so it can read
			// the query and post to the activity's handler.
			TextSearchActivity.setSearchThread(activity, activity.new SearchThread());
			TextSearchActivity.getSearchThread(activity).start();
			GeneralUtil.CloseSoftInput(TextSearchActivity.getContext(activity), TextSearchActivity.getSearchInput(activity));
			
			//启动滚动条
			TextSearchActivity.getProgressBar(activity).start();
		}
	}
	private final TextSearchActivity activity;
}
