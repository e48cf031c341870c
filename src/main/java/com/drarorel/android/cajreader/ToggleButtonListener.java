/*
 * Toggles between the read-mode toolbar and the goto toolbar when this button is clicked. It
 * mirrors OtherToggleButtonListener with the roles of the two toolbars swapped.
 */
package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.component.ImageTextButton;

class ToggleButtonListener implements View.OnClickListener {
  public final PageRender render;
  public final ImageTextButton button;
  public final ImageTextButton otherButton;

  public ToggleButtonListener(PageRender render, ImageTextButton button, ImageTextButton otherButton) {
    this.render = render;
    this.button = button;
    this.otherButton = otherButton;
  }

  @Override
  public void onClick(View v) {
    // Both selection states are set from toolbar visibility before toggleWindows changes it. This
    // button is deselected when the read-mode toolbar is showing, and the other button's state
    // follows whether the goto toolbar is hidden.
    if (PageRender.getReadModeToolbar(this.render).isShowing())
      this.button.setSelected(false);
    this.otherButton.setSelected(!PageRender.getGotoToolbar(this.render).isShowing());

    PageRender.toggleWindows(this.render, PageRender.getReadModeToolbar(this.render), PageRender.getGotoToolbar(this.render));
  }
}
