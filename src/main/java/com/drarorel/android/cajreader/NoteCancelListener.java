/*
 * Cancels the note being drawn: it leaves text-select mode, dismisses and clears any open
 * more-menu popup, then passes curveObject to PageRender.deleteNote and clears the field.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class NoteCancelListener implements android.view.View.OnClickListener
{
	public NoteCancelListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		PageRender.setInTextSelect(renderer, false);
		if (PageRender.getMoreMenuWindow(renderer) != null)
		{
			PageRender.getMoreMenuWindow(renderer).dismiss();
			PageRender.setMoreMenuWindow(renderer, null);
		}
		PageRender.deleteNote(renderer, renderer.curveObject);
		renderer.curveObject = null;
	}
	private final PageRender renderer;
}
