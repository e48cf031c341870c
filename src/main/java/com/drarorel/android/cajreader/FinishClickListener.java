/*
 * Click handler that finishes the owning TextSearchActivity, whichever view was clicked.
 */
package com.drarorel.android.cajreader;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  public final TextSearchActivity activity;

  public FinishClickListener(TextSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
