/*
 * Click listener that moves the PageRender to its last page by calling turnToLastPage on each
 * click.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class LastPageClickListener implements android.view.View.OnClickListener
{
	public LastPageClickListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		renderer.turnToLastPage();
	}
	private final PageRender renderer;
}
