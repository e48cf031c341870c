/*
 * Six callbacks; only onUpdate takes arguments, an int message and two flags.
 */
package app.widget.overlay;

public interface OverlayListener {
  void onReset();

  void onUpdate(int message, boolean feedback, boolean animated);

  void onShow();

  void onCancel();

  void onComplete();

  void onDismiss();
}
