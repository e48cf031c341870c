/*
 * Forwards each click to PageRender.handleViewClick, together with the renderer and the clicked
 * view.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class PageRenderViewClickListener implements android.view.View.OnClickListener
{
	public PageRenderViewClickListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		PageRender.handleViewClick(renderer, v);
	}
	private final PageRender renderer;
}
