/*
 * Callback for a fling, given the start and end events and the velocity on each axis.
 */
package gesture;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
