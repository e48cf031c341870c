/*
 * Saves the curve note in progress. Text-select mode is always switched off, and then only a
 * curveObject whose getTextLength() is above 2 is added as a note, opened in the page view's
 * editNote, and has any more-menu popup closed.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class NoteSaveListener implements android.view.View.OnClickListener
{
	public NoteSaveListener(PageRender renderer)
	{
		this.renderer = renderer;
	}
	
	@Override
	public void onClick(View v)
	{
		PageRender.setInTextSelect(renderer, false);
		// Only curves of more than two points are saved. Shorter ones keep curveObject.
		if (renderer.curveObject != null && renderer.curveObject.getTextLength() > 2)
		{
			renderer.addNoteObject(renderer.curveObject);
			PageRender.getPageView(renderer).editNote(renderer.curveObject, null);
			if (PageRender.getMoreMenuWindow(renderer) != null)
			{
				PageRender.getMoreMenuWindow(renderer).dismiss();
				PageRender.setMoreMenuWindow(renderer, null);
			}
			// Cleared only after addNoteObject and editNote have received the object, so both get
			// the saved curve.
			renderer.curveObject = null;
		}
	}
	private final PageRender renderer;
}
