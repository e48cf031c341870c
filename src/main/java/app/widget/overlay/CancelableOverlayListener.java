/*
 * Adds start, reset, cancel and dismiss callbacks to OnRefreshListener.
 */
package app.widget.overlay;

import com.lanvarix.swipe.library.OnRefreshListener;

public interface CancelableOverlayListener extends OnRefreshListener {
  void onStart();

  void onReset();

  void onCancel();

  void onDismiss();
}
