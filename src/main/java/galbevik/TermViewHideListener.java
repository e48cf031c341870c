/*
 * Ends the term view's hide animation by setting the view to GONE, which is the state
 * DictPageChangeListener checks before showing or hiding it again.
 */
package galbevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

public class TermViewHideListener extends AnimatorListenerAdapter {

    public final DsrBaseActivity activity;

    public TermViewHideListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.mTermView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Clearing any running view animation first keeps it from fighting the animator.
        activity.mTermView.clearAnimation();
    }

}
