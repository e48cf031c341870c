/*
 * Marks the subscription panel visible when its slide-in animation ends; showSubscribePage already
 * makes it visible before starting, so this keeps that state after the slide.
 */
package pay.dialog;

import android.view.View;
import android.view.animation.Animation;

public class PeriodShowAnimationListener implements Animation.AnimationListener {
    public final PeriodOptionDialog owner;

    public PeriodShowAnimationListener(PeriodOptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.subsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
