package pay.dialog;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the subs panel only after the slide-out ends, so it stays drawn while it moves. GONE also
 * removes it from layout.
 */
public class HideAnimationListener2 implements Animation.AnimationListener {
    public final PeriodOptionDialog owner;

    public HideAnimationListener2(PeriodOptionDialog pod) {
        owner = pod;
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
