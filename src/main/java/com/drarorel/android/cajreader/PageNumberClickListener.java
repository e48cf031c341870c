/*
 * Opens a page-number list in a PopupWindow placed near the clicked view. The list has one row per
 * page with the current page preselected, and choosing a row is handled by
 * ThumbnailItemClickListener. The window is stored on the render through setPopupWindow so other
 * code can reach it, and PopupTouchListener dismisses it and clears that reference when the user
 * touches outside.
 */
package com.drarorel.android.cajreader;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drarorel.android.cajreader.pageview.PageNumberAdapter;

class PageNumberClickListener implements View.OnClickListener {
  public final PageRender render;

  public PageNumberClickListener(PageRender render) {
    this.render = render;
  }

  @Override
  public void onClick(View v) {
    ContextThemeWrapper context = this.render;
    ListView view = new ListView(context);
    // Rows are the labels "1" to mPageCount. With zero pages the list is empty.
    String[] numbers = new String[this.render.mPageCount];
    for (int i = 0; i < this.render.mPageCount; ++i)
      numbers[i] = Integer.toString(i + 1);
    PageNumberAdapter adapter = new PageNumberAdapter(context, numbers, this.render.mPageCount);
    view.setAdapter(adapter);
    view.setOnItemClickListener(new ThumbnailItemClickListener(this));
    view.setBackgroundColor(0xff000000);
    // mCurPage counts from 1 while list positions count from 0, so page 3 selects position 2.
    adapter.setSelectedPosition(this.render.mCurPage - 1);
    adapter.notifyDataSetChanged();

    PageRender.setPopupWindow(this.render, new PopupWindow(context));
    PageRender.getPopupWindow(this.render).setAnimationStyle(R.drawable.fade_out);

    PageRender.getPopupWindow(this.render).setBackgroundDrawable(new BitmapDrawable());
    PageRender.getPopupWindow(this.render).setTouchable(true);
    PageRender.getPopupWindow(this.render).setFocusable(true);
    PageRender.getPopupWindow(this.render).setOutsideTouchable(true);
    PageRender.getPopupWindow(this.render).setTouchInterceptor(new PopupTouchListener(this));
    PageRender.getPopupWindow(this.render).setWidth(context.getResources().getDimensionPixelSize(R.dimen.page_num_window_width));
    // -2 is WRAP_CONTENT, so the height follows the list content.
    PageRender.getPopupWindow(this.render).setHeight(-2);
    PageRender.getPopupWindow(this.render).setContentView(view);

    int x;
    int y;
    // Aligns the popup 20 px in from the right edge of the anchor view. For example, a 1080 px
    // anchor and a 300 px popup give x = 760.
    x = PageRender.getAnchorView(this.render).getWidth() - PageRender.getPopupWindow(this.render).getWidth() - 20;
    int[] src = new int[2];
    v.getLocationOnScreen(src);
    // getHeight returns the value set above, -2. For a clicked view whose top is at 1800, y = 1800
    // + 2 - 20 = 1782.
    y = src[1] - PageRender.getPopupWindow(this.render).getHeight() - 20;
    Log.d(this.render.TAG, "location=" + src[0] + "," + src[1] + ", x=" + x + "," + "y=" + y);
    PageRender.getPopupWindow(this.render).showAtLocation(PageRender.getRootView(this.render), Gravity.NO_GRAVITY, x, y);
  }
}
