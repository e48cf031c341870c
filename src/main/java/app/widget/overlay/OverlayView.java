/*
 * FrameLayout that implements OverlayHost and OverlayListener with every callback empty, so it can
 * sit in a layout and subclasses override only the callbacks they need.
 */
package app.widget.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverlayView extends FrameLayout implements OverlayHost, OverlayListener {
  /**
   * Passes 0 as defStyleAttr, so no default style attribute is applied when inflated from XML.
   */
  public OverlayView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onFinished() {
    // host callback
  }

  @Override public void onUpdate(int message, boolean feedback, boolean animated) {
    // overlay listener
  }

  @Override public void onComplete() {
    // overlay listener
  }

  @Override public void onShow() {
    // overlay listener
  }

  @Override public void onCancel() {
    // overlay listener
  }

  @Override public void onReset() {
    // overlay listener
  }

  @Override public void onDismiss() {
    // overlay listener
  }
}
