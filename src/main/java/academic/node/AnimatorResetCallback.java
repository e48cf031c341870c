/*
 * Implements the repository's marker callback: each reset switches the held ViewAnimator back to
 * its first child, index 0, whatever child was showing.
 */
package academic.node;

import android.widget.ViewAnimator;

import app.article.ArticleRepository;

import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

public class AnimatorResetCallback implements ArticleRepository.MarkerCallback {
    public final ViewAnimator animator;

    public AnimatorResetCallback(JouNodeActivity activity, ViewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void reset() {
        animator.setDisplayedChild(0);
    }
}
