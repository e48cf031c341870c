/*
 * Holds one ValueAnimator update listener, passed to the constructor, in a public field that can
 * be reassigned.
 */
package animation.interpolator;

import android.animation.ValueAnimator;

public class AnimatorUpdateHolder {
  public ValueAnimator.AnimatorUpdateListener listener;
  public AnimatorUpdateHolder(ValueAnimator.AnimatorUpdateListener listener){
    this.listener = listener;
  }
}
