/*
 * Maps input in 0..1 piecewise over evenly spaced keyframe values; at least two values are needed
 * for step to be finite.
 */
package app.anim;

import android.view.animation.Interpolator;

import image.ImageLoader;

public abstract class KeyframeInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public KeyframeInterpolator(float[] values) {
    this.values = values;
    this.step = 1f / (values.length - 1);
  }

  @Override public float getInterpolation(float input) {
    if (input >= 1) return 1;
    if (input <= 0) return 0;
    // With 5 values, step is 0.25; input 0.6 gives index 2, left 0.5 and local fraction 0.4,
    // passed with values[3] and values[2].
    int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
    float left = index * step;
    input = (input - left) / step;
    return ImageLoader.lerp(values[index + 1], values[index], input, values[index]);
  }
}
