package app.widget.overlay;

public interface CancelableOverlayListener {
  void onStart();

  void onReset();

  void onCancel();

  void onDismiss();
}
