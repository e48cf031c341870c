/*
 * Click listener for a pair of layout-mode buttons that acts only when the clicked view is not
 * selected, passing both buttons to PageRender.toggleLayoutMode so the whole pair is switched
 * together.
 */
package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.component.ImageTextButton;

class ButtonPairToggleListenerAlt implements android.view.View.OnClickListener
{
	public ButtonPairToggleListenerAlt(PageRender renderer, ImageTextButton firstButton, ImageTextButton secondButton)
	{
		this.renderer = renderer;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!v.isSelected())
			PageRender.toggleLayoutMode(renderer, firstButton, secondButton);
	}
	private final PageRender renderer;
	private final ImageTextButton firstButton;
	private final ImageTextButton secondButton;
}
