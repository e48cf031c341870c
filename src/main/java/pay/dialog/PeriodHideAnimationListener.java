/*
 * Hides the subscription panel of the owning PeriodOptionDialog when its slide-out animation ends,
 * so the panel stays laid out while it slides and is removed only afterwards.
 */
package pay.dialog;

import android.view.View;
import android.view.animation.Animation;

public class PeriodHideAnimationListener implements Animation.AnimationListener {
    public final PeriodOptionDialog owner;

    public PeriodHideAnimationListener(PeriodOptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.subsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
