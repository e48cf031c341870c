/*
 * Turns each animated value into the term count holder's layout weight and the same share of an 8
 * dp start margin, so the holder grows or shrinks within its LinearLayout.
 */
package galbevik;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

import app.util.AppUtils;

public final class TermNumLayoutListener implements ValueAnimator.AnimatorUpdateListener {
    public final DsrBaseActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = Float.valueOf(animator.getAnimatedValue().toString());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.mTermNumHolder.getLayoutParams();
        layoutParams.weight = fraction;
        // At 3 px per dp, a value of 0.5 gives weight 0.5 and a 12 px margin.
        layoutParams.setMarginStart((int) (AppUtils.dpToPx(8.0F) * fraction));
        activity.mTermNumHolder.setLayoutParams(layoutParams);
    }

    public TermNumLayoutListener(DsrBaseActivity activity) {
        this.activity = activity;
    }
}
