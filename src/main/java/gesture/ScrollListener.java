/*
 * Callback for one drag step, given the movement in pixels since the last event.
 */
package gesture;

public interface ScrollListener {
    void onScroll(float dx, float dy);
}
