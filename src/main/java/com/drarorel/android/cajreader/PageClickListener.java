/*
 * Click handler that shows the render's more menu, anchored to the clicked view.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class PageClickListener implements View.OnClickListener {
  public final PageRender render;

  public PageClickListener(PageRender render) {
    this.render = render;
  }

  @Override
  public void onClick(View v) {
    PageRender.showMoreMenu(this.render, v);
  }
}
