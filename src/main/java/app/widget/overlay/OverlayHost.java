/*
 * Declares only onFinished, with the same signature as OverlayFinishListener.
 */
package app.widget.overlay;

public interface OverlayHost {
  void onFinished();
}
