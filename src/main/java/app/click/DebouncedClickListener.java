/*
 * Accepts one click, closes a static gate shared by all listeners, and posts ENABLE_CLICKS to
 * reopen it afterwards.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
  public static boolean clickEnabled = true;

  @Override public final void onClick(View view) {
    if (clickEnabled) {
      clickEnabled = false;
      view.post(ClickResetTask.ENABLE_CLICKS);
      onViewClick(view);
    }
  }

  public abstract void onViewClick(View view);
}
