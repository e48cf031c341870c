package floatwindow;

/**
 * Told when the float window appears on a screen, leaves it, or is dismissed. Every method does
 * nothing unless overridden.
 */
public interface WindowStateListener {

    default void onShow() {
    }

    default void onHide() {
    }

    default void onDismiss() {
    }
}
