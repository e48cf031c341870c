/*
 * Wraps a journal node page's ViewAnimator. showFirst switches it to child 0 and does nothing when
 * no animator was given.
 */
package academic.node;

import android.widget.ViewAnimator;

import app.article.ArticleRepository.EmptyCallback;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

public class JouNodeViewSwitcher implements EmptyCallback {

    public final ViewAnimator animator;

    public JouNodeViewSwitcher(JouNodeActivity activity, ViewAnimator animator) {
        this.animator = animator;
    }

    public void showFirst() {
        if (animator != null) {
            animator.setDisplayedChild(0);
        }
    }

}
