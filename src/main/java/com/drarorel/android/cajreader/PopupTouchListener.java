package com.drarorel.android.cajreader;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
  public final PageNumberClickListener pageNumberClick;

  public PopupTouchListener(PageNumberClickListener pageNumberClick) {
    this.pageNumberClick = pageNumberClick;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // A touch outside dismisses the popup and clears the stored
    // reference so it is not reused.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      PageRender.getPopupWindow(this.pageNumberClick.render).dismiss();
      PageRender.setPopupWindow(this.pageNumberClick.render, null);
      return true;
    }
    return false;
  }
}
