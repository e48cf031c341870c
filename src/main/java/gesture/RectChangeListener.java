/*
 * Callback that receives the new RectF when a tracked rectangle changes.
 */
package gesture;

import android.graphics.RectF;

public interface RectChangeListener {
    void onRectChanged(RectF rect);
}
