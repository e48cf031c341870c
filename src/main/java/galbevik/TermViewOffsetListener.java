/*
 * Slides the term view along its start edge by setting its start margin to (value − 1) times
 * termWidth, the width that TermViewWidthListener records.
 */
package galbevik;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

public final class TermViewOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final DsrBaseActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = Float.valueOf(animator.getAnimatedValue().toString());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.mTermView.getLayoutParams();
        // A value of 1 gives margin 0 and leaves the view in place, while 0 moves it a full width
        // out; with termWidth 300, a value of 0.25 gives −225.
        layoutParams.setMarginStart((int) ((fraction - 1.0F) * activity.termWidth));
        activity.mTermView.setLayoutParams(layoutParams);
    }

    public TermViewOffsetListener(DsrBaseActivity activity) {
        this.activity = activity;
    }
}
