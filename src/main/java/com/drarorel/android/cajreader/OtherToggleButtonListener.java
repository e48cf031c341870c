/*
 * Toggles between the goto toolbar and the read-mode toolbar when this button is clicked. It
 * mirrors ToggleButtonListener with the roles of the two toolbars swapped.
 */
package com.drarorel.android.cajreader;

import android.view.View;

import com.drarorel.android.component.ImageTextButton;

class OtherToggleButtonListener implements View.OnClickListener {
  public final PageRender render;
  public final ImageTextButton button;
  public final ImageTextButton otherButton;

  public OtherToggleButtonListener(PageRender render, ImageTextButton button, ImageTextButton otherButton) {
    this.render = render;
    this.button = button;
    this.otherButton = otherButton;
  }

  @Override
  public void onClick(View v) {
    // Both selection states are set from toolbar visibility before toggleWindows changes it. This
    // button is deselected when the goto toolbar is showing, and the other button's state follows
    // whether the read-mode toolbar is hidden.
    if (PageRender.getGotoToolbar(this.render).isShowing())
      this.button.setSelected(false);
    this.otherButton.setSelected(!PageRender.getReadModeToolbar(this.render).isShowing());

    PageRender.toggleWindows(this.render, PageRender.getGotoToolbar(this.render), PageRender.getReadModeToolbar(this.render));
  }
}
