/*
 * Runnable with two shared instances: mode 0 re-enables debounced clicks, and any other mode shows
 * a toast and calls launchLogin with the current activity.
 */
package app.click;

import com.drarorel.reader.app.ReaderApplication;

import app.avatar.ToastHelper;
import app.launcher.ActivityLauncher;

public final class ClickResetTask implements Runnable {
  public static final ClickResetTask ENABLE_CLICKS = new ClickResetTask(0);
  public static final ClickResetTask SHOW_TOAST = new ClickResetTask(1);

  public final int mode;

  public ClickResetTask(int mode) {
    this.mode = mode;
  }

  @Override public final void run() {
    switch (mode) {
      case 0:
        // Reopens the static gate that DebouncedClickListener closes on each accepted click.
        DebouncedClickListener.clickEnabled = true;
        break;
      default:
        ToastHelper.showToast(ReaderApplication.getAppContext(), "");
        ActivityLauncher.launchLogin(ReaderApplication.currentActivity);
        break;
    }
  }
}
