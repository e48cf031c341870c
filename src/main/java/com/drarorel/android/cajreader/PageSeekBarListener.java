/*
 * Links the page seek bar to the page view: user drags turn pages, and every progress change
 * refreshes the bar's page label.
 */
package com.drarorel.android.cajreader;

import android.widget.SeekBar;

import com.drarorel.android.component.SeekBarEx;

class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public PageSeekBarListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress is zero-based and turnToPage is one-based: with 10 pages, progress 4 turns to
		// page 5 and the label reads 5/10. Programmatic changes only update the label.
		if (fromUser && progress >= 0 && progress < renderer.mPageCount)
		{
			PageRender.getPageView(renderer).turnToPage(progress + 1, 0, 0);
		}
		if (seekBar instanceof SeekBarEx)
		{
			((SeekBarEx) seekBar).setText((new StringBuilder()).append(progress + 1).append("/").append(renderer.mPageCount)
					.toString());
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
	private final PageRender renderer;
}
