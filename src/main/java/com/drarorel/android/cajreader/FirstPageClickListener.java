/*
 * Click listener that moves the PageRender to its first page by calling goToFirstPage on each
 * click.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class FirstPageClickListener implements android.view.View.OnClickListener
{
	public FirstPageClickListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		renderer.goToFirstPage();
	}
	private final PageRender renderer;
}
