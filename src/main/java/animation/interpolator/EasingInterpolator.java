/*
 * Marker interface that adds no methods to Android's TimeInterpolator, with the NewApi lint check
 * suppressed.
 */
package animation.interpolator;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public interface EasingInterpolator extends TimeInterpolator {

}
