/*
 * Click listener that moves the PageRender back one page by calling turnToPrevPage on each click.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class PrevPageClickListener implements android.view.View.OnClickListener
{
	public PrevPageClickListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		renderer.turnToPrevPage();
	}
	private final PageRender renderer;
}
