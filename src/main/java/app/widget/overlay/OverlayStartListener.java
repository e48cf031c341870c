/*
 * Declares a single no-argument onStart callback.
 */
package app.widget.overlay;

public interface OverlayStartListener {
  void onStart();
}
