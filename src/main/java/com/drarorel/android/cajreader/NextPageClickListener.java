/*
 * Click listener that advances the PageRender one page by calling turnToNextPage on each click.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class NextPageClickListener implements android.view.View.OnClickListener
{
	public NextPageClickListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		renderer.turnToNextPage();
	}
	private final PageRender renderer;
}
