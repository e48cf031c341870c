/*
 * Single hook a caller invokes to signal that a scroll happened.
 */
package app.listener;

public interface ScrollCallback {
    void onScroll();
}
