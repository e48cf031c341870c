/*
 * Click handler that asks the PageRender to add a bookmark.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
  public final PageRender render;

  public ImageClickListener(PageRender render) {
    this.render = render;
  }

  @Override
  public void onClick(View v) {
    this.render.onAddBookmark();
  }
}
