/*
 * Makes the term view VISIBLE as its show animation starts, after clearing any view animation.
 * This lets the slide-in run on a drawn view and lets later GONE checks treat it as shown.
 */
package galbevik;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

public class TermViewShowListener extends AnimatorListenerAdapter {

    public final DsrBaseActivity activity;

    public TermViewShowListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        activity.mTermView.clearAnimation();
        activity.mTermView.setVisibility(View.VISIBLE);
    }

}
