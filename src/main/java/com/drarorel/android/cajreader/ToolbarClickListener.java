/*
 * Click handler for toolbar items. It first closes the render's toolbar with false, then passes
 * the clicked view to handleViewClick for the actual action.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
  public final PageRender render;

  public ToolbarClickListener(PageRender render) {
    this.render = render;
  }

  @Override
  public void onClick(View v) {
    this.render.closeToolbar(false);
    PageRender.handleViewClick(this.render, v);
  }
}
