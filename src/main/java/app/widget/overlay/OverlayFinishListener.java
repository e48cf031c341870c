/*
 * Declares a single no-argument onFinished callback.
 */
package app.widget.overlay;

public interface OverlayFinishListener {
  void onFinished();
}
